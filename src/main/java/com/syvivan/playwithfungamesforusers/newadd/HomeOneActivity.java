/*
 * Home screen: shows the coin and heart counts from GameStorage, styles its labels with a bundled
 * font, and routes to the game menu, music menu, guide screen, settings, privacy policy and exit.
 * The game, music and guide actions share one pattern: show loadingLayout, create a new
 * interstitial, and either navigate from its listener once the ad closes or fails to load, or,
 * with ads off, open FullImageActivity (tagging myprefrence.currentScreen) or the target directly.
 * Back press leads to ExitActivity along the same branching without the overlay. onResume re-reads
 * the counters and writes the static screenName.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.syvivan.playwithfungamesforusers.MixActivity.ExitActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.GameStorage;
import com.syvivan.playwithfungamesforusers.MixActivity.PrivacyPolicyActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;
import com.syvivan.playwithfungamesforusers.ui.setting.SlideshowFragment;

public class HomeOneActivity extends AppCompatActivity {

    // UI Views
    private TextView titleLabel;
    private TextView settingLabel;
    private TextView gameLabel;
    private TextView profileLabel;
    private TextView coinsText;
    private TextView heartsText;
    private TextView guideLabel;
    private TextView musicLabel;
    private TextView privacyLabel;

    private LinearLayout settingButton;
    private LinearLayout profileButton;
    private LinearLayout gameButton;

    /**
     * Full-screen overlay shown when an ad-gated action starts and hidden on each navigation path.
     */
    private RelativeLayout loadingLayout;

    /**
     * Each ad-gated action assigns a new instance here, so listener callbacks that call isLoaded()
     * and show() use whichever ad was created last.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd;
    TemplateView nativeTemplate;

    /**
     * Static and shared: onResume sets it to "Guide" and HindiEnglishActivity.onCreate sets it to
     * "englishhindi", so it holds whichever of those ran last.
     */
    public static String screenName;

    /**
     * Must run after setContentView and before refreshCounters and setupClickListeners, because
     * those use the fields assigned here.
     */
    private void bindViews() {
        ConstraintLayout mainBanner = findViewById(R.id.imageView);
        titleLabel = findViewById(R.id.lblScreenTitle);
        ImageView closeButton = findViewById(R.id.btnClose);
        RelativeLayout titleBarLayout = findViewById(R.id.linearLayout17);
        ConstraintLayout coinsButton = findViewById(R.id.btnCoinStore);
        coinsText = findViewById(R.id.txtCoin);
        ConstraintLayout heartsButton = findViewById(R.id.btnHartStore);
        heartsText = findViewById(R.id.txtHeart);

        gameButton = findViewById(R.id.ll_btn_game);
        profileButton = findViewById(R.id.ll_btn_profile);
        settingButton = findViewById(R.id.ll_btn_Setting);

        settingLabel = findViewById(R.id.txt_setting);
        profileLabel = findViewById(R.id.txt_profile);
        gameLabel = findViewById(R.id.txt_game);
        loadingLayout = findViewById(R.id.prelativ);
        guideLabel = findViewById(R.id.guide);
        musicLabel = findViewById(R.id.music);
        privacyLabel = findViewById(R.id.txt_pp);

        // One Typeface is loaded from the assets folder and reused for all nine labels below;
        // loading it per label would read the font file each time.
        Typeface typefaceCarterOne = Typeface.createFromAsset(getAssets(), "CarterOne.ttf");

        titleLabel.setTypeface(typefaceCarterOne);
        settingLabel.setTypeface(typefaceCarterOne);
        profileLabel.setTypeface(typefaceCarterOne);
        gameLabel.setTypeface(typefaceCarterOne);
        guideLabel.setTypeface(typefaceCarterOne);
        musicLabel.setTypeface(typefaceCarterOne);
        coinsText.setTypeface(typefaceCarterOne);
        heartsText.setTypeface(typefaceCarterOne);
        privacyLabel.setTypeface(typefaceCarterOne);
    }

    /**
     * Wires the game, profile and setting buttons; needs bindViews to have assigned those fields
     * first.
     */
    private void setupClickListeners() {
        // Click listener Game
        gameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playClickSound(HomeOneActivity.this);
                // The overlay covers the screen until a listener callback or the else branch
                // starts GameMenuActivity and hides it.
                loadingLayout.setVisibility(View.VISIBLE);
                AdRequest adRequest = new AdRequest.Builder().build();
                interstitialAd = new InterstitialAd(HomeOneActivity.this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                    interstitialAd.loadAd(adRequest);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    // With ads on, GameMenuActivity opens only after the ad closes or fails to
                    // load; with ads off it opens at once or via FullImageActivity.
                    if (myprefrence.getAdsEnabled().equals("1")) {
                        loadInterstitial();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                startActivity(new Intent(HomeOneActivity.this, GameMenuActivity.class));
                                loadingLayout.setVisibility(View.GONE);
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                // Same target as onAdClosed(), so the game menu still opens when no ad
                                // loads.
                                startActivity(new Intent(HomeOneActivity.this, GameMenuActivity.class));
                                loadingLayout.setVisibility(View.GONE);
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
                        if (myprefrence.getFullImageEnabled().equals("1")) {
                            // Records which action led to FullImageActivity in the shared
                            // myprefrence state before starting it.
                            myprefrence.currentScreen = "home_game";
                            startActivity(new Intent(HomeOneActivity.this, FullImageActivity.class));
                            loadingLayout.setVisibility(View.GONE);
                        } else {
                            startActivity(new Intent(HomeOneActivity.this, GameMenuActivity.class));
                            loadingLayout.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Click listener Profile
        profileButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plays the click sound and does nothing else; no screen is opened.
                SoundManager.playClickSound(HomeOneActivity.this);
            }
        });

        // Click listener Setting
        settingButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.playClickSound(HomeOneActivity.this);
                // Settings opens at once with no ad step or overlay.
                startActivity(new Intent(HomeOneActivity.this, SlideshowFragment.class));
            }
        });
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

    /**
     * Layout-click handler for the music entry; same ad-gated flow as the game button but ends at
     * MusicMenuActivity and tags "home_music".
     */
    public void Music_Game(View view) {
        SoundManager.playClickSound(this);
        loadingLayout.setVisibility(View.VISIBLE);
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
                        // The music menu opens on close or on load failure, so the user always
                        // moves on once the ad outcome is known.
                        startActivity(new Intent(HomeOneActivity.this, MusicMenuActivity.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        startActivity(new Intent(HomeOneActivity.this, MusicMenuActivity.class));
                        loadingLayout.setVisibility(View.GONE);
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
                if (myprefrence.getFullImageEnabled().equals("1")) {
                    myprefrence.currentScreen = "home_music";
                    startActivity(new Intent(this, FullImageActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, MusicMenuActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Reads both counts from GameStorage; concatenating with "" passes text to setText, whereas an
     * int argument would be taken as a string resource id. For example, 150 coins shows as "150".
     */
    public void refreshCounters() {
        coinsText.setText("" + GameStorage.getCoins(this));
        heartsText.setText("" + GameStorage.getHearts(this));
    }

    /**
     * Layout-click handler for the guide entry; same ad-gated flow, ending at FiveButtonActivity
     * and tagged "home_tool" for the full-image path.
     */
    public void guide(View view) {
        SoundManager.playClickSound(this);
        loadingLayout.setVisibility(View.VISIBLE);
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
                        // The overlay is hidden right after starting the next screen, so it is
                        // gone when the user comes back here.
                        startActivity(new Intent(HomeOneActivity.this, FiveButtonActivity.class));
                        loadingLayout.setVisibility(View.GONE);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        startActivity(new Intent(HomeOneActivity.this, FiveButtonActivity.class));
                        loadingLayout.setVisibility(View.GONE);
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
                if (myprefrence.getFullImageEnabled().equals("1")) {
                    myprefrence.currentScreen = "home_tool";
                    startActivity(new Intent(this, FullImageActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, FiveButtonActivity.class));
                    loadingLayout.setVisibility(View.GONE);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Unlike the other handlers, there is no loading overlay. The ad branch also checks isLoaded() and
     * calls show() directly instead of going through loadInterstitial().
     */
    @Override
    public void onBackPressed() {
        // إعلان قبل الخروج
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new ad is built on every back press, so the ad created by an earlier action is not
        // reused here.
        interstitialAd = new InterstitialAd(this);
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // isLoaded() is checked straight after loadAd, so in most cases the ad is shown from
        // onAdLoaded instead; close or failure then opens ExitActivity and finishes this screen.
        if (myprefrence.getAdsEnabled().equals("1")) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent intent = new Intent(HomeOneActivity.this, ExitActivity.class);
                    startActivity(intent);
                    finish();
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    Intent intent = new Intent(HomeOneActivity.this, ExitActivity.class);
                    startActivity(intent);
                    finish();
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
            // In the full-image branch this activity is not finished and ExitActivity is not
            // started here; only the direct branch opens ExitActivity and finishes.
            if (myprefrence.getFullImageEnabled().equals("1")) {
                myprefrence.currentScreen = "exit_btn";
                startActivity(new Intent(this, FullImageActivity.class));
            } else {
                startActivity(new Intent(this, ExitActivity.class));
                finish();
            }
        }
    }

    /**
     * Order matters: the layout first, then bindViews, then refreshCounters and
     * setupClickListeners, which use the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_one);

        bindViews();
        refreshCounters();
        setupClickListeners();

        nativeTemplate = findViewById(R.id.my_template);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The native ad is requested only when ads are on; the template is made visible first and
        // filled when the ad arrives.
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

        // The banner is built in code and added to banner_container; a failure reading its unit id
        // is printed while the size and load calls still run.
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
    }

    /**
     * Runs on every return to this screen, so coin and heart counts changed on other screens show
     * up, and screenName is reset to "Guide".
     */
    @Override
    public void onResume() {
        super.onResume();
        screenName = "Guide";
        refreshCounters();
    }

    /**
     * Opens the privacy policy directly, with a click sound but no ad step or overlay.
     */
    public void pp(View v) {
        SoundManager.playClickSound(this);
        startActivity(new Intent(this, PrivacyPolicyActivity.class));
    }
}
