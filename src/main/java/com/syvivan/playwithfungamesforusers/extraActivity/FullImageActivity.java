/*
 * Shows a full-screen image picked from four drawables and sends the user onward based on the
 * shared static myprefrence.currentScreen, which the launching screen sets before starting this
 * one. onCreate fills the image list and reads an optional "sign" extra. setupListeners then binds
 * the views, loads the image through Glide and wires two taps. Tapping the image opens the ad link
 * and closes this screen. Tapping the close icon starts the screen mapped to currentScreen's key.
 * The "sign" value is passed on only by the "menu_activitys" route.
 */
package com.syvivan.playwithfungamesforusers.extraActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.syvivan.playwithfungamesforusers.Maths.EasyandHardActivity;
import com.syvivan.playwithfungamesforusers.Maths.MenuActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.ExitActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.StartActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocMainActivity;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocNameActivity;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocTwoNameActivity;
import com.syvivan.playwithfungamesforusers.newadd.AllStartActivity;
import com.syvivan.playwithfungamesforusers.newadd.FiveButtonActivity;
import com.syvivan.playwithfungamesforusers.newadd.GameMenuActivity;
import com.syvivan.playwithfungamesforusers.newadd.GuideActivity;
import com.syvivan.playwithfungamesforusers.newadd.HindiEnglishActivity;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;
import com.syvivan.playwithfungamesforusers.newadd.MusicActivity;
import com.syvivan.playwithfungamesforusers.newadd.MusicMenuActivity;
import com.syvivan.playwithfungamesforusers.newadd.SelectionGameActivity;
import com.syvivan.playwithfungamesforusers.newadd.SpeackActivity;

import java.util.ArrayList;

public class FullImageActivity extends AppCompatActivity {
    private ImageView fullImageView;
    private ImageView closeImageView;
    /**
     * Holds drawable resource ids. onCreate adds four of them, so the valid indices are 0 to 3.
     */
    ArrayList<Integer> imageIds = new ArrayList<>();
    /**
     * Optional value from the launching intent. It stays null when the extra is absent, and it is
     * only passed on by the "menu_activitys" route.
     */
    String sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_image);
        imageIds.add(R.drawable.f_one);
        imageIds.add(R.drawable.f_two);
        imageIds.add(R.drawable.f_three);
        imageIds.add(R.drawable.f_four);
        try {
            Bundle extras = getIntent().getExtras();
            // getExtras returns null when the intent carries no extras, so sign keeps its null
            // default. getString also returns null if the "sign" key is missing.
            if (extras != null) {
                sign = extras.getString("sign");

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Must run after setContentView, because setupListeners looks up its views in the inflated
        // layout.
        setupListeners();

    }

    private void setupListeners() {
        fullImageView = findViewById(R.id.full_img);
        closeImageView = findViewById(R.id.close_img);
        // The views must be bound first, because Glide loads the chosen drawable into
        // fullImageView.
        loadImage(myprefrence.currentScreen);
        fullImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // currentScreen must be non-null here, because equals is called on it. Only the
                // "main_acti" key starts another screen from an image tap. For every other key,
                // the tap just opens the ad link and closes this screen, returning to whatever
                // lies beneath it.
                if (myprefrence.currentScreen.equals("main_acti")) {
                    startActivity(new Intent(FullImageActivity.this, StartActivity.class));
                }
                myprefrence.openAdLink(FullImageActivity.this);
                finish();
            }
        });
        // Switching on a String throws NullPointerException if currentScreen is null, and a key
        // that matches no case does nothing, leaving this screen open. Every matched case except
        // "back_acti" starts its target first and then finishes, so this screen is removed from
        // the back stack.
        closeImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Go on to the screen that opened this one
                switch (myprefrence.currentScreen) {
                    case "play_btn":
                        startActivity(new Intent(FullImageActivity.this, HomeOneActivity.class));
                        finish();
                        break;
                    case "Fivebutton":
                        startActivity(new Intent(FullImageActivity.this, HindiEnglishActivity.class));
                        finish();
                        break;
                    // AllStartActivity sets this key from its back handling, and that screen has
                    // already finished itself. Finishing here therefore returns to whatever was
                    // below it.
                    case "back_acti":
                        finish();
                        break;
                    case "home_game":
                        startActivity(new Intent(FullImageActivity.this, GameMenuActivity.class));
                        finish();
                        break;
                    case "menu_activitys":
                        // This is the only route that forwards sign: EasyandHardActivity receives
                        // whatever sign holds, including null when the launching intent gave none.
                        Intent intent = new Intent(FullImageActivity.this, EasyandHardActivity.class);
                        intent.putExtra("sign", sign);
                        startActivity(intent);
                        finish();
                        break;
                    case "Game_activ":
                        startActivity(new Intent(FullImageActivity.this, SelectionGameActivity.class));
                        finish();
                        break;
                    case "slected_player":
                        startActivity(new Intent(FullImageActivity.this, TicTocNameActivity.class));
                        finish();
                        break;
                    case "slected_player_two":
                        startActivity(new Intent(FullImageActivity.this, TicTocTwoNameActivity.class));
                        finish();
                        break;
                    case "home_music":
                        startActivity(new Intent(FullImageActivity.this, MusicMenuActivity.class));
                        finish();
                        break;
                    case "home_tool":
                        startActivity(new Intent(FullImageActivity.this, FiveButtonActivity.class));
                        finish();
                        break;
                    case "math_game":
                        startActivity(new Intent(FullImageActivity.this, MenuActivity.class));
                        finish();
                        break;
                    // Both "speckss" here and "hindi_english" below lead to AllStartActivity.
                    case "speckss":
                        startActivity(new Intent(FullImageActivity.this, AllStartActivity.class));
                        finish();
                        break;
                    // AllStartActivity sets this key before opening this screen from its start
                    // button. Closing therefore continues to GuideActivity, the same target its
                    // ad-free path starts directly.
                    case "start_hindi_english":
                        startActivity(new Intent(FullImageActivity.this, GuideActivity.class));
                        finish();
                        break;
                    // Counterpart of the case above for AllStartActivity's "speck" flow: closing
                    // continues to SpeackActivity.
                    case "start_speck":
                        startActivity(new Intent(FullImageActivity.this, SpeackActivity.class));
                        finish();
                        break;
                    case "hindi_english":
                        startActivity(new Intent(FullImageActivity.this, AllStartActivity.class));
                        finish();
                        break;
                    case "Music_menu":
                        startActivity(new Intent(FullImageActivity.this, MusicActivity.class));
                        finish();
                        break;
                    case "Rotor_btn":
                        startActivity(new Intent(FullImageActivity.this, TicTocMainActivity.class));
                        finish();
                        break;
                    case "exit_btn":
                        startActivity(new Intent(FullImageActivity.this, ExitActivity.class));
                        finish();
                        break;
                    case "main_acti":
                        startActivity(new Intent(FullImageActivity.this, StartActivity.class));
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * The index comes from myprefrence.randomInt with bounds 0 and 3. Any index outside 0..3 would
     * make ArrayList.get throw IndexOutOfBoundsException. Glide loads the drawable asynchronously
     * into fullImageView.
     */
    private void loadImage(String screen) {
        // Shows one of the four images at random
        Glide.with(FullImageActivity.this)
                .load(imageIds.get(myprefrence.randomInt(0,3))).into(fullImageView);
    }
}
