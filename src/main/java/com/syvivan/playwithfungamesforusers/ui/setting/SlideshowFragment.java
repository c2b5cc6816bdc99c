/*
 * Runs a menu screen whose buttons close it, toggle sound, open the store page, share a store link
 * and open the privacy policy. onCreate looks up the views, sets the title font, which also hides
 * the More button, and binds every button to this activity's single onClick. onClick picks the
 * action by comparing the clicked view with the stored fields. The sound setting persists through
 * GameStorage as 0 or 1 and is pushed to SoundManager on each toggle.
 */
package com.syvivan.playwithfungamesforusers.ui.setting;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvivan.playwithfungamesforusers.MixActivity.GameStorage;
import com.syvivan.playwithfungamesforusers.MixActivity.PrivacyPolicyActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.R;

public class SlideshowFragment extends AppCompatActivity implements View.OnClickListener {
    private TextView titleLabel;
    private ImageView closeButton, rateButton, shareButton, moreButton, policyButton;
    private LinearLayout soundButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.wkfhj_activity_manu_screen);



        // This order is required: applyTitleFont and bindClickListeners both use fields that
        // findViews assigns, so calling them first would throw on null fields.
        findViews();
        applyTitleFont();
        bindClickListeners();
    }



    @Override
    public void onClick(View view) {
        // Views are matched by identity against the fields filled in findViews, so each clickable
        // view needs its own field and branch.
        if (view == closeButton) {
            SoundManager.playClickSound(this);
           // The click sound plays first, then the screen closes through the normal back path.
           super.onBackPressed();
        }
        else if (view == soundButton) {
            int soundSetting = GameStorage.getSoundSetting(this);

            // Only a stored 0 counts as off; any other value takes the else branch and becomes 0.
            // For example, stored 1 becomes 0 and sound is disabled, while stored 0 becomes 1 and
            // the click sound plays after enabling, so it can be heard.
            if (soundSetting == 0) {
                soundSetting = 1;
                SoundManager.enableSound();
                SoundManager.playClickSound(this);
            }
            else {
                soundSetting = 0;
                SoundManager.disableSound();
            }

            GameStorage.saveSoundSetting(this, soundSetting);
        }
        else if (view == rateButton) {
            try {
                // The market scheme opens the store app; if no app handles it, the
                // ActivityNotFoundException falls back to the same page on the web.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }
        else if (view == shareButton) {
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                // With an app name of X, the text becomes a line break, "Checkout X App at: ", two
                // line breaks, then the store URL for this package and two more line breaks.
                String shareMessage = "\nCheckout "+getResources().getString(R.string.app_name)+" App at: \n\n";
                shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" +
                        getApplication().getPackageName() + "\n\n";
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                // The chooser lets the user pick the sharing app; any exception here is dropped
                // without a message.
                startActivity(Intent.createChooser(sendIntent, "choose one"));
            } catch(Exception e) {
            }
        }
        else if (view == moreButton) {
        }
        else if (view == policyButton) {
           startActivity(new Intent(this,PrivacyPolicyActivity.class));
        }
    }

    private void findViews() {
        titleLabel = findViewById(R.id.lblScreenTitle);
        closeButton = findViewById(R.id.btnClose);
        soundButton = findViewById(R.id.btnSound);
        ImageView soundStatus = findViewById(R.id.btnSoundStatus);
        rateButton = findViewById(R.id.btnRate);
        shareButton = findViewById(R.id.btnShare);
        moreButton = findViewById(R.id.btnMore);
        policyButton = findViewById(R.id.btnPolicy);



    }

    private void bindClickListeners() {
        closeButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        rateButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        policyButton.setOnClickListener(this);
    }

    private void applyTitleFont() {
        Typeface typeFace = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        titleLabel.setTypeface(typeFace);
        // The More button is hidden here, so its empty branch in onClick is not reachable from the
        // screen.
        moreButton.setVisibility(View.GONE);
    }

}
