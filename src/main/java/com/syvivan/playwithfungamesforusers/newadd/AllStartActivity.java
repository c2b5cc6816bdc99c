/*
 * Presents the start screen for two flows chosen by the static HomeOneActivity.screenName:
 * "englishhindi" leads to GuideActivity and "speck" leads to SpeackActivity. onCreate sets the
 * button label. Then, depending on string flags read from myprefrence, it shows a native template
 * ad, a smart banner and a tappable image banner. The start button and the back key each go
 * through an interstitial, a FullImageActivity page or a direct transition, as those flags decide.
 * The interstitialAd field is recreated on each start tap or back press and is shared with
 * loadInterstitialAd and the listeners. FullImageActivity learns where to go next from
 * myprefrence.currentScreen, which this screen sets before starting it.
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

public class AllStartActivity extends AppCompatActivity {
    /**
     * Null until start_all or onBackPressed creates one. loadInterstitialAd works on whatever
     * instance is stored here.
     */
    InterstitialAd interstitialAd;
    /**
     * Covers the screen while the start interstitial is pending. Every start path hides it again
     * once the user moves on.
     */
    RelativeLayout overlayLayout;
    AdView bannerAd;
    TemplateView templateView;
    private TextView startText;

    /**
     * Called from onCreate after setContentView, because it looks up the text view. screenName
     * must be non-null here. For any value other than the two keys, the label keeps its layout
     * text.
     */
    private void updateStartText() {
        startText = findViewById(R.id.text_);
        if (HomeOneActivity.screenName.equals("englishhindi")) {
            HindiEnglishActivity.language.equals("English");
            startText.setText("Start");
        } else if (HomeOneActivity.screenName.equals("speck")) {
            startText.setText("Start Speack");
        }
    }

    /**
     * Sends another load request on the current interstitial and shows the ad right away only if
     * it is already loaded. Loading completes asynchronously, so when the ad is not ready yet,
     * showing it falls to the listener's onAdLoaded. Any exception, including one from the field
     * still being null, is printed and ignored.
     */
    public void loadInterstitialAd() {
        try {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // When the back ad flag is anything but "1", the screen finishes at once with no dialog.
        // When it is "1", a loading dialog is shown, and a fresh interstitial is created and given
        // its ad unit id before either path below runs.
        if (myprefrence.getBackAdFlag().equals("1")) {
            final Dialog dialog = myprefrence.showLoadingDialog(this);
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(request);

            } catch (Exception e) {
                e.printStackTrace();

            }
            try {
                // Every exit of this branch runs inside the listener. Both onAdClosed and onAdFailedToLoad finish the
                // screen and dismiss the dialog, so either one firing ends the back action. onAdLoaded
                // repeats the check-and-call that loadInterstitialAd makes.
                if (myprefrence.getAdsFlag().equals("1")) {
                    loadInterstitialAd();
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
                    // Ads flag off: if the full image flag is "1", this screen hands over to
                    // FullImageActivity under the key "back_acti". That screen's close button then
                    // only finishes itself, so the user lands on whatever preceded this screen. In
                    // both cases this screen finishes and the dialog is dismissed right away,
                    // without waiting for any ad.
                    if (myprefrence.getFullImageFlag().equals("1")) {
                        myprefrence.currentScreen = "back_acti";
                        Intent intent = new Intent(AllStartActivity.this, FullImageActivity.class);
                        startActivity(intent);
                        finish();
                    } else {
                        finish();
                    }
                    myprefrence.dismissDialog(dialog);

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
        setContentView(R.layout.activity_all_start);
        updateStartText();
        overlayLayout = findViewById(R.id.prelativ);
        templateView = findViewById(R.id.my_template);
        // This request is reused only for the banner below. The native loader builds its own
        // request.
        AdRequest request = new AdRequest.Builder().build();
        // With the ads flag at "1", the template becomes visible before the native ad arrives.
        // onUnifiedNativeAdLoaded fills it once loading succeeds.
        if (myprefrence.getAdsFlag().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable backgroundDrawable;
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .withMainBackgroundColor(backgroundDrawable)
                            .build();
                    templateView.setStyles(styles);


                    templateView.setNativeAd(nativeAd);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());

        }
        try {
            // The banner is built in code. Its ad unit id is set first, then its size and load
            // request, and then it is added to the banner container, which is made visible. A
            // failure while setting the id is printed on its own, so the remaining steps still
            // run. Any later exception skips the rest of the block.
            if (myprefrence.getAdsFlag().equals("1")) {
                bannerAd = new AdView(this);
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(request);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        ImageView imageView = findViewById(R.id.banner_one);
        // The image banner is shown only when its flag is "1". Its click listener, which opens the
        // ad link, is attached either way.
        if (myprefrence.getBannerImageFlag().equals("1")) {
            imageView.setVisibility(View.VISIBLE);

        }
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openAdLink(AllStartActivity.this);
            }
        });

    }

    /**
     * Start-button handler that receives the tapped View. When the start ad flag is "1", the
     * chosen flow goes through the overlay and interstitial logic; otherwise the target starts
     * directly. A screenName that matches neither key does nothing beyond the click sound. No path
     * here finishes this screen, so it stays on the back stack behind its target.
     */
    public void start_all(View view) {
        SoundManager.playClickSound(AllStartActivity.this);
        if (myprefrence.getStartAdFlag().equals("1")) {
            if (HomeOneActivity.screenName.equals("englishhindi")) {
                SoundManager.playClickSound(this);
                // The overlay covers the screen while the ad is awaited. In the ad path only the onAdClosed
                // and onAdFailedToLoad callbacks hide it again.
                overlayLayout.setVisibility(View.VISIBLE);
                AdRequest request = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                    interstitialAd.loadAd(request);

                } catch (Exception e) {
                    e.printStackTrace();

                }

                try {
                    // Ads flag "1": GuideActivity starts only from onAdClosed or onAdFailedToLoad.
                    // The user therefore moves on after dismissing the ad, or when loading fails.
                    if (myprefrence.getAdsFlag().equals("1")) {
                        loadInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {

                                startActivity(new Intent(AllStartActivity.this, GuideActivity.class));
                                overlayLayout.setVisibility(View.GONE);

                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                startActivity(new Intent(AllStartActivity.this, GuideActivity.class));
                                overlayLayout.setVisibility(View.GONE);
                                super.onAdFailedToLoad(i);
                            }

                            // Shows the interstitial as soon as it finishes loading. The isLoaded
                            // check keeps show from being called on an ad that is not ready.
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
                        // Ads flag off: if the full image flag is "1", FullImageActivity opens
                        // under the key "start_hindi_english", and its close button continues to
                        // GuideActivity. Otherwise GuideActivity starts directly. The overlay is
                        // hidden in both cases.
                        if (myprefrence.getFullImageFlag().equals("1")) {
                            myprefrence.currentScreen = "start_hindi_english";
                            Intent intent = new Intent(AllStartActivity.this, FullImageActivity.class);
                            startActivity(intent);
                            overlayLayout.setVisibility(View.GONE);


                        } else {
                            startActivity(new Intent(AllStartActivity.this, GuideActivity.class));
                            overlayLayout.setVisibility(View.GONE);

                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (HomeOneActivity.screenName.equals("speck")) {
                // Same sequence as the "englishhindi" branch, with SpeackActivity as the target
                // and "start_speck" as the full image key. The click sound plays only once on this
                // path.
                overlayLayout.setVisibility(View.VISIBLE);
                AdRequest request = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                    interstitialAd.loadAd(request);

                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {
                    if (myprefrence.getAdsFlag().equals("1")) {
                        loadInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(AllStartActivity.this, SpeackActivity.class));
                                overlayLayout.setVisibility(View.GONE);

                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                startActivity(new Intent(AllStartActivity.this, SpeackActivity.class));
                                overlayLayout.setVisibility(View.GONE);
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
                        if (myprefrence.getFullImageFlag().equals("1")) {
                            myprefrence.currentScreen = "start_speck";
                            Intent intent = new Intent(AllStartActivity.this, FullImageActivity.class);
                            startActivity(intent);
                            overlayLayout.setVisibility(View.GONE);

                        } else {
                            startActivity(new Intent(AllStartActivity.this, SpeackActivity.class));
                            overlayLayout.setVisibility(View.GONE);

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            // Start ad flag off: goes straight to the target, with no overlay and no ad.
            if (HomeOneActivity.screenName.equals("englishhindi")) {
                startActivity(new Intent(AllStartActivity.this, GuideActivity.class));

            } else if (HomeOneActivity.screenName.equals("speck")) {
                startActivity(new Intent(AllStartActivity.this, SpeackActivity.class));
            }

        }

    }


}
