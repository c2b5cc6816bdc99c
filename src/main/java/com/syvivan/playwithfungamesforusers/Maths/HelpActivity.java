/*
 * Fills a help screen with text read from bundled asset files. The intro text always loads, while
 * the mix and multiply/division sections load only when their flag is set in the "itemPurchased"
 * preferences. When a section loads, its image is removed from the help layout and its text is
 * shown; otherwise its text view is hidden. onCreate catches and prints any exception from
 * loading, so a failure leaves the later sections as the layout defines them.
 */
package com.syvivan.playwithfungamesforusers.Maths;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HelpActivity extends AppCompatActivity {

    private LinearLayout helpLayout;
    private TextView introView, multiDivHelpView, mixHelpView;
    private ImageView mixImage, multiDivImage;

    /**
     * A key that was never stored counts as not purchased.
     */
    private boolean isPurchased(String key){
        SharedPreferences sharedPref = getSharedPreferences("itemPurchased", MODE_PRIVATE);
        return sharedPref.getBoolean(key, false);
    }

    /**
     * The intro is read first; if its asset cannot be opened, the exception propagates and neither
     * optional section is handled.
     */
    private void loadHelpTexts() throws IOException {
        introView.setText(readAsset("help/plusSub.txt"));

        if (isPurchased("purchasedMix")){
            showMixHelp();
        }else {
            mixHelpView.setVisibility(View.INVISIBLE);
        }

        if (isPurchased("purchasedMultiplication")) {
            showMultiDivHelp();
        }else {
            multiDivHelpView.setVisibility(View.INVISIBLE);
        }
    }

    // Failing to open or close the asset propagates; only read errors show a message
    private StringBuilder readAsset(String path) throws IOException {
        // Each line is appended with "\n", so a two-line file "a", "b" yields "a\nb\n", with a
        // trailing newline.
        StringBuilder buf = new StringBuilder();
        BufferedReader in;
        String str;
        in = new BufferedReader(new InputStreamReader(getAssets().open(path)));
        try {
            while ((str = in.readLine()) != null) {
                buf.append(str).append("\n");
            }
        }catch (IOException e){
            // On a read error the user gets a toast and the lines read so far are returned.
            showError();
            return buf;
        }
        in.close();
        return buf;
    }

    private void showError(){
        Toast.makeText(getApplicationContext(), getString(R.string.somethingGoingWrong), Toast.LENGTH_LONG).show();
    }

    private void hideSystemUi(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void showMixHelp() throws IOException {
        mixHelpView.setText(readAsset("help/mix.txt"));
        // The image is removed so the text takes its place in the layout.
        helpLayout.removeView(mixImage);
        // This makes the text visible whatever visibility the layout gave it.
        if (mixHelpView.getVisibility() != View.VISIBLE) {
            mixHelpView.setVisibility(View.VISIBLE);
        }
    }

    private void showMultiDivHelp() throws IOException {
        multiDivHelpView.setText(readAsset("help/multiDiv.txt"));
        helpLayout.removeView(multiDivImage);
        if (multiDivHelpView.getVisibility() != View.VISIBLE) {
            multiDivHelpView.setVisibility(View.VISIBLE);
        }
    }

    public void back(View v){
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help____maths);
        hideSystemUi();

        introView = findViewById(R.id.viewOne);
        // The mix text lives in viewThree and the multiply/division text in viewTwo.
        mixHelpView = findViewById(R.id.viewThree);
        multiDivHelpView = findViewById(R.id.viewTwo);
        mixImage = findViewById(R.id.imgMix);
        multiDivImage = findViewById(R.id.imgMultiDiv);

        helpLayout = findViewById(R.id.linearLayoutHelp);

        // Throwable is caught so a missing asset or read failure only logs a stack trace and the
        // screen still opens.
        try {
            loadHelpTexts();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus)
        {
            hideSystemUi();
        }
    }
}
