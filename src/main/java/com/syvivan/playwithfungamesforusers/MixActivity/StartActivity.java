/*
 * A launcher screen whose play handler opens HomeOneActivity either directly or by way of
 * FullImageActivity.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;

/**
 * The launcher. Play opens the home screen, through FullImageActivity when that setting is "1".
 */
public class StartActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mix_activity_start);
    }

    public void play(View view) {
        SoundManager.playClickSound(this);
        if (myprefrence.getFullImageEnabled().equals("1")) {
            // FullImageActivity moves on according to this tag, so this value has to match the one
            // it expects for the play path.
            myprefrence.currentScreen = "play_btn";
            startActivity(new Intent(this, FullImageActivity.class));
        } else {
            // This screen is not finished, so pressing back on the home screen returns here.
            startActivity(new Intent(this, HomeOneActivity.class));
        }
    }
}
