/*
 * Menu screen with two entries: Maths_game leads to MenuActivity and the play button leads to
 * TicTocMainActivity. Both use the same ad-gated navigation. With admob status "1", an
 * interstitial is loaded and the target opens when the ad closes or fails to load; otherwise a
 * full-image screen or the target opens directly. onCreate finds the views, chooses between the
 * custom banner image and Google banner and native ads based on string flags in myprefrence, wires
 * the play button, and sets the title fonts last. Back presses may show a back dialog and an
 * interstitial before finishing.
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

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.syvivan.playwithfungamesforusers.Maths.MenuActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocMainActivity;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;

public class GameMenuActivity extends AppCompatActivity {


    private TextView gameTitleText;
    private TextView mathTitleText;
    /**
     * Tapping it runs the TicTocMainActivity flow wired at the end of onCreate.
     */
    LinearLayout playButtonLayout;
    TemplateView nativeAdTemplate;
    /**
     * Replaced on every tap and every back press; the listeners read the field when they fire, so
     * they act on the latest instance.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd ;
    RelativeLayout progressLayout;
    ImageView bannerOneImage;

    /**
     * Called last in onCreate, after the views exist; loads CarterOne.ttf from assets and applies
     * it to both title texts.
     */
    private void initViews() {
        gameTitleText = findViewById(R.id.txt_game);
        mathTitleText = findViewById(R.id.txt_math);

        // Set custom font
        Typeface typeface = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");
        mathTitleText.setTypeface(typeface);
        gameTitleText.setTypeface(typeface);
    }

    /**
     * Loads interstitialAd again and shows it only if it is already loaded at that moment;
     * otherwise display is left to the listener's onAdLoaded. Errors are printed and swallowed.
     */
    public void reloadInterstitialAd() {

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
     * Public, with a single View parameter, which is the form a layout android:onClick handler
     * takes; nothing in this class calls it. It shows the progress layout and opens MenuActivity
     * through the ad flow.
     */
    public void Maths_game(View view)
    {


        SoundManager.playClickSound(this);
        progressLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new instance per tap; its ad unit id is set before the first load.
        interstitialAd = new InterstitialAd(GameMenuActivity.this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            // If this throws, the error is printed and the flag check below still runs.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            // With "1", MenuActivity opens only from the listener's onAdClosed or onAdFailedToLoad. If neither runs, the
            // progress layout stays up.
            if (myprefrence.getAdmobStatus().equals("1")) {
                reloadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        // Closing the ad and failing to load both lead to MenuActivity, so the
                        // entry opens even when no ad is available.
                        startActivity(new Intent(GameMenuActivity.this, MenuActivity.class));
                        progressLayout.setVisibility(View.GONE);
                        super.onAdClosed();

                    }

                    @Override
                    public void onAdFailedToLoad(int code) {
                        startActivity(new Intent(GameMenuActivity.this, MenuActivity.class));
                        progressLayout.setVisibility(View.GONE);
                        super.onAdFailedToLoad(code);

                    }

                    @Override
                    public void onAdLoaded() {
                        // show() is called only when isLoaded() returns true.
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
                // Without admob, "1" for the full-image flag routes through FullImageActivity with
                // the tag "math_game"; any other value opens MenuActivity directly.
                if (myprefrence.getFullImageStatus().equals("1")) {
                    myprefrence.currentScreen = "math_game";
                    startActivity(new Intent(this, FullImageActivity.class));
                    progressLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, MenuActivity.class));
                    progressLayout.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {

            // Only printed; if it is thrown before a setVisibility(GONE), the progress layout
            // stays visible.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // Any value other than "1" skips the dialog and the ads and finishes at once.
        if (myprefrence.getBackDialogStatus().equals("1")) {

            // The dialog is dismissed on every path below: by either listener callback when admob
            // is "1", or right after finishing otherwise.
            Dialog dialog = myprefrence.showBackDialog(GameMenuActivity.this);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(GameMenuActivity.this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                if (myprefrence.getAdmobStatus().equals("1")) {
                    reloadInterstitialAd();
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            // Closed and failed-to-load both finish, so the screen exits once the
                            // ad round ends either way.
                            finish();
                            myprefrence.dismissBackDialog(dialog);
                            super.onAdClosed();

                        }

                        @Override
                        public void onAdFailedToLoad(int code) {
                            finish();
                            myprefrence.dismissBackDialog(dialog);
                            super.onAdFailedToLoad(code);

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
                    if (myprefrence.getFullImageStatus().equals("1")) {
                        // "back_acti" is stored before FullImageActivity starts, and this screen
                        // is finished in both branches.
                        myprefrence.currentScreen = "back_acti";
                        startActivity(new Intent(this, FullImageActivity.class));
                        finish();
                    } else {
                        finish();
                    }

                    myprefrence.dismissBackDialog(dialog);

                }
            } catch (Exception e) {

                e.printStackTrace();
            }


        }else {

            finish();

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_menu);
        playButtonLayout= findViewById(R.id.ivplay);
        nativeAdTemplate= findViewById(R.id.my_template);
        progressLayout = findViewById(R.id.prelativ);

        bannerOneImage = findViewById(R.id.banner_one);

        // Admob status "1" hides the custom banner image. Otherwise the image is shown only when
        // custom ad status is "1"; for any other value it keeps its layout visibility.
        if (myprefrence.getAdmobStatus().equals("1")) {
            bannerOneImage.setVisibility(View.GONE);
        } else {
            if (myprefrence.getCustomAdStatus().equals("1")) {
                bannerOneImage.setVisibility(View.VISIBLE);
            }
        }


        Animation animation = AnimationUtils.loadAnimation(this, R.anim.bounce);
        animation.setInterpolator(new myprefrence.MyBounceInterpolator(0.5, 15.0));

        // The click handler is attached whatever the visibility; it calls myprefrence.openBannerAd
        // with this activity.
        bannerOneImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openBannerAd(GameMenuActivity.this);
            }
        });

        // Reused for the banner; the native loader and the play handler build their own requests.
        AdRequest adRequest = new AdRequest.Builder().build();

        if (myprefrence.getAdmobStatus().equals("1")) {
            nativeAdTemplate.setVisibility(View.VISIBLE);
            // Runs only for admob status "1", and the template is made visible before any ad
            // arrives.
            AdLoader.Builder builder = new AdLoader.Builder(GameMenuActivity.this, myprefrence.getNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
                    // backgroundColor is this listener's own field and is never assigned, so this
                    // always passes null.
                    styleBuilder.withMainBackgroundColor(backgroundColor);
                    NativeTemplateStyle nativeTemplateStyle = styleBuilder.build();
                    nativeAdTemplate.setStyles(nativeTemplateStyle);
                    nativeAdTemplate.setNativeAd(unifiedNativeAd);
                }

                private ColorDrawable backgroundColor = null;
            });

            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        try {
            if (myprefrence.getAdmobStatus().equals("1")) {
                bannerAd = new AdView(this);
                try {
                    // If this throws, the error is printed and the size, load and add steps still
                    // run.
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {

                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                // The view is built in code and added to banner_container after the container is
                // made visible; the outer catch prints any failure.
                adContainer.addView(bannerAd);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        // Same ad-gated flow as Maths_game, but it targets TicTocMainActivity and checks one more
        // flag in the non-admob branch.
        playButtonLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                SoundManager.playClickSound(GameMenuActivity.this);
                progressLayout.setVisibility(View.VISIBLE);

                // Shadows the adRequest from onCreate, so each tap sends its own request.
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(GameMenuActivity.this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                    interstitialAd.loadAd(adRequest);
                } catch (Exception e) {

                    e.printStackTrace();
                }

                try {
                    if (myprefrence.getAdmobStatus().equals("1")) {
                        // Shows the ad now only if it is already loaded; otherwise onAdLoaded
                        // shows it, and onAdClosed or onAdFailedToLoad then opens
                        // TicTocMainActivity.
                        reloadInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {

                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(GameMenuActivity.this, TicTocMainActivity.class));
                                progressLayout.setVisibility(View.GONE);
                                super.onAdClosed();

                            }

                            @Override
                            public void onAdFailedToLoad(int code) {
                                startActivity(new Intent(GameMenuActivity.this, TicTocMainActivity.class));
                                progressLayout.setVisibility(View.GONE);
                                super.onAdFailedToLoad(code);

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
                        // Direct-open status "1" skips the full-image check and opens
                        // TicTocMainActivity at once. Only otherwise does the full-image flag
                        // choose FullImageActivity with the tag "Rotor_btn".
                        if (myprefrence.getDirectOpenStatus().equals("1")){
                            startActivity(new Intent(GameMenuActivity.this, TicTocMainActivity.class));

                            progressLayout.setVisibility(View.GONE);
                        }else {
                            if (myprefrence.getFullImageStatus().equals("1")) {

                                myprefrence.currentScreen = "Rotor_btn";
                                startActivity(new Intent(GameMenuActivity.this, FullImageActivity.class));
                                progressLayout.setVisibility(View.GONE);
                            } else {

                                startActivity(new Intent(GameMenuActivity.this, TicTocMainActivity.class));

                                progressLayout.setVisibility(View.GONE);
                            }
                        }

                    }
                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });
        // Runs after every listener is set. createFromAsset throws a RuntimeException when the
        // font asset cannot be found, and this call sits outside any try.
        initViews();
    }
}
