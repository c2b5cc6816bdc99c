/*
 * Runs the maths menu, where the user picks an arithmetic operation and an easy or hard level
 * before the game screen opens. A tap on an operation goes through launchGame, which opens
 * EasyandHardActivity with "sign" and "mood" extras. Depending on string flags from myprefrence,
 * it may first show an interstitial ad or FullImageActivity. Back and the close button take the
 * same kind of path but end by finishing this screen. The chosen level is kept in the private
 * "mood" preferences under "mMood", so it is restored the next time the screen is created.
 */
package com.syvivan.playwithfungamesforusers.Maths;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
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

public class MenuActivity extends AppCompatActivity  {
    TemplateView templateView;
    /**
     * Holds "easy" or "hard". It is restored in onCreate and changed by setMood, and launchGame
     * reads it when it builds its intents, so the game gets the level selected at tap time.
     */
    private String mood;
    private TextView easyButton;
    private TextView hardButton;
    InterstitialAd interstitialAd;
    AdView bannerAd;
    public static String sign="xyz";
    /**
     * Kept in a field so the ad listener created in launchGame can dismiss the dialog on whichever
     * path opens the next screen.
     */
    Dialog progressDialog;


    /**
     * Maps the tapped view's ID to an operation key for launchGame. An ID not listed here does
     * nothing.
     */
    public void goToGame(View view) {
        switch (view.getId()) {
            case R.id.btnPlus:
                launchGame("plus");
                break;
            case R.id.btnPower:
                // Only this branch writes the static field. launchGame reads its own parameter of
                // the same name, so the extra comes from the argument.
                sign = "power";
                launchGame("power");
                break;
            case R.id.btnMix:
                launchGame("mix");
                break;
            case R.id.btnMinus:
                launchGame("minus");
                break;
            case R.id.btnDivision:
                launchGame("division");
                break;
            case R.id.btnMultiply:
                launchGame("multiply");
                break;
            case R.id.btnRoot:
                launchGame("root");
                break;


        }
    }

    /**
     * Plays the click sound and shows the progress dialog, then creates and starts loading a new
     * interstitial. After that it takes the first matching route: the ad route if ads are enabled,
     * else the full-image screen if that is enabled, else a direct start. A flag counts as on only
     * when it equals "1".
     */
    private void launchGame(String sign) {
        SoundManager.playClickSound(this);
        progressDialog = myprefrence.showProgressDialog(this);
        AdRequest adRequest = new AdRequest.Builder().build();
        // A new interstitial is built on every launch, so the listener set below belongs to this
        // ad object only.
        interstitialAd = new InterstitialAd(this);
        // Failures while setting the ad unit or loading are printed and ignored, so the menu flow
        // continues without the ad.
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialAdId());
            interstitialAd.loadAd(adRequest);
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            if (myprefrence.getAdsEnabled().equals("1")) {
                // The listener is attached only after this call. The game screen is opened from
                // onAdClosed or onAdFailedToLoad, so it appears once the ad is dismissed or when
                // no ad arrives.
                loadAndShowAd();
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {

                        Intent intent = new Intent(MenuActivity.this, EasyandHardActivity.class);
                        intent.putExtra("sign", sign);
                        intent.putExtra("mood", mood);
                        startActivity(intent);
                        myprefrence.dismissProgressDialog(progressDialog);
                        super.onAdClosed();
                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // Same screen as onAdClosed(), so the game still opens when no ad loads.
                        Intent intent = new Intent(MenuActivity.this, EasyandHardActivity.class);
                        intent.putExtra("sign", sign);
                        intent.putExtra("mood", mood);
                        startActivity(intent);
                        myprefrence.dismissProgressDialog(progressDialog);
                        super.onAdFailedToLoad(i);

                    }

                    @Override
                    public void onAdLoaded() {

                        // Shows the ad only once the SDK reports it is ready. Closing it later
                        // triggers onAdClosed, which opens the game.
                        if(interstitialAd.isLoaded()){
                            interstitialAd.show();
                        }


                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        super.onAdOpened();
                    }
                });
            }else if (myprefrence.getFullImageEnabled().equals("1")){
                // Records the launching screen as "menu_activitys" before opening the full-image
                // screen. The same extras are passed on.
                myprefrence.currentScreen = "menu_activitys";
                Intent intent = new Intent(MenuActivity.this, FullImageActivity.class);
                intent.putExtra("sign", sign);
                intent.putExtra("mood", mood);
                startActivity(intent);
                myprefrence.dismissProgressDialog(progressDialog);
            }else {
                // With ads and the full image both off, the game opens at once and the dialog is
                // dismissed.
                Intent intent = new Intent(MenuActivity.this, EasyandHardActivity.class);
                intent.putExtra("sign", sign);
                intent.putExtra("mood", mood);
                startActivity(intent);
                myprefrence.dismissProgressDialog(progressDialog);
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    /**
     * Shows a short toast, then opens the tutorial screen.
     */
    public void goToHelp(View view) {
        Toast.makeText(this, getString(R.string.tutorials), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, HelpActivity.class));
    }
    /**
     * Shows a short toast, then opens the results screen.
     */
    public void goToGraph(View view) {
        Toast.makeText(this, getString(R.string.results), Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, GraphActivity.class));
    }

    /**
     * When the back-ad flag is "1", follows the same three routes as launchGame but ends with
     * finish() instead of starting the game. The full-image route starts FullImageActivity without
     * extras and marks currentScreen "back_acti". When the flag is off, the screen finishes
     * straight away.
     */
    @Override
    public void onBackPressed() {
        if (myprefrence.getBackAdEnabled().equals("1")) {
            // A local dialog, captured by the listener below, so it does not replace the dialog
            // that launchGame uses.
            Dialog dialog = myprefrence.showProgressDialog(this);
            AdRequest adRequest = new AdRequest.Builder().build();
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
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // The screen finishes only after the ad closes or fails to load, so
                            // the ad is seen before leaving.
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
                    myprefrence.currentScreen = "back_acti";
                    startActivity(new Intent(MenuActivity.this, FullImageActivity.class));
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
            finish();
        }
    }

    /**
     * Sends another load request on the current interstitial and shows it only if isLoaded() is
     * already true at that moment. Otherwise showing is left to the onAdLoaded listener. Callers
     * create interstitialAd first; any exception is printed.
     */
    public void loadAndShowAd(){
        try {
            interstitialAd.loadAd(new AdRequest.Builder().build());
            if(interstitialAd.isLoaded()){
                interstitialAd.show();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Sets up the layout, the native and banner ads when ads are enabled, and the promo images. It
     * then restores the saved level and wires up the close button.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_menu____maths);
        easyButton = findViewById(R.id.btnEasy);
        hardButton = findViewById(R.id.btnHard);

        templateView = findViewById(R.id.my_template);
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        if (myprefrence.getAdsEnabled().equals("1")) {
            templateView.setVisibility(View.VISIBLE);
            // The loader uses the native ad unit from myprefrence. On success the listener styles
            // the template and hands it the ad.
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

            adLoader.loadAd(new AdRequest.Builder().build());
        }
        try {
            if (myprefrence.getAdsEnabled().equals("1")) {
                // The banner is built in code and added to banner_container, which is made visible
                // only on this path.
                bannerAd = new AdView(MenuActivity.this);
                try {
                    bannerAd.setAdUnitId(myprefrence.getBannerAdId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // SMART_BANNER lets the SDK size the banner to the screen width.
                bannerAd.setAdSize(AdSize.SMART_BANNER);
                bannerAd.loadAd(adRequest);
                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        ImageView imageOne = findViewById(R.id.ic_one);
        ImageView imageTwo = findViewById(R.id.ic_two);
        ImageView imageThree = findViewById(R.id.ic_three);
        ImageView imageFour = findViewById(R.id.ic_four);

        // The four promo images become visible only when the promo flag is "1". Glide still loads
        // them either way.
        if (myprefrence.getPromoEnabled().equals("1")) {
            imageOne.setVisibility(View.VISIBLE);
            imageTwo.setVisibility(View.VISIBLE);
            imageThree.setVisibility(View.VISIBLE);
            imageFour.setVisibility(View.VISIBLE);
        }

        // The first two images get animated GIFs from raw resources and the last two get static
        // drawables. Note that imageTwo shows c_three.
        Glide.with(this).asGif().load(R.raw.c_one).into(imageOne);
        Glide.with(this).asGif().load(R.raw.c_three).into(imageTwo);
        Glide.with(this).load(R.drawable.cc_one).into(imageThree);
        Glide.with(this).load(R.drawable.cc_three).into(imageFour);


        // All four images open the same promo through openPromo.
        imageOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openPromo(MenuActivity.this);



            }
        });
        imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openPromo(MenuActivity.this);
            }
        });
        imageThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openPromo(MenuActivity.this);
            }
        });
        imageFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myprefrence.openPromo(MenuActivity.this);
            }
        });

        // An empty string means no level has been saved yet. On first run the level is "easy";
        // after the user taps hard, "hard" is saved and comes back on the next onCreate.
        mood = getMood().isEmpty() ? "easy" : getMood();

        setupCloseButton();
    }


    /**
     * Returns "mMood" from the private "mood" preferences, or "" when it is absent.
     */
    private String getMood() {
        SharedPreferences settings = getSharedPreferences("mood", Context.MODE_PRIVATE);
        return settings.getString("mMood", "");
    }

    /**
     * The close button calls onBackPressed, so it follows the same ad-then-finish path as the
     * system back key.
     */
    private void setupCloseButton() {
        AppCompatButton closeButton = findViewById(R.id.btnClose);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    /**
     * btnEasy selects "easy" and any other view selects "hard". The chosen label turns blue and
     * the other white.
     */
    public void setMood(View view) {
        if (view.getId() == R.id.btnEasy) {
            easyButton.setTextColor(getResources().getColor(R.color.blue));
            hardButton.setTextColor(getResources().getColor(R.color.white));
            mood = "easy";
        } else {
            hardButton.setTextColor(getResources().getColor(R.color.blue));
            easyButton.setTextColor(getResources().getColor(R.color.white));
            mood = "hard";
        }


        // Saved at once, so the choice survives leaving the screen and is restored by getMood.
        saveMood(mood);
    }

    /**
     * apply() writes in the background and reports no result. A read through getMood right
     * afterwards already sees the new value.
     */
    private void saveMood(String s) {
        SharedPreferences.Editor editor = getSharedPreferences("mood", Context.MODE_PRIVATE).edit();
        editor.putString("mMood", s);
        editor.apply();
    }
}
