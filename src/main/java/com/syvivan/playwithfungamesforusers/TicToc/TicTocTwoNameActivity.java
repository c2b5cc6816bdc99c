/*
 * Collects two player names, shows optional ads, and then opens TicTocChooseActivity with those
 * names and a single-player flag. Each name field's TextWatcher overwrites the matching name on
 * every edit, so the names sent are whatever the fields held last, or the defaults if they were
 * never edited. Status strings from myprefrence decide which ads appear: a custom banner image, a
 * native ad, a banner ad, or interstitials. The next button and the back press each build a fresh
 * interstitial whose listener moves on or finishes once the ad closes or fails, while preLayout or
 * a dialog stays on screen; with ads off, both act at once.
 */
package com.syvivan.playwithfungamesforusers.TicToc;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class TicTocTwoNameActivity extends AppCompatActivity {
    /**
     * Defaults sent only if the user never types. onTextChanged replaces a default with the
     * field's full text, so clearing a field sends an empty string rather than the default.
     */
    public CharSequence playerOneName = "Player 1";
    public CharSequence playerTwoName = "Player 2";
    /**
     * Nothing in this class changes this flag, so every launch of TicTocChooseActivity from here
     * carries false under "selectedsingleplayer".
     */
    public boolean singlePlayer = false;
    public EditText playerOneField;
    public EditText playerTwoField;
/**
 * Shown when the next button is tapped and hidden again right after the next activity is started,
 * so it covers the wait for the interstitial.
 */
RelativeLayout preLayout;
    AdView bannerAd;
    ImageView bannerOne;
    TemplateView nativeTemplateView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tictocactivity_two_name);



        preLayout = findViewById(R.id.prelativ);



        bannerOne = findViewById(R.id.banner_one);

        nativeTemplateView = findViewById(R.id.my_template);



        // Each ad flag is compared with the string "1"; any other value leaves the view at the
        // visibility set in the layout.
        if (myprefrence.getCustomBannerStatus().equals("1")) {

            bannerOne.setVisibility(View.VISIBLE);
        }

        bannerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                myprefrence.openCustomBanner(TicTocTwoNameActivity.this);


            }
        });

        if (myprefrence.getAdmobStatus().equals("1")) {

            nativeTemplateView.setVisibility(View.VISIBLE);


            // The native ad unit id comes from myprefrence. The template view is made visible
            // before loading starts, so its space is taken before any ad arrives.
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeId());

            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {

                // never assigned, so the style gets a null drawable here
                private ColorDrawable backgroundDrawable;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd nativeAd) {
                    // Styles are set on the template first, then the loaded ad is bound to it.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(backgroundDrawable).build();
                    nativeTemplateView.setStyles(styles);
                    nativeTemplateView.setNativeAd(nativeAd);


                }
            });

            AdLoader adLoader = builder.build();

            // start loading the native ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // This request is used only by the banner below; the native ad and the interstitials each
        // build their own request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The outer catch logs any failure in building or attaching the banner, so onCreate still
        // goes on to wire up the name fields and the next button.
        try {


            if (myprefrence.getAdmobStatus().equals("1")) {
                bannerAd = new AdView(TicTocTwoNameActivity.this);
                // If setting the unit id throws, the error is logged and the size, load and attach
                // steps still run.
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // SMART_BANNER lets the SDK choose a height and fill the screen width.
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout container = findViewById(R.id.banner_container);
                container.setVisibility(View.VISIBLE);
                container.addView(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        playerOneField = findViewById(R.id.playerone1);
        playerOneField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // s holds the whole current text, not just the edited part, so the name always
                // matches the field's full contents.
                playerOneName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        playerTwoField = findViewById(R.id.playerone2);
        playerTwoField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the first field: the full text replaces playerTwoName on each
                // change.
                playerTwoName = s.toString();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });



        Button nextButton = findViewById(R.id.button2);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click sound plays before any ad or navigation, whichever branch follows.
                SoundManager.playClickSound(TicTocTwoNameActivity.this);
                preLayout.setVisibility(View.VISIBLE);

                AdRequest adRequest = new AdRequest.Builder().build();

                // Each tap makes a new InterstitialAd and replaces the shared field, so the
                // listener set below belongs to this tap's instance only.
                interstitialAd = new InterstitialAd(TicTocTwoNameActivity.this);
                try {
                    interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                    interstitialAd.loadAd(adRequest);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (myprefrence.getAdmobStatus().equals("1")) {
                        // loadInterstitialAd sends a second load request on the same instance and
                        // shows the ad at once only if it is already loaded. The listener attached
                        // just after handles the result of the load when it completes.
                        loadInterstitialAd();
                        interstitialAd.setAdListener(new AdListener() {
                            @Override
                            public void onAdClosed() {
                                // Navigation waits until the user closes the ad. The name fields
                                // are read at that moment, so any edits made before closing are
                                // included.
                                Intent buttonActivity = new Intent(TicTocTwoNameActivity.this, TicTocChooseActivity.class);
                                buttonActivity.putExtra("selectedsingleplayer", singlePlayer);
                                buttonActivity.putExtra("playersnames", new CharSequence[]{playerOneName, playerTwoName});
                                startActivity(buttonActivity);
                                preLayout.setVisibility(View.GONE);
                                super.onAdClosed();
                            }

                            @Override
                            public void onAdFailedToLoad(int i) {
                                // A failed load takes the same path as a closed ad, so the user
                                // still reaches the choose screen without an interstitial.
                                Intent buttonActivity = new Intent(TicTocTwoNameActivity.this, TicTocChooseActivity.class);
                                buttonActivity.putExtra("selectedsingleplayer", singlePlayer);
                                buttonActivity.putExtra("playersnames", new CharSequence[]{playerOneName, playerTwoName});
                                startActivity(buttonActivity);
                                preLayout.setVisibility(View.GONE);
                                super.onAdFailedToLoad(i);
                            }

                            @Override
                            public void onAdLoaded() {
                                // Shows the interstitial as soon as a load completes; once the
                                // user closes it, onAdClosed does the navigation.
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
                        // With AdMob off, each of the three branches starts the same activity with
                        // the same extras, so the click-ad and full-image flags do not change the
                        // result here.
                        if (myprefrence.getClickAdStatus().equals("1")) {
                            Intent buttonActivity = new Intent(TicTocTwoNameActivity.this, TicTocChooseActivity.class);
                            buttonActivity.putExtra("selectedsingleplayer", singlePlayer);
                            buttonActivity.putExtra("playersnames", new CharSequence[]{playerOneName, playerTwoName});
                            startActivity(buttonActivity);
                            preLayout.setVisibility(View.GONE);
                        } else {
                            if (myprefrence.getFullImageStatus().equals("1")) {
                                Intent buttonActivity = new Intent(TicTocTwoNameActivity.this, TicTocChooseActivity.class);
                                buttonActivity.putExtra("selectedsingleplayer", singlePlayer);
                                buttonActivity.putExtra("playersnames", new CharSequence[]{playerOneName, playerTwoName});
                                startActivity(buttonActivity);
                                preLayout.setVisibility(View.GONE);
                            } else {
                                Intent buttonActivity = new Intent(TicTocTwoNameActivity.this, TicTocChooseActivity.class);
                                buttonActivity.putExtra("selectedsingleplayer", singlePlayer);
                                buttonActivity.putExtra("playersnames", new CharSequence[]{playerOneName, playerTwoName});
                                startActivity(buttonActivity);
                                preLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shared by the next button and the back press; each of them replaces it with a new instance
     * before use.
     */
    InterstitialAd interstitialAd;

    /**
     * Expects interstitialAd to be set already. Any exception, including one from a null field, is
     * logged rather than thrown.
     */
    public void loadInterstitialAd() {
        try {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // With the back-ad flag set to "1", a dialog from myprefrence stays up while the ad loads.
        // Otherwise the activity just finishes.
        if (myprefrence.getBackAdStatus().equals("1")) {

            Dialog dialog;
            // The dialog is kept in a local variable so the listener callbacks and the non-AdMob
            // branch can dismiss it later.
            dialog = myprefrence.showAdDialog(TicTocTwoNameActivity.this);

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd = new InterstitialAd(TicTocTwoNameActivity.this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (myprefrence.getAdmobStatus().equals("1")) {
                    loadInterstitialAd();
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The activity finishes and the dialog is dismissed only after the
                            // user closes the ad, so the user leaves this screen only after seeing
                            // it.
                            finish();
                            myprefrence.dismissAdDialog(dialog);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // A failed load finishes the activity just as closing the ad would, so
                            // the back press always takes effect.
                            finish();
                            myprefrence.dismissAdDialog(dialog);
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
                    // currentScreen is set to "back_acti" before FullImageActivity starts, so that
                    // value is in place when the new screen opens. This activity then finishes
                    // behind it.
                    if (myprefrence.getFullImageStatus().equals("1")) {
                        myprefrence.currentScreen = "back_acti";
                        startActivity(new Intent(TicTocTwoNameActivity.this, FullImageActivity.class));
                        finish();
                    } else finish();
                    // Runs after either branch, so the dialog is dismissed whether or not the full
                    // image screen was opened.
                    myprefrence.dismissAdDialog(dialog);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With back ads off, back just finishes this activity, with no dialog or ad.
            finish();
        }
    }

}
