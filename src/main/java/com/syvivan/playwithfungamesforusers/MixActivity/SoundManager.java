/*
 * Keeps one process-wide Boolean that stays null until the first click sound, when it is read from
 * GameStorage. enableSound and disableSound change only this in-memory value and write nothing to
 * storage.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.content.Context;
import android.media.MediaPlayer;

import com.syvivan.playwithfungamesforusers.R;

/**
 * Plays the click sound when sound is on. On or off starts from GameStorage's sound setting;
 * enableSound and disableSound switch it.
 */
public class SoundManager {
    /**
     * A Boolean rather than a boolean, so that null can mean "not read yet".
     */
    private static Boolean soundOn;

    public static void enableSound() {
        soundOn = true;
    }

    public static void disableSound() {
        soundOn = false;
    }

    public static void playClickSound(Context context) {
        if (soundOn == null) {
            soundOn = GameStorage.getSoundSetting(context) == 1;
        }
        if (soundOn) {
            // Each click creates its own MediaPlayer, and the completion listener releases that
            // player once the sound has finished.
            MediaPlayer mediaPlayer = MediaPlayer.create(context, R.raw.click);
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            mediaPlayer.start();
        }
    }
}
