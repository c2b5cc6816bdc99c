/*
 * Shows the maths start screen, copies the operation and difficulty from the launching intent into
 * static fields for MathsGameActivity, and lays out the promo image, native ad and banner
 * according to myprefrence flags. play and onBackPressed share one shape: they show a
 * non-cancelable progress dialog and build a fresh InterstitialAd, then either wait for its
 * listener callbacks or move on at once. The dialog closes only after the next screen starts or
 * finish() runs, so every path that leaves must reach dismissProgressDialog.
 */
package com.syvivan.playwithfungamesforusers.Maths;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;

/**
 * Start screen for the maths game. play opens MathsGameActivity, optionally after an interstitial.
 * Back may show an ad or FullImageActivity first.
 */
public class EasyandHardActivity extends AppCompatActivity {
    AdView bannerAd;
    TemplateView templateView;
    Dialog progressDialog;
    InterstitialAd interstitialAd;
    // The operation and the difficulty that MathsGameActivity reads
    public static String gameType, mood;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play____maths);

        // getStringExtra gives null for a missing extra, so a launch without "sign" or "mood"
        // leaves null here. The fields are static, so they keep the last launch's values until the
        // next onCreate overwrites them.
        gameType = getIntent().getStringExtra("sign");
        mood = getIntent().getStringExtra("mood");

        ImageView image = findViewById(R.id.banner_one);

        // The promo banner is only made visible here. Its click listener is attached whatever the
        // flag.
        if (myprefrence.getPromoEnabled().equals("1")) {
            image.setVisibility(View.VISIBLE);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openPromo(EasyandHardActivity.this);
            }
        });

        templateView = findViewById(R.id.my_template);
        // This request is reused for the banner. The native loader gets a request of its own.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        // The template is made visible before any ad arrives. It is filled only when
        // onUnifiedNativeAdLoaded fires.
        if (myprefrence.getAdsEnabled().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeAdId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable backgroundDrawable;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundDrawable).build();
                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            });

            AdLoader adLoader = builder.build();

            // The result comes back through onUnifiedNativeAdLoaded above, which styles the
            // template and hands it the ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }
        try {
            if (myprefrence.getAdsEnabled().equals("1")) {
                bannerAd = new AdView(EasyandHardActivity.this);
                // Has its own try so a bad banner id still lets the size, load and container setup
                // run.
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);
                // The container stays hidden when ads are off, because only this branch makes it
                // visible and adds the banner.
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each press builds a new InterstitialAd and a new dialog and replaces the fields. The
     * listener callbacks read the fields, so they act on the most recent ones.
     */
    public void play(View view) {
        SoundManager.playClickSound(this);
        // The dialog cannot be cancelled by back or outside taps, so it covers the screen until
        // one of the branches below dismisses it.
        progressDialog = myprefrence.showProgressDialog(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialAdId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A flag counts as on only when it is exactly "1". Any other value, the empty string
            // included, takes the else branch.
            if (myprefrence.getAdsEnabled().equals("1")) {
                // loadAndShowAd reads the interstitialAd field that was just assigned above, so it
                // acts on this press's ad.
                loadAndShowAd();
                // With ads on, MathsGameActivity opens from the callbacks, in onAdClosed() or when the ad
                // fails to load, so the game starts in both cases.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(EasyandHardActivity.this, MathsGameActivity.class));
                        myprefrence.dismissProgressDialog(progressDialog);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        startActivity(new Intent(EasyandHardActivity.this, MathsGameActivity.class));
                        myprefrence.dismissProgressDialog(progressDialog);
                        super.onAdFailedToLoad(i);

                    }

                    @Override
                    public void onAdLoaded() {

                        // The isLoaded check keeps show() from running on an ad that is not ready.
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }


                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            }else{
                // Both branches start MathsGameActivity and close the dialog, so the play flag
                // does not change the outcome.
                if(myprefrence.getPlayFlag().equals("1")){
                    startActivity(new Intent(EasyandHardActivity.this, MathsGameActivity.class));
                    myprefrence.dismissProgressDialog(progressDialog);
                }else{
                    startActivity(new Intent(EasyandHardActivity.this, MathsGameActivity.class));
                    myprefrence.dismissProgressDialog(progressDialog);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * interstitialAd must be assigned first. Errors, including a null field, are printed and not
     * rethrown.
     */
    public void loadAndShowAd(){
        // A NullPointerException from an unassigned field lands in this catch as well.
        try {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            // Loading is asynchronous, so right after loadAd the ad is usually not ready yet, and
            // showing then happens from onAdLoaded instead.
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    @Override
    public void onBackPressed() {

        // Leaving goes through a dialog and possible ad only when the back-ad flag is exactly "1".
        // Otherwise back finishes at once.
        if (myprefrence.getBackAdEnabled().equals("1")) {
            // This dialog is a local that the listener below captures, not the progressDialog
            // field that play uses.
            Dialog dialog = myprefrence.showProgressDialog(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            // This overwrites the same field play uses. loadAndShowAd and the onAdLoaded check
            // read the field, so they act on this ad.
            interstitialAd = new InterstitialAd(this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialAdId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (myprefrence.getAdsEnabled().equals("1")) {
                    loadAndShowAd();
                    // In the ads branch, finish() runs only from these callbacks, so the screen
                    // stays up behind the dialog until one of them fires.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            finish();
                            myprefrence.dismissProgressDialog(dialog);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            finish();
                            myprefrence.dismissProgressDialog(dialog);
                            super.onAdFailedToLoad(i);

                        }

                        @Override
                        public void onAdLoaded() {

                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }


                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            super.onAdOpened();
                        }
                    });
                } else if (myprefrence.getFullImageEnabled().equals("1")) {
                    // Uses the same source tag as MenuActivity's back path. FullImageActivity
                    // starts before finish(), so it shows instead of the screen simply closing.
                    myprefrence.currentScreen = "back_acti";
                    // currentScreen is set before the start so FullImageActivity can read the tag
                    // when it opens.
                    startActivity(new Intent(EasyandHardActivity.this, FullImageActivity.class));
                    finish();
                    myprefrence.dismissProgressDialog(dialog);
                } else {
                    finish();
                    myprefrence.dismissProgressDialog(dialog);
                }
            }
            catch (Exception e){
                e.printStackTrace();
            }
        }
        else {
            // No dialog was shown on this path, so there is nothing to dismiss.
            finish();
        }

    }
}
