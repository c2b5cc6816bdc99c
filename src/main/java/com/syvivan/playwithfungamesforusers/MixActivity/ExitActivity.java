/*
 * A confirmation screen with two button handlers, each of which plays the click sound before it
 * acts.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;

/**
 * Opened when leaving home. Yes closes the app; no goes back home, which finished itself.
 */
public class ExitActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mix_activity_exit);
    }

    public void yes(View view) {
        SoundManager.playClickSound(this);
        // finishAffinity finishes this activity and every activity below it in the task that
        // shares its affinity.
        finishAffinity();
    }

    public void no(View view) {
        SoundManager.playClickSound(this);
        startActivity(new Intent(this, HomeOneActivity.class));
        // finish() takes this screen off the stack, so pressing back on the new home screen does
        // not come back here.
        finish();
    }
}
