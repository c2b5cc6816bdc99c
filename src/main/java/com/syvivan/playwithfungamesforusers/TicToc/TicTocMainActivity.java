/*
 * Both buttons go through openNames, which plays the click sound and then opens either the names
 * screen or FullImageActivity. In the second case it leaves a screen tag in currentScreen.
 */
package com.syvivan.playwithfungamesforusers.TicToc;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;

/**
 * Tic-tac-toe start screen: one player plays the computer on TicTocNameActivity, two players
 * enter their names on TicTocTwoNameActivity.
 */
public class TicTocMainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictoc_activity_main);
    }

    public void onePlayer(View view) {
        // The tag strings are stored in currentScreen exactly as written here.
        openNames(TicTocNameActivity.class, "slected_player");
    }

    public void twoPlayers(View view) {
        openNames(TicTocTwoNameActivity.class, "slected_player_two");
    }

    // With the full-image setting on, FullImageActivity opens the names screen by currentScreen.
    private void openNames(Class<?> namesScreen, String screenTag) {
        SoundManager.playClickSound(this);
        // getFullImageStatus returns the same field as getFullImageEnabled, which StartActivity
        // reads.
        if (myprefrence.getFullImageStatus().equals("1")) {
            myprefrence.currentScreen = screenTag;
            startActivity(new Intent(this, FullImageActivity.class));
        } else {
            startActivity(new Intent(this, namesScreen));
        }
    }
}
