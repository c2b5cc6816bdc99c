/*
 * Plays a picture-and-sound screen. onCreate creates four MediaPlayer clips. loadImages then fills
 * a main animation and four option images, chosen by the static MusicMenuActivity.selection
 * string. setupClickListeners ties each option image to one clip. The players are fields shared by
 * the click handlers and onDestroy: a handler that recreates a player replaces the field, and
 * onDestroy later releases whichever instance is current. A back press may pass through an
 * interstitial ad or FullImageActivity, depending on myprefrence flags, before the screen
 * finishes.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;

public class MusicActivity extends AppCompatActivity {

    /**
     * Assigned in loadImages. The four option views are the click targets for the four sounds, so
     * they must be found before setupClickListeners runs.
     */
    private ImageView mainImage, optionOneImage, optionTwoImage, optionThreeImage,
            optionFourImage;
    /**
     * One player per option. Each is created in onCreate, may be replaced in its click handler,
     * and is released in onDestroy. The players are independent, so several clips can sound at the
     * same time.
     */
    MediaPlayer playerOne, playerTwo, playerThree, playerFour;
    InterstitialAd interstitialAd;
    /**
     * This activity, captured by the anonymous click listeners so they can recreate a player with
     * the same context that onCreate used.
     */
    Context context = this;


    /**
     * Binds options one to four to clips one to four in a fixed order. The binding never reads
     * selection, so every music set uses the same four sounds.
     */
    private void setupClickListeners() {

        // A player that is still playing is recreated so the sound starts over
        optionOneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stopped MediaPlayer cannot start again without being prepared, so a running
                // player is released and a fresh one replaces it before start. A clip that has
                // already finished is not playing, and start() on it replays from the beginning
                // without being recreated.
                if (playerOne.isPlaying()) {
                    playerOne.stop();
                    playerOne.release();
                    playerOne = MediaPlayer.create(context, R.raw.s_one_animation);
                }
                playerOne.start();
            }
        });

        optionTwoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerTwo.isPlaying()) {
                    playerTwo.stop();
                    playerTwo.release();
                    playerTwo = MediaPlayer.create(context, R.raw.s_two_animation);
                }
                playerTwo.start();
            }
        });

        optionThreeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerThree.isPlaying()) {
                    playerThree.stop();
                    playerThree.release();
                    playerThree = MediaPlayer.create(context, R.raw.s_three_animation);
                }
                playerThree.start();
            }
        });

        optionFourImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerFour.isPlaying()) {
                    playerFour.stop();
                    playerFour.release();
                    playerFour = MediaPlayer.create(context, R.raw.s_four_animation);
                }
                playerFour.start();
            }
        });
    }

    /**
     * Looks up the five views and loads pictures into them with Glide, according to
     * MusicMenuActivity.selection. Each case loads one raw animation into the main view and the
     * same drawable into all four option views. For example, selection "3" shows g_three once and
     * arr_three four times. Any other value, such as the initial "0", matches no branch and leaves
     * the views as the layout defines them.
     */
    private void loadImages() {
        mainImage = findViewById(R.id.imge);
        optionOneImage = findViewById(R.id.a1);
        optionTwoImage = findViewById(R.id.a2);
        optionThreeImage = findViewById(R.id.a3);
        optionFourImage = findViewById(R.id.a4);
        if (MusicMenuActivity.selection.equals("1")) {
            Glide.with(this).load(R.raw.g_one).into(mainImage);
            Glide.with(this).load(R.drawable.arr_one).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_one).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_one).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_one).into(optionFourImage);
        } else if (MusicMenuActivity.selection.equals("2")) {
            Glide.with(this).load(R.raw.g_two).into(mainImage);
            Glide.with(this).load(R.drawable.arr_two).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_two).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_two).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_two).into(optionFourImage);
        } else if (MusicMenuActivity.selection.equals("3")) {
            Glide.with(this).load(R.raw.g_three).into(mainImage);
            Glide.with(this).load(R.drawable.arr_three).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_three).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_three).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_three).into(optionFourImage);
        } else if (MusicMenuActivity.selection.equals("4")) {
            Glide.with(this).load(R.raw.g_four).into(mainImage);
            Glide.with(this).load(R.drawable.arr_four).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_four).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_four).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_four).into(optionFourImage);
        } else if (MusicMenuActivity.selection.equals("5")) {
            Glide.with(this).load(R.raw.g_five).into(mainImage);
            Glide.with(this).load(R.drawable.arr_five).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_five).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_five).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_five).into(optionFourImage);
        } else if (MusicMenuActivity.selection.equals("6")) {
            Glide.with(this).load(R.raw.g_six).into(mainImage);
            Glide.with(this).load(R.drawable.arr_six).into(optionOneImage);
            Glide.with(this).load(R.drawable.arr_six).into(optionTwoImage);
            Glide.with(this).load(R.drawable.arr_six).into(optionThreeImage);
            Glide.with(this).load(R.drawable.arr_six).into(optionFourImage);
        }
    }

    /**
     * Issues another load on the current interstitialAd. It calls show() only if the ad already
     * reports loaded at that moment; otherwise the showing is left to the listener's onAdLoaded.
     * Any exception is printed and swallowed, so the caller's flow continues.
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


    @Override
    public void onBackPressed() {
        // With the back-ad flag at "1", closing waits for an ad or for the full-image route. Any
        // other value finishes at once.
        if (myprefrence.getBackAdFlag().equals("1")) {
            // The loading dialog stays up until one of the routes below dismisses it.
            Dialog dialog= myprefrence.showLoadingDialog(MusicActivity.this);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // A new ad object is built on each back press, so an earlier ad and its listener are
            // not reused.
            interstitialAd = new InterstitialAd(MusicActivity.this);
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // Ad route: the activity finishes and the dialog is dismissed only when the ad is
                // closed or fails to load. Leaving the screen therefore depends on one of those
                // callbacks arriving.
                if (myprefrence.getAdmobFlag().equals("1")) {
                    loadInterstitialAd();
                    // The listener is attached after the load calls above. Its onAdLoaded shows
                    // the ad once it is ready, and closing that ad then triggers onAdClosed.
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
                    // Non-ad route: currentScreen is set to "back_acti" before FullImageActivity
                    // starts. The dialog is dismissed right here, because no ad callback will do
                    // it.
                    if (myprefrence.getFullImageFlag().equals("1")) {
                        myprefrence.currentScreen="back_acti";
                        startActivity(new Intent(MusicActivity.this, FullImageActivity.class));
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
        setContentView(R.layout.activity_music);
        // The players must exist before setupClickListeners, whose handlers call isPlaying on them
        // at the first tap.
        playerOne = MediaPlayer.create(this, R.raw.s_one_animation);
        playerTwo = MediaPlayer.create(this, R.raw.s_two_animation);
        playerThree = MediaPlayer.create(this, R.raw.s_three_animation);
        playerFour = MediaPlayer.create(this, R.raw.s_four_animation);
        loadImages();
        setupClickListeners();
    }

    /**
     * Releases the four players, so no sound goes on after the screen has closed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each field holds the latest player, including any recreated by a click handler. The
        // instances those handlers replaced were already released there.
        playerOne.release();
        playerTwo.release();
        playerThree.release();
        playerFour.release();
    }

}
