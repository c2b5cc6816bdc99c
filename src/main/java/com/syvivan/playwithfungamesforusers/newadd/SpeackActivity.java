/*
 * Reads the text of GuideActivity.guideWord aloud with Android text-to-speech through one button
 * that toggles between speaking and stopping, and fills the screen with ads chosen by flags from
 * myprefrence. onCreate calls setupPlayer, which disables the button and asks the system whether
 * voice data is installed. onActivityResult creates the TextToSpeech engine only when that check
 * passes, and onInit makes the button clickable once the engine reports SUCCESS. Pressing back
 * stops speech and may pass through an interstitial or a full-image screen before finishing.
 * onDestroy stops and shuts down the engine.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;

public class SpeackActivity extends AppCompatActivity implements TextToSpeech.OnInitListener {

    private LinearLayout playButton;
    private TextView statusText;
    /**
     * 0 means idle, so the next tap speaks; 255, set while speaking, means the next tap stops.
     * Nothing here resets it when an utterance ends by itself, so the tap after that takes the
     * stop branch.
     */
    int playState = 0;
    /**
     * Stays null until onActivityResult sees CHECK_VOICE_DATA_PASS, so each use outside the click
     * handler checks for null first.
     */
    TextToSpeech tts;
    AdView bannerAd;
    InterstitialAd interstitialAd;
    TemplateView templateView;

    private void setupPlayer(){
        playButton = findViewById(R.id.play);

        statusText = findViewById(R.id.text_);
        playButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {



                if(playState==0){
                    statusText.setText("Stop");
                    // The text is read from the other activity's view at tap time. QUEUE_FLUSH
                    // drops any speech still queued, so only this text plays.
                    tts.speak(GuideActivity.guideWord.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
                    playState = 255;

                }else{
                    statusText.setText("Play");
                    playState = 0;
                    tts.stop();


                }
            }
        });
        // After setOnClickListener, which makes the view clickable again: Play stays off until
        // onInit reports SUCCESS, since tts is null before that.
        playButton.setClickable(false);

        // Request code 100 is the value onActivityResult matches; the engine's answer to
        // ACTION_CHECK_TTS_DATA decides whether tts is ever created.
        Intent intent = new Intent();
        intent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
        startActivityForResult(intent, 100);
    }

    /**
     * loadAd only starts an asynchronous load, so the isLoaded check right after it succeeds only
     * if an ad was already loaded; otherwise the show happens in the onAdLoaded listener set in
     * onBackPressed. Any exception is printed and swallowed.
     */
    public void loadInterstitial() {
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 100) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                tts = new TextToSpeech(this,this);
            } else {
                Intent intent = new Intent();
                intent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(intent);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // Speech is stopped before any ad dialog or finish, so it never keeps talking over the ad.
        if (tts != null) {
            tts.stop();
        }
        if (myprefrence.getBackAdStatus().equals("1")) {
            // Only when the back-ad flag is "1" does a dialog appear and a fresh InterstitialAd
            // replace any earlier one; any other value finishes at once.
            final Dialog dialog = myprefrence.showAdDialog(this);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd = new InterstitialAd(this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // In this branch the activity closes only from the onAdClosed() or onAdFailedToLoad
                // callbacks, so the dialog stays up until one of them fires.
                if(myprefrence.getAdmobStatus().equals("1")){
                    loadInterstitial();
                    // The listener is attached after the load request; onAdLoaded shows the ad,
                    // and either closing it or a failed load finishes the activity and dismisses
                    // the dialog.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {

                            finish();
                            myprefrence.dismissAdDialog(dialog);
                            super.onAdClosed();
                        }

                        @Override
                        public void onAdFailedToLoad(int i) {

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
                }else {
                    if (myprefrence.getFullImageAdStatus().equals("1")) {
                        // Set before FullImageActivity starts, so the value is already in place
                        // when that screen runs.
                        myprefrence.currentScreen = "back_acti";
                        startActivity(new Intent(this, FullImageActivity.class));
                        finish();

                    } else {
                        finish();

                    }
                    // Reached after either finish path, so the dialog is dismissed whether or not
                    // FullImageActivity was opened.
                    myprefrence.dismissAdDialog(dialog);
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
        setContentView(R.layout.activity_speack);

        setupPlayer();

        RelativeLayout progressLayout = findViewById(R.id.prelativ);
        templateView = findViewById(R.id.my_template);
        // This request is used only by the banner below; the native loader builds its own.
        AdRequest adRequest = new AdRequest.Builder().build();
        if (myprefrence.getAdmobStatus().equals("1")) {
            templateView.setVisibility(View.VISIBLE);

            // The template view is shown before any ad arrives and is filled when
            // onUnifiedNativeAdLoaded fires.
            AdLoader.Builder builder = new AdLoader.Builder(this, myprefrence.getNativeId());
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                private ColorDrawable background;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder()
                            .withMainBackgroundColor(background)
                            .build();

                    templateView.setStyles(styles);
                    templateView.setNativeAd(unifiedNativeAd);
                }
            });
            AdLoader adLoader = builder.build();
            adLoader.loadAd(new AdRequest.Builder().build());
        }


        // Banner setup sits in its own try, so a failure here is printed and the custom banners
        // below are still set up.
        try {
            if (myprefrence.getAdmobStatus().equals("1")) {
                this.bannerAd = new AdView(this);
                try {
                    this.bannerAd.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // SMART_BANNER sizes the banner to the screen width.
                this.bannerAd.setAdSize(AdSize.SMART_BANNER);

                this.bannerAd.loadAd(adRequest);

                LinearLayout adContainer = findViewById(R.id.banner_container);
                adContainer.setVisibility(View.VISIBLE);
                adContainer.addView(this.bannerAd);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        ImageView bannerOne = findViewById(R.id.banner_one);
        ImageView bannerTwo = findViewById(R.id.banner_two);
        // The two image banners become visible only when the flag is "1", but their click
        // listeners are attached either way.
        if (myprefrence.getCustomBannerStatus().equals("1")) {
            bannerOne.setVisibility(View.VISIBLE);
            bannerTwo.setVisibility(View.VISIBLE);
        }
        bannerOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openCustomAd(SpeackActivity.this);
            }
        });
        bannerTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myprefrence.openCustomAd(SpeackActivity.this);
            }
        });

    }

    @Override protected void onDestroy() {
        super.onDestroy();
        // tts is null when the voice-data check never passed; shutdown releases the engine after
        // stopping any speech.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onInit(int status) {
        // Called by the engine after the constructor in onActivityResult. SUCCESS enables the
        // button, ERROR keeps it disabled with a message, and any other status changes neither.
        if(status== TextToSpeech.SUCCESS){
            statusText.setText("Play");
            playButton.setClickable(true);

        }
        if(status== TextToSpeech.ERROR){

            statusText.setText("Your device not supported");
            playButton.setClickable(false);
        }

    }
}
