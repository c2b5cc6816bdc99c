/*
 * Shows a menu of six music sets, with a native ad and a banner, and opens MusicActivity for the
 * chosen set. Each selection handler writes a digit from "1" to "6" into the static selection
 * field, plays the click sound, and calls launchMusicActivity. MusicActivity reads selection when
 * it loads its pictures, so the field must be set before that activity is created.
 * launchMusicActivity covers the screen with a preload layout and, depending on myprefrence flags,
 * opens MusicActivity after an interstitial closes or fails, opens FullImageActivity, or opens
 * MusicActivity directly. Back presses use the same kind of flag checks to decide how the screen
 * finishes.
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
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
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

public class MusicMenuActivity extends AppCompatActivity {

    private ImageView closeButton;
    AdView bannerAdView;
    TemplateView nativeAdView;
    // Chosen music set, read by MusicActivity
    public static String selection = "0";
    /**
     * Found and shown in launchMusicActivity, and hidden again once the next screen has been
     * started.
     */
    RelativeLayout preloadLayout;
    /**
     * Replaced on each launch or back press. The onAdLoaded callbacks read this field, so they act
     * on whichever ad was assigned last.
     */
    InterstitialAd interstitialAd;


    private void setupViews() {
        closeButton = findViewById(R.id.btnClose);
        // The close button plays the click sound and then takes the same path as the system back
        // key.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playClickSound(MusicMenuActivity.this);
                onBackPressed();
            }
        });
        ConstraintLayout titleBar = findViewById(R.id.imageView);

        TextView screenTitleLabel = findViewById(R.id.lblScreenTitle);
        TextView gameStatusLabel = findViewById(R.id.txt1);

    }

    /**
     * Shows the preload layout, builds a fresh interstitial, and picks one of three routes from
     * the flags. With the AdMob flag at "1", MusicActivity opens only from onAdClosed or
     * onAdFailedToLoad, so nothing opens until a callback arrives. Otherwise, a full-image flag of
     * "1" opens FullImageActivity with currentScreen set to "Music_menu", and any other value
     * opens MusicActivity directly.
     */
    private void launchMusicActivity() {
        preloadLayout = findViewById(R.id.prelativ);
        preloadLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        interstitialAd = new InterstitialAd(MusicMenuActivity.this);
        // A failure while setting the unit id or loading is printed, and routing below still runs.
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (myprefrence.getAdmobFlag().equals("1")) {
                loadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        startActivity(new Intent(MusicMenuActivity.this, MusicActivity.class));
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        startActivity(new Intent(MusicMenuActivity.this, MusicActivity.class));
                        preloadLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(errorCode);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Shows the ad as soon as loading completes. Closing it then leads to
                        // onAdClosed, which opens MusicActivity.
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
                if (myprefrence.getFullImageFlag().equals("1")) {
                    myprefrence.currentScreen="Music_menu";
                    startActivity(new Intent(MusicMenuActivity.this, FullImageActivity.class));
                    preloadLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(MusicMenuActivity.this, MusicActivity.class));
                    preloadLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the current interstitialAd again and shows it only if it already reports loaded at
     * that instant. Otherwise the listener's onAdLoaded shows it later. Exceptions are printed and
     * swallowed.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each selection handler has the public (View) form that a layout's android:onClick can call.
     * It sets its digit before launchMusicActivity so MusicActivity sees it; for example, click_5
     * sets "5" and MusicActivity then shows g_five.
     */
    public void click_3(View view) {
        selection = "3";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }

    public void click_4(View view) {
        selection = "4";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }

    public void click_5(View view) {
        selection = "5";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }

    public void click_6(View view) {
        selection = "6";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }


    @Override
    public void onBackPressed() {
        // With the back-ad flag at "1", a loading dialog appears. Finishing is then left to the ad
        // callbacks, or happens after FullImageActivity is started with currentScreen "back_acti".
        // Any other value finishes immediately.
        if (myprefrence.getBackAdFlag().equals("1")) {
            Dialog dialog= myprefrence.showLoadingDialog(MusicMenuActivity.this);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd = new InterstitialAd(MusicMenuActivity.this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (myprefrence.getAdmobFlag().equals("1")) {
                    loadInterstitialAd();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // Finishing here, rather than in onBackPressed, keeps the menu open
                            // until the ad is dismissed or fails.
                            finish();
                            myprefrence.dismissLoadingDialog(dialog);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int errorCode) {
                            finish();
                            myprefrence.dismissLoadingDialog(dialog);
                            super.onAdFailedToLoad(errorCode);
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
                    if (myprefrence.getFullImageFlag().equals("1")) {
                        myprefrence.currentScreen="back_acti";
                        startActivity(new Intent(MusicMenuActivity.this, FullImageActivity.class));
                        finish();
                    } else {
                        finish();
                    }
                    myprefrence.dismissLoadingDialog(dialog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music_menu);
        setupViews();
        nativeAdView = findViewById(R.id.my_template);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The native template is shown only with the AdMob flag at "1". Its content and style are
        // filled in when the loader reports a loaded ad.
        if (myprefrence.getAdmobFlag().equals("1")) {
            nativeAdView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable backgroundColor;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new
                            NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundColor).build();
                    nativeAdView.setStyles(styles);
                    nativeAdView.setNativeAd(nativeAd);
                }
            });
            // The native loader builds its own AdRequest. The adRequest above is used only by the
            // banner.
            builder.build().loadAd(new AdRequest.Builder().build());
        }
        try {
            // The banner AdView is created in code with SMART_BANNER size and added to
            // banner_container, which is made visible only in this branch. A failing setAdUnitId
            // is caught on its own, so the size, load and add steps still run.
            if (myprefrence.getAdmobFlag().equals("1")) {
                bannerAdView = new AdView(this);
                try {
                    bannerAdView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAdView.setAdSize(AdSize.SMART_BANNER);
                bannerAdView.loadAd(adRequest);
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                linearLayout.setVisibility(View.VISIBLE);
                linearLayout.addView(bannerAdView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets selection to "2". Together with tommy ("1") and click_3 to click_6, this covers every
     * value MusicActivity handles.
     */
    public void sleeptomy(View view) {
        selection = "2";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }

    public void tommy(View view) {
        selection = "1";
        SoundManager.playClickSound(this);
        launchMusicActivity();
    }

}
