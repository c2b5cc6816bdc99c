/*
 * Static helpers over two SharedPreferences files. "totalScore" holds coins under "AllScore" and
 * hearts under "AllStars", both defaulting to 0. "settings" holds "sound", which defaults to 1 so
 * a fresh install starts with sound on.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Coins and hearts are the running totals the maths game adds to (store "totalScore"). The sound
 * setting is 1 on, 0 off.
 */
public class GameStorage {

    public static int getCoins(Context context) {
        return context.getSharedPreferences("totalScore", Context.MODE_PRIVATE).getInt("AllScore", 0);
    }

    public static int getHearts(Context context) {
        return context.getSharedPreferences("totalScore", Context.MODE_PRIVATE).getInt("AllStars", 0);
    }

    public static int getSoundSetting(Context context) {
        return context.getSharedPreferences("settings", Context.MODE_PRIVATE).getInt("sound", 1);
    }

    public static void saveSoundSetting(Context context, int sound) {
        SharedPreferences.Editor editor = context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit();
        editor.putInt("sound", sound);
        // apply writes to disk in the background but updates the in-memory values at once, so an
        // immediate getSoundSetting already sees the new value.
        editor.apply();
    }
}
