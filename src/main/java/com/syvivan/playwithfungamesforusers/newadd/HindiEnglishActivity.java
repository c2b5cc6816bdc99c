/*
 * Lets the user pick English or Hindi, stores the pick in the static language field, then sends
 * them to AllStartActivity, sometimes after an interstitial ad or a full-image screen. Both
 * choices go through showAdAndNavigate, which reads string flags from myprefrence. With ads
 * enabled, the move happens inside the interstitial listener once the ad closes or fails to load.
 * Otherwise it opens FullImageActivity, after setting myprefrence.currentScreen, or goes straight
 * on. onBackPressed follows the same branching but ends by finishing this activity, and onCreate
 * sets up the native, banner and custom-banner ads.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class HindiEnglishActivity extends AppCompatActivity {

    private ImageView closeButton;
    /**
     * Overlay shown while the ad decision is pending; every navigation path below sets it back to
     * GONE.
     */
    RelativeLayout loadingLayout;
    /**
     * Replaced by a new instance on each choice and each back press, so the listener callbacks
     * refer to the ad created last.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd;
    TemplateView nativeTemplate;
    /**
     * Static, so the choice outlives this activity and other screens can read it without an Intent
     * extra; it is null until a button is pressed, then "English" or "Hindi".
     */
    public static String language;

    /**
     * Sends the close button through onBackPressed, so closing gets the same back-ad handling as
     * the system back key; it must run after setContentView because it looks up btnClose.
     */
    private void setupCloseButton() {
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playClickSound(HindiEnglishActivity.this);
                onBackPressed();
            }
        });
    }

    /**
     * Shows loadingLayout, then chooses among three routes to the next screen: ad listener,
     * FullImageActivity, or AllStartActivity directly.
     */
    private void showAdAndNavigate() {
        loadingLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd = new InterstitialAd(this);
        // A failure while setting the unit id or loading only prints a stack trace; the flag
        // checks below still run.
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            // Flags count as on only when equal to the string "1"; any other value, including
            // empty, takes the else branch, and an exception from the lookup is caught below.
            if (myprefrence.getAdsEnabled().equals("1")) {
                loadInterstitial();
                // AllStartActivity is started only from onAdClosed or onAdFailedToLoad, so the
                // overlay stays up until the ad is dismissed or fails.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(HindiEnglishActivity.this, AllStartActivity.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Same target as onAdClosed(), so the user still moves on when no ad loads.
                        startActivity(new Intent(HindiEnglishActivity.this, AllStartActivity.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the interstitial as soon as its load completes, with no further
                        // user action.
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
            } else {
                if (myprefrence.getFullImageEnabled().equals("1")) {
                    // Records this screen in the shared myprefrence state before FullImageActivity
                    // opens.
                    myprefrence.currentScreen = "hindi_english";
                    startActivity(new Intent(this, FullImageActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, AllStartActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The public View-parameter signature fits an android:onClick attribute; language is set
     * before navigation starts so it is in place when the next screen opens.
     */
    public void English(View view) {
        language = "English";
        SoundManager.playClickSound(this);
        showAdAndNavigate();
    }

    public void Hindi(View view) {
        language = "Hindi";
        SoundManager.playClickSound(this);
        showAdAndNavigate();
    }

    /**
     * Starts another load with a fresh request and shows the ad only if one is already loaded at
     * that moment; any exception is printed and ignored.
     */
    public void loadInterstitial() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With the back-ad flag anything other than "1", the activity just finishes with no dialog
        // or ad.
        if (myprefrence.getBackAdEnabled().equals("1")) {
            // The progress dialog is dismissed in onAdClosed, onAdFailedToLoad, or after the
            // non-ad branch, so it stays up while an ad is pending.
            Dialog dialog = myprefrence.showProgressDialog(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                if (myprefrence.getAdsEnabled().equals("1")) {
                    loadInterstitial();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            finish();
                            myprefrence.dismissDialog(dialog);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            finish();
                            myprefrence.dismissDialog(dialog);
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
                } else {
                    // FullImageActivity is started before finish(), so it takes the foreground and
                    // this screen is gone from the back stack.
                    if (myprefrence.getFullImageEnabled().equals("1")) {
                        myprefrence.currentScreen = "back_acti";
                        startActivity(new Intent(this, FullImageActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                    myprefrence.dismissDialog(dialog);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hindi_english);
        // Marks this screen in HomeOneActivity's static field, which HomeOneActivity.onResume
        // overwrites with "Guide".
        HomeOneActivity.screenName = "englishhindi";

        setupCloseButton();

        loadingLayout = findViewById(R.id.prelativ);
        nativeTemplate = findViewById(R.id.my_template);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The native ad is requested only when ads are on; the template is made visible before the
        // ad arrives and filled in the load callback.
        if (myprefrence.getAdsEnabled().equals("1")) {
            nativeTemplate.setVisibility(View.VISIBLE);
            AdLoader adLoader = new AdLoader.Builder(this, myprefrence.getNativeId())
                    .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                        private ColorDrawable backgroundDrawable;
                        @Override
                        public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundDrawable).build();
                            nativeTemplate.setStyles(styles);
                            nativeTemplate.setNativeAd(nativeAd);
                        }
                    })
                    .build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // The banner is created in code and added to banner_container; a failure reading the unit
        // id is printed and the size and load calls still run.
        try {
            if (myprefrence.getAdsEnabled().equals("1")) {
                bannerAd = new AdView(this);
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);

                LinearLayout linearLayout = findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAd);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ImageView bannerOne = findViewById(R.id.banner_one);
        // The custom banner is made visible only when its flag is "1"; otherwise it keeps the
        // visibility from the layout, while its click listener is attached either way.
        if (myprefrence.getCustomBannerEnabled().equals("1")) {
            bannerOne.setVisibility(View.VISIBLE);
        }
        bannerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openCustomBanner(HindiEnglishActivity.this);
            }
        });
    }
}
