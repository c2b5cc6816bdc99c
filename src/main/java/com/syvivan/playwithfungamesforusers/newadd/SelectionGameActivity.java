/*
 * Runs a start screen with a play button, two promotional images, and ads, all set up in onCreate
 * from myprefrence flags. When the AdMob flag is "1", both promotional images are hidden and a
 * native template ad and a banner are loaded; otherwise the first image may appear by its own
 * flag. A tap on the play layout always plays the click sound. Only when the play-ad flag is "1"
 * does it then run an interstitial or FullImageActivity route while a preload layout covers the
 * screen. Back presses use a similar flag-driven ad or full-image route before finishing.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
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

public class SelectionGameActivity extends AppCompatActivity {

    private TextView gameTitle;
    LinearLayout playLayout;
    AdView bannerAdView;
    TemplateView nativeAdView;
    /**
     * Promotional images. Their visibility depends on the AdMob and banner-one flags, and their
     * clicks are passed to myprefrence.
     */
    ImageView bannerOneImage,bannerTwoImage;
    /**
     * Rebuilt on each play tap and each back press. The onAdLoaded callbacks read this field, so
     * they act on the ad assigned last.
     */
    InterstitialAd interstitialAd;
    /**
     * Covers the screen while an interstitial is pending after a play tap. It is hidden when the
     * ad closes or fails, or right after the non-ad route.
     */
    RelativeLayout preloadLayout;

    /**
     * Loads CarterOne.ttf from the app's assets for the title. Typeface.createFromAsset throws if
     * the asset cannot be found.
     */
    private void setupTitle() {
        gameTitle = findViewById(R.id.txt_game);
        Typeface fontCarterOne = Typeface.createFromAsset(getAssets(),"CarterOne.ttf");
        gameTitle.setTypeface(fontCarterOne);
    }

    /**
     * Issues a second load on the ad the caller has just built. show() runs here only if that ad
     * is already loaded; otherwise the listener's onAdLoaded shows it.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd.loadAd(adRequest);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    @Override
    public void onBackPressed() {
        // With the back-ad flag at "1", finishing is left to the ad callbacks, or happens after
        // FullImageActivity starts with currentScreen "back_acti". Other values finish at once.
        if (myprefrence.getBackAdFlag().equals("1")) {
            // The dialog is dismissed in each callback that finishes the activity, and immediately
            // in the non-ad branch.
            Dialog dialog= myprefrence.showLoadingDialog(SelectionGameActivity.this);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            interstitialAd = new InterstitialAd(SelectionGameActivity.this);
            try {
                // A failure while setting the unit id or loading is printed, and the routing below
                // still runs.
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
                        startActivity(new Intent(SelectionGameActivity.this, FullImageActivity.class));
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
        setContentView(R.layout.activity_selection_game);
        playLayout = findViewById(R.id.ivplay);
        nativeAdView = findViewById(R.id.my_template);
        preloadLayout = findViewById(R.id.prelativ);
        bannerOneImage = findViewById(R.id.banner_one);
        bannerTwoImage = findViewById(R.id.banner_two);


        // With AdMob on, both images are hidden. Otherwise only bannerOneImage can be made
        // visible, by its flag, and bannerTwoImage keeps whatever visibility the layout gives it.
        if (myprefrence.getAdmobFlag().equals("1")) {
            bannerOneImage.setVisibility(View.GONE);
            bannerTwoImage.setVisibility(View.GONE);
        } else {
            if (myprefrence.getBannerOneFlag().equals("1")) {
                bannerOneImage.setVisibility(View.VISIBLE);
            }
        }

        // The loaded bounce animation gets a MyBounceInterpolator built with 0.5 and 15, in place
        // of any interpolator it had.
        Animation bounce = AnimationUtils.loadAnimation(this, R.anim.bounce);
        myprefrence.MyBounceInterpolator interpolator = new myprefrence.MyBounceInterpolator(0.5, 15);
        bounce.setInterpolator(interpolator);
        // The second image shows the play_prediction GIF and carries the bounce animation.
        Glide.with(this).asGif().load(R.raw.play_prediction).into(bannerTwoImage);
        bannerTwoImage.setAnimation(bounce);
        // Both image clicks hand this activity to myprefrence, which decides what happens next.
        bannerOneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.onBannerOneClick(SelectionGameActivity.this);
            }
        });
        bannerTwoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.onBannerTwoClick(SelectionGameActivity.this);
            }
        });

        // This request serves the banner below. The native loader builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The native template appears only with AdMob on. The styled ad is set when the loader
        // calls back.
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
            builder.build().loadAd(new AdRequest.Builder().build());
        }

        try {
            // The banner is created in code, sized SMART_BANNER, and added to banner_container,
            // which becomes visible only here. A failing setAdUnitId is caught separately, so
            // loading and adding still happen.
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

        // A play tap always plays the sound. The ad flow runs only when the play-ad flag is "1";
        // with any other value the tap does nothing more.
        playLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playClickSound(SelectionGameActivity.this);
                if (myprefrence.getPlayAdFlag().equals("1")) {

                    preloadLayout.setVisibility(View.VISIBLE);

                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    // A new interstitial is built on every tap with the play-ad flag on.
                    interstitialAd = new InterstitialAd(SelectionGameActivity.this);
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
                                    // Closing or failing only hides the preload layout. This
                                    // listener starts no further screen.
                                    preloadLayout.setVisibility(View.GONE);
                                    super.onAdClosed();
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {
                                    preloadLayout.setVisibility(View.GONE);
                                    super.onAdFailedToLoad(errorCode);
                                }

                                @Override
                                public void onAdLoaded() {
                                    // Shows the ad once loading finishes. Closing it then runs
                                    // onAdClosed above.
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
                            // Without AdMob, a full-image flag of "1" opens FullImageActivity with
                            // currentScreen "selection_gamess". In both cases the preload layout
                            // is hidden at once.
                            if (myprefrence.getFullImageFlag().equals("1")) {
                                myprefrence.currentScreen="selection_gamess";
                                startActivity(new Intent(SelectionGameActivity.this, FullImageActivity.class));
                                preloadLayout.setVisibility(View.GONE);
                            } else {
                                preloadLayout.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // The title font is applied last, after all ad and click setup in onCreate.
        setupTitle();
    }

}
