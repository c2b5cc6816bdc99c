/*
 * Shows five option buttons; each one stores its number in a static field and then opens the next
 * screen, either straight away or after an interstitial ad. String flags read from myprefrence
 * control the ads: admob status "1" loads native, banner and interstitial ads, and otherwise a
 * full-image screen or the next activity opens directly. onCreate must call setContentView, then
 * initViews, and then find the progress layout. Every navigation handler shows that layout while
 * it waits and hides it once it starts an activity. The close button and the system back key both
 * go through onBackPressed, which may show a back dialog and an interstitial before finishing.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;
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

public class FiveButtonActivity extends AppCompatActivity {
    private ImageView optionImage1, optionImage2, optionImage3, optionImage4, optionImage5;
    private Button optionButton1, optionButton2, optionButton3, optionButton4, optionButton5;
    private ImageView closeButton;
    /**
     * Found in onCreate after initViews, but only read inside click handlers and ad callbacks, so
     * it is already set when any of them runs.
     */
    RelativeLayout progressLayout;
    /**
     * Static, so the value outlives this activity instance and any class can read it without a
     * reference to this activity. It holds "1" to "5", or null until the first tap.
     */
    public static String selectedOption = null; // set by the option button that was tapped

    TemplateView nativeAdTemplate;
    /**
     * Replaced by a new instance on every option tap and every back press. The listeners read this
     * field when they fire, so they act on whichever instance was assigned last.
     */
    InterstitialAd interstitialAd;
    AdView bannerAd;

    /**
     * Looks up the option controls and wires the option and close listeners. It must run after
     * setContentView; otherwise findViewById returns null and the setOnClickListener calls throw.
     */
    private void initViews() {
        RelativeLayout relativeLayout = findViewById(R.id.adsrelative);

        TemplateView templateView = findViewById(R.id.my_template);

        NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
        LinearLayout templateAds = findViewById(R.id.linear1);

        // Initialize views
        optionButton1 = findViewById(R.id.iv2);
        // Button ids run from iv2 to iv6 while image ids run from img1 to img5, so option N pairs
        // button iv(N+1) with image imgN.
        optionImage1 = findViewById(R.id.img1);

        optionButton2 = findViewById(R.id.iv3);
        optionImage2 = findViewById(R.id.img2);

        optionButton3 = findViewById(R.id.iv4);
        optionImage3 = findViewById(R.id.img3);

        optionButton4 = findViewById(R.id.iv5);
        optionImage4 = findViewById(R.id.img4);

        optionButton5 = findViewById(R.id.iv6);
        optionImage5 = findViewById(R.id.img5);
        LinearLayout bannerAds = findViewById(R.id.banner_container);
        // Needs all five option buttons assigned above; calling it earlier would reach a null
        // button.
        setOptionListeners();
        // Set up button listeners
        closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going through onBackPressed gives the close button the same back-dialog and ad
                // flow as the system back key.
                onBackPressed();
            }
        });
    }

    /**
     * Each listener writes its own number before calling showInterstitialThenOpen, so
     * selectedOption already holds the choice when the next screen starts; tapping option 3 leaves
     * it as "3".
     */
    private void setOptionListeners() {
        optionButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = "1";
                showInterstitialThenOpen();
            }
        });

        optionButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = "2";
                showInterstitialThenOpen();
            }
        });

        optionButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = "3";
                showInterstitialThenOpen();
            }
        });

        optionButton4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = "4";
                showInterstitialThenOpen();
            }
        });

        optionButton5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedOption = "5";
                showInterstitialThenOpen();
            }
        });
    }

    /**
     * Shows the progress layout, then navigates. With admob status "1", the next screen opens only
     * from the listener's onAdClosed or onAdFailedToLoad. If neither is called, the progress layout stays visible and
     * nothing opens. Otherwise it opens at once.
     */
    private void showInterstitialThenOpen() {
        SoundManager.playClickSound(this);

        progressLayout.setVisibility(View.VISIBLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A fresh instance per tap; its ad unit id has to be set before loadAd.
        interstitialAd = new InterstitialAd(FiveButtonActivity.this);
        try {
            // If setting the id or loading throws, the error is printed and the flag check below
            // still runs.
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {

            e.printStackTrace();
        }

        try {
            if (myprefrence.getAdmobStatus().equals("1")) {
                // Issues a second load on the same instance and shows the ad only if it is already
                // loaded at that moment; otherwise display waits for onAdLoaded below.
                reloadInterstitialAd();
                interstitialAd.setAdListener(new AdListener() {

                    @Override
                    public void onAdClosed() {
                        // The activity is started before the progress layout is hidden, so the
                        // overlay stays up until the next screen has been requested.
                        startActivity(new Intent(FiveButtonActivity.this, HindiEnglishActivity.class));
                        progressLayout.setVisibility(View.GONE);
                        super.onAdClosed();

                    }

                    @Override
                    public void onAdFailedToLoad(int code) {
                        // A failed load takes the same path as closing the ad, so the option still
                        // opens HindiEnglishActivity when no ad can be loaded.
                        startActivity(new Intent(FiveButtonActivity.this, HindiEnglishActivity.class));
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
                // Without admob, the full-image flag decides whether FullImageActivity is shown
                // first or HindiEnglishActivity opens directly; both branches hide the progress
                // layout at once.
                if (myprefrence.getFullImageStatus().equals("1")) {
                    // Set before startActivity, so the static screen tag reads "Fivebutton" by the
                    // time FullImageActivity starts.
                    myprefrence.currentScreen = "Fivebutton";
                    startActivity(new Intent(this, FullImageActivity.class));
                    progressLayout.setVisibility(View.GONE);
                } else {
                    startActivity(new Intent(this, HindiEnglishActivity.class));
                    progressLayout.setVisibility(View.GONE);
                }

            }
        } catch (Exception e) {

            // Any exception here is only printed; if it is thrown before a setVisibility(GONE),
            // the progress layout stays visible.
            e.printStackTrace();
        }
    }

    /**
     * Attaches the same handler to all five images, whether or not they were made visible; each
     * tap calls myprefrence.openImageAd with this activity.
     */
    public void setImageListeners() {

        this.optionImage1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openImageAd(FiveButtonActivity.this);
            }
        });
        this.optionImage2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openImageAd(FiveButtonActivity.this);
            }
        });
        this.optionImage3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openImageAd(FiveButtonActivity.this);
            }
        });
        this.optionImage4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openImageAd(FiveButtonActivity.this);
            }
        });
        this.optionImage5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                myprefrence.openImageAd(FiveButtonActivity.this);
            }
        });
    }


    /**
     * Loads the current interstitialAd again and calls show only if isLoaded is already true at
     * that moment. Exceptions are printed and swallowed.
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

    @Override
    public void onBackPressed() {
        // Only the string "1" enables the dialog; any other value finishes the activity directly
        // in the else branch.
        if (myprefrence.getBackDialogStatus().equals("1")) {
            // The dialog is shown before any ad work and is dismissed on every path below: in the
            // listener when admob is "1", or right after finishing otherwise.
            Dialog dialog = myprefrence.showBackDialog(FiveButtonActivity.this);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(FiveButtonActivity.this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {

                e.printStackTrace();
            }

            try {
                if (myprefrence.getAdmobStatus().equals("1")) {
                    // As in the option flow, the ad is shown from here only if already loaded,
                    // otherwise from onAdLoaded; finishing waits for onAdClosed or
                    // onAdFailedToLoad.
                    reloadInterstitialAd();
                    interstitialAd.setAdListener(new AdListener() {

                        @Override
                        public void onAdClosed() {
                            // onAdClosed and onAdFailedToLoad both finish and dismiss the dialog, so either callback
                            // closes the screen.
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
                        // The tag "back_acti" is set before FullImageActivity starts, and finish
                        // removes this screen so the user does not come back to it.
                        myprefrence.currentScreen = "back_acti";
                        startActivity(new Intent(this, FullImageActivity.class));
                        finish();
                    } else {
                        finish();
                    }

                    // Runs after either finish branch, so the dialog does not outlive this path.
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
        setContentView(R.layout.five_button);
        initViews();
        // Image ads are made visible only when custom ad status is "1"; otherwise they keep the
        // visibility the layout gives them, though their listeners are still attached below.
        if (myprefrence.getCustomAdStatus().equals("1")) {
            optionImage1.setVisibility(View.VISIBLE);
            optionImage2.setVisibility(View.VISIBLE);
            optionImage3.setVisibility(View.VISIBLE);
            optionImage4.setVisibility(View.VISIBLE);
            optionImage5.setVisibility(View.VISIBLE);

        }
        setImageListeners();
        progressLayout = findViewById(R.id.prelativ);
        nativeAdTemplate = findViewById(R.id.my_template);

        // Built once and reused for the banner; the native loader below builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();

        if (myprefrence.getAdmobStatus().equals("1")) {
            nativeAdTemplate.setVisibility(View.VISIBLE);
            // Native ads load only with admob status "1", and the template is made visible before
            // any ad arrives.
            AdLoader.Builder builder = new AdLoader.Builder(FiveButtonActivity.this, myprefrence.getNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle.Builder styleBuilder = new NativeTemplateStyle.Builder();
                    // backgroundColor is declared below in this listener and nothing assigns it,
                    // so the style is always built with null.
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
                    // run on the same view.
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {

                    e.printStackTrace();
                }
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                // The banner view is created in code and added to banner_container, which is made
                // visible first; the outer catch prints any failure from these steps.
                adContainer.addView(bannerAd);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }
}
