/*
 * A static holder for string flags, ad unit ids and the promo link, plus helpers that every screen
 * uses: a non-cancelable loading dialog, opening the promo link, a random integer and a bounce
 * interpolator. Each flag field backs several getters with different names, so assigning one field
 * changes what all of its aliases return. Callers treat a flag as on only when it equals "1", and
 * with every default set to "0", the ad and full-image paths stay off.
 */
package com.syvivan.playwithfungamesforusers.MixActivity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Window;
import android.view.animation.Interpolator;

import com.syvivan.playwithfungamesforusers.R;

import java.util.Random;

/**
 * Settings and helpers shared by the screens. A setting is on when it is "1". No ad or promo
 * service runs here, so every setting is off and the ad unit ids are empty.
 */
public class myprefrence {

    /**
     * This flag is read through getAdsEnabled and its aliases, and it gates the native, banner and
     * interstitial ads in EasyandHardActivity.
     */
    public static String adsSetting = "0";
    /**
     * This flag decides whether EasyandHardActivity's back press shows a dialog and possibly an ad
     * before finishing.
     */
    public static String backAdSetting = "0";
    /**
     * When "1", StartActivity, TicTocMainActivity and the maths back path open FullImageActivity
     * with a currentScreen tag instead of going on directly.
     */
    public static String fullImageSetting = "0";
    /**
     * When "1", the promo ImageView in EasyandHardActivity is made visible.
     */
    public static String promoImageSetting = "0";
    /**
     * Read through getPlayFlag. EasyandHardActivity.play behaves the same whatever its value.
     */
    public static String playSetting = "0";
    public static String clickAdSetting = "0";
    public static String directOpenSetting = "0";
    public static String startAdSetting = "0";
    public static String playAdSetting = "0";

    public static String nativeId = "";
    public static String bannerId = "";
    public static String interstitialId = "";

    /** The link the promo images open: the app's own store listing. */
    public static String promoLink = "https://play.google.com/store/apps/details?id=com.syvivan.playwithfungamesforusers";

    /** Tag of the screen that opened FullImageActivity; its close button goes on by it. */
    public static String currentScreen;

    public static String getAdsEnabled() { return adsSetting; }
    public static String getAdmobStatus() { return adsSetting; }
    public static String getAdsFlag() { return adsSetting; }
    public static String getAdmobFlag() { return adsSetting; }
    public static String getAdStatus() { return adsSetting; }

    public static String getBackAdEnabled() { return backAdSetting; }
    public static String getBackAdStatus() { return backAdSetting; }
    public static String getBackAdFlag() { return backAdSetting; }
    public static String getBackDialogStatus() { return backAdSetting; }

    public static String getFullImageEnabled() { return fullImageSetting; }
    public static String getFullImageStatus() { return fullImageSetting; }
    public static String getFullImageFlag() { return fullImageSetting; }
    public static String getFullImageAdStatus() { return fullImageSetting; }

    public static String getPromoEnabled() { return promoImageSetting; }
    public static String getCustomBannerStatus() { return promoImageSetting; }
    public static String getCustomBannerEnabled() { return promoImageSetting; }
    public static String getBannerImageFlag() { return promoImageSetting; }
    public static String getCustomAdStatus() { return promoImageSetting; }
    public static String getBannerOneFlag() { return promoImageSetting; }
    public static String getBannerOneStatus() { return promoImageSetting; }

    public static String getPlayFlag() { return playSetting; }
    public static String getClickAdStatus() { return clickAdSetting; }
    public static String getDirectOpenStatus() { return directOpenSetting; }
    public static String getStartAdFlag() { return startAdSetting; }
    public static String getPlayAdFlag() { return playAdSetting; }

    public static String getNativeAdId() { return nativeId; }
    public static String getNativeId() { return nativeId; }
    public static String getBannerAdId() { return bannerId; }
    public static String getBannerId() { return bannerId; }
    public static String getInterstitialAdId() { return interstitialId; }
    public static String getInterstitialId() { return interstitialId; }

    /**
     * Builds, shows and returns a titleless dialog with the loading layout. Because it cannot be
     * cancelled, the caller must keep the returned Dialog and later pass it to
     * dismissProgressDialog.
     */
    public static Dialog showProgressDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.mix_dialog_loading);
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    /**
     * These three aliases all produce the same kind of dialog.
     */
    public static Dialog showAdDialog(Context context) { return showProgressDialog(context); }
    public static Dialog showLoadingDialog(Context context) { return showProgressDialog(context); }
    public static Dialog showBackDialog(Context context) { return showProgressDialog(context); }

    public static void dismissProgressDialog(Dialog dialog) {
        // The isShowing check means a second dismiss does nothing. A null dialog throws
        // NullPointerException here.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * These four aliases all delegate to dismissProgressDialog.
     */
    public static void dismissAdDialog(Dialog dialog) { dismissProgressDialog(dialog); }
    public static void dismissDialog(Dialog dialog) { dismissProgressDialog(dialog); }
    public static void dismissLoadingDialog(Dialog dialog) { dismissProgressDialog(dialog); }
    public static void dismissBackDialog(Dialog dialog) { dismissProgressDialog(dialog); }

    public static void openPromo(Context context) {
        // An ACTION_VIEW intent lets the system choose the app that handles the link. If no app
        // does, startActivity throws ActivityNotFoundException, which is not caught here.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(promoLink)));
    }

    /**
     * These eight aliases all open the same promo link.
     */
    public static void openCustomBanner(Context context) { openPromo(context); }
    public static void openAdLink(Context context) { openPromo(context); }
    public static void openImageAd(Context context) { openPromo(context); }
    public static void openBannerAd(Context context) { openPromo(context); }
    public static void onBannerOneClick(Context context) { openPromo(context); }
    public static void onBannerTwoClick(Context context) { openPromo(context); }
    public static void openCustomAd(Context context) { openPromo(context); }
    public static void openBannerOne(Context context) { openPromo(context); }

    /** A random number from min to max, both included. */
    public static int randomInt(int min, int max) {
        // nextInt(max - min + 1) yields 0..max-min, and adding min shifts that range: randomInt(3,
        // 5) draws 0..2 and returns 3, 4 or 5. max must be at least min, or nextInt gets a bound
        // of 0 or less and throws IllegalArgumentException. A new Random is created on every call.
        return new Random().nextInt(max - min + 1) + min;
    }

    /** A damped bounce: overshoots and settles at 1, reached exactly at the end. */
    public static class MyBounceInterpolator implements Interpolator {
        /**
         * This divides time in the decay exponent, so a larger amplitude makes the wobble fade
         * more slowly.
         */
        private final double amplitude;
        /**
         * This is the angular rate of the cosine, in radians per unit of time.
         */
        private final double frequency;

        public MyBounceInterpolator(double amplitude, double frequency) {
            this.amplitude = amplitude;
            this.frequency = frequency;
        }

        @Override
        public float getInterpolation(float time) {
            // At time 0 the product is 1·1·1, so the result is 0. At time 1 the (1 - time) factor
            // is 0, so the result is exactly 1. In between, a negative cosine pushes the result
            // past 1: with amplitude 0.2 and frequency 20, time 0.2 gives e^-1 ≈ 0.368, cos(4) ≈
            // -0.654 and a factor of 0.8, so the result is about 1.19.
            return (float) (1 - Math.pow(Math.E, -time / amplitude) * Math.cos(frequency * time) * (1 - time));
        }
    }
}
