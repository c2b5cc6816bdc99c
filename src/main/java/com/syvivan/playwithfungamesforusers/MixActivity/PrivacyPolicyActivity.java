/*
 * Only inflates the privacy policy layout. There are no handlers and no state.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.R;

/**
 * Shows the privacy policy text.
 */
public class PrivacyPolicyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mix_activity_privacy_policy);
    }
}
