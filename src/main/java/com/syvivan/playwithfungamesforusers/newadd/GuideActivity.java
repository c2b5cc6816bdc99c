/*
 * Shows one of five guide texts, in English or Hindi, and surrounds it with ads. The choice comes
 * from two static strings that other screens set. onCreate loads the layout, then init picks the
 * text. When the ad status flag is "1", onCreate also requests a native ad into a template and
 * adds a banner; a separate image banner has its own flag. The back button and speaking() each put
 * a fresh interstitial into the shared interstitialAd field. With ads on, they leave the next step
 * (finishing, or starting AllStartActivity) to listener callbacks; otherwise they move on at once,
 * possibly through FullImageActivity. Screen tags are written into static fields of
 * HomeOneActivity and myprefrence, and guideWord is a static view other code can reach.
 */
package com.syvivan.playwithfungamesforusers.newadd;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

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

/**
 * A guide screen whose content depends only on static state read in init. Its navigation depends
 * on string flags read from myprefrence each time they are needed, so flag changes take effect on
 * the next call.
 */
public class GuideActivity extends AppCompatActivity {
    /**
     * Created and added to banner_container only when the ad status flag is "1" in onCreate;
     * otherwise it stays null.
     */
    AdView adView;
    /**
     * Replaced by a new instance on every back press and every speaking() call, and never set in
     * onCreate. loadInterstitial and the listeners' onAdLoaded overrides read it through this
     * field, so they act on the newest instance.
     */
    InterstitialAd interstitialAd;
    /**
     * Static, so it refers to the TextView of whichever GuideActivity ran init last. It stays set
     * after that activity is destroyed.
     */
    public static TextView guideWord;
    /**
     * Overlay that speaking() shows while waiting for an interstitial or the next screen; it is
     * looked up in onCreate, so speaking() needs onCreate to have run first.
     */
    RelativeLayout progressLayout;
    /**
     * Native ad template view; onCreate makes it visible when ads are on, and the loader's
     * callback fills it.
     */
    TemplateView template;
    /**
     * Must run after setContentView, because every findViewById here needs the inflated layout.
     * Only guideWord is kept; the text goes into it through setText, chosen by the two static
     * strings below.
     */
    private void init() {
        RelativeLayout layout = findViewById(R.id.rill);
        CardView cardView = findViewById(R.id.card);
        guideWord = findViewById(R.id.guide_word);
        RelativeLayout layout2 = findViewById(R.id.btn_speck);
        TextView textView = findViewById(R.id.txt_sp);

        // A String switch compares with equals(). A null selectedOption throws
        // NullPointerException here, and any value outside "1" to "5" sets no text, leaving
        // whatever the layout holds.
        switch (FiveButtonActivity.selectedOption){
            case "1":
                // Each case checks language the same way: "English" or "Hindi" picks a text; any
                // other value sets nothing, and a null language throws NullPointerException.
                // Example: selectedOption "3" with language "Hindi" runs only the setText in the
                // else-if branch of case "3".
                if (HindiEnglishActivity.language.equals("English")){
                    guideWord.setText("Gaming tools provide developers and others in the industry a variety of functionalities to aid in game development, design, and marketing. There is much more to it than choosing a game engine and creating 3D models, and gaming tools can help fill in some of those gaps. App development environments, asset exchanges, and even streaming services can all help create a game or a business around gaming. Gaming tools can help with coding, controller support, and even AI. Potentially highly specialized gaming tools can help with niche problems that crop up while working in the video game industry.");
                }else if (HindiEnglishActivity.language.equals("Hindi")){
                    guideWord.setText("\u0917\u0947\u092e\u093f\u0902\u0917 \u091f\u0942\u0932 \u0917\u0947\u092e \u0921\u0947\u0935\u0932\u092a\u092e\u0947\u0902\u091f, \u0921\u093f\u091c\u093c\u093e\u0907\u0928 \u0914\u0930 \u092e\u093e\u0930\u094d\u0915\u0947\u091f\u093f\u0902\u0917 \u092e\u0947\u0902 \u0938\u0939\u093e\u092f\u0924\u093e \u0915\u0947 \u0932\u093f\u090f \u0909\u0926\u094d\u092f\u094b\u0917 \u092e\u0947\u0902 \u0921\u0947\u0935\u0932\u092a\u0930\u094d\u0938 \u0914\u0930 \u0905\u0928\u094d\u092f \u0932\u094b\u0917\u094b\u0902 \u0915\u094b \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u092a\u094d\u0930\u0915\u093e\u0930 \u0915\u0940 \u0915\u093e\u0930\u094d\u092f\u0915\u094d\u0937\u092e\u0924\u093e \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u0947 \u0939\u0948\u0902\u0964 \u0917\u0947\u092e \u0907\u0902\u091c\u0928 \u091a\u0941\u0928\u0928\u0947 \u0914\u0930 3D \u092e\u0949\u0921\u0932 \u092c\u0928\u093e\u0928\u0947 \u0915\u0940 \u0924\u0941\u0932\u0928\u093e \u092e\u0947\u0902 \u0907\u0938\u092e\u0947\u0902 \u092c\u0939\u0941\u0924 \u0915\u0941\u091b \u0939\u0948, \u0914\u0930 \u0917\u0947\u092e\u093f\u0902\u0917 \u091f\u0942\u0932 \u0909\u0928 \u0915\u0941\u091b \u0905\u0902\u0924\u0930\u093e\u0932\u094b\u0902 \u0915\u094b \u092d\u0930\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u0910\u092a \u0921\u0947\u0935\u0932\u092a\u092e\u0947\u0902\u091f \u090f\u0928\u0935\u093e\u092f\u0930\u0928\u092e\u0947\u0902\u091f, \u090f\u0938\u0947\u091f \u090f\u0915\u094d\u0938\u091a\u0947\u0902\u091c \u0914\u0930 \u092f\u0939\u093e\u0902 \u0924\u0915 \u200b\u200b\u200b\u200b\u0915\u093f \u0938\u094d\u091f\u094d\u0930\u0940\u092e\u093f\u0902\u0917 \u0938\u0947\u0935\u093e\u090f\u0902 \u0938\u092d\u0940 \u0917\u0947\u092e\u093f\u0902\u0917 \u0915\u0947 \u0906\u0938\u092a\u093e\u0938 \u0917\u0947\u092e \u092f\u093e \u092c\u093f\u091c\u0928\u0947\u0938 \u092c\u0928\u093e\u0928\u0947 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u0940 \u0939\u0948\u0902\u0964 \u0917\u0947\u092e\u093f\u0902\u0917 \u091f\u0942\u0932 \u0915\u094b\u0921\u093f\u0902\u0917, \u0915\u0902\u091f\u094d\u0930\u094b\u0932\u0930 \u0938\u092a\u094b\u0930\u094d\u091f \u0914\u0930 \u092f\u0939\u093e\u0902 \u0924\u0915\u0915\u093f AI \u092e\u0947\u0902 \u092d\u0940 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u0938\u0902\u092d\u093e\u0935\u093f\u0924 \u0930\u0942\u092a \u0938\u0947 \u0905\u0924\u094d\u092f\u0927\u093f\u0915 \u0935\u093f\u0936\u093f\u0937\u094d\u091f \u0917\u0947\u092e\u093f\u0902\u0917 \u091f\u0942\u0932 \u0935\u0940\u0921\u093f\u092f\u094b \u0917\u0947\u092e \u0909\u0926\u094d\u092f\u094b\u0917 \u092e\u0947\u0902 \u0915\u093e\u092e \u0915\u0930\u0924\u0947 \u0938\u092e\u092f \u0906\u0928\u0947 \u0935\u093e\u0932\u0940 \u0935\u093f\u0936\u093f\u0937\u094d\u091f \u0938\u092e\u0938\u094d\u092f\u093e\u0913\u0902 \u092e\u0947\u0902 \u092e\u0926\u0926 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964");
                }
                // Without this break, case "1" would fall through into case "2" and its text would
                // overwrite this one; the same holds for every break below.
                break;
            case "2":
                if (HindiEnglishActivity.language.equals("English")){
                    // The pieces are joined with +, and each "\n" starts a new line in the
                    // TextView, so the list items below appear one per line.
                    guideWord.setText("Game Tools is a function built into the Operating System of Samsung Phones and Tablets running Android OS 7 and higher. It's designed to let you record and share screenshots of your most epic game-play. Post videos and photos to your social feeds to show off your best run through, or help others find easter eggs. \n" +
                            "Game Tools will appear in the navigation bar to allow you to quickly access the following functions:\n" +
                            "Record: Save a video of your gameplay\n" +
                            "Screenshot: Take a photo of your gameplay\n" +
                            "Navigation button lock: Keep the navigation buttons turned off during gameplay so you don't accidentally exit out\n" +
                            "Calls and notifications: Options to minimise caller notifications, or turn off most notifications while you're playing\n" +
                            "Block during game: Stop the Bixby/Home buttons from working and turn off Auto Brightness while you're in a game");
                }else if (HindiEnglishActivity.language.equals("Hindi")){
                    // Line breaks come from the \n escapes inside this single string, in place of
                    // the concatenated lines of the English branch.
                    guideWord.setText("\u0917\u0947\u092e \u091f\u0942\u0932\u094d\u0938 \u090f\u0902\u0921\u094d\u0930\u0949\u0907\u0921 \u0913\u090f\u0938 7 \u0914\u0930 \u0909\u091a\u094d\u091a\u0924\u0930 \u092a\u0930 \u091a\u0932\u0928\u0947 \u0935\u093e\u0932\u0947 \u0938\u0948\u092e\u0938\u0902\u0917 \u092b\u094b\u0928 \u0914\u0930 \u091f\u0948\u092c\u0932\u0947\u091f \u0915\u0947 \u0911\u092a\u0930\u0947\u091f\u093f\u0902\u0917 \u0938\u093f\u0938\u094d\u091f\u092e \u092e\u0947\u0902 \u0928\u093f\u0930\u094d\u092e\u093f\u0924 \u090f\u0915 \u092b\u093c\u0902\u0915\u094d\u0936\u0928 \u0939\u0948\u0964 \u092f\u0939 \u0906\u092a\u0915\u094b \u0905\u092a\u0928\u0947 \u0938\u092c\u0938\u0947 \u0936\u093e\u0928\u0926\u093e\u0930 \u0917\u0947\u092e-\u092a\u094d\u0932\u0947 \u0915\u0947 \u0938\u094d\u0915\u094d\u0930\u0940\u0928\u0936\u0949\u091f \u0930\u093f\u0915\u0949\u0930\u094d\u0921 \u0915\u0930\u0928\u0947 \u0914\u0930 \u0938\u093e\u091d\u093e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0921\u093f\u091c\u093c\u093e\u0907\u0928 \u0915\u093f\u092f\u093e \u0917\u092f\u093e \u0939\u0948\u0964 \u0905\u092a\u0928\u093e \u0938\u0930\u094d\u0935\u0936\u094d\u0930\u0947\u0937\u094d\u0920 \u092a\u094d\u0930\u0926\u0930\u094d\u0936\u0928 \u0926\u093f\u0916\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092f\u093e \u0908\u0938\u094d\u091f\u0930 \u0905\u0902\u0921\u0947 \u0916\u094b\u091c\u0928\u0947 \u092e\u0947\u0902 \u0926\u0942\u0938\u0930\u094b\u0902 \u0915\u0940 \u092e\u0926\u0926 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0905\u092a\u0928\u0947 \u0938\u094b\u0936\u0932 \u092b\u0940\u0921 \u092a\u0930 \u0935\u0940\u0921\u093f\u092f\u094b \u0914\u0930 \u0924\u0938\u094d\u0935\u0940\u0930\u0947\u0902 \u092a\u094b\u0938\u094d\u091f \u0915\u0930\u0947\u0902\u0964\n\u0917\u0947\u092e \u091f\u0942\u0932\u094d\u0938 \u0928\u0947\u0935\u093f\u0917\u0947\u0936\u0928 \u092c\u093e\u0930 \u092e\u0947\u0902 \u0926\u093f\u0916\u093e\u0908 \u0926\u0947\u0902\u0917\u0947 \u0924\u093e\u0915\u093f \u0906\u092a \u0928\u093f\u092e\u094d\u0928\u0932\u093f\u0916\u093f\u0924 \u0915\u093e\u0930\u094d\u092f\u094b\u0902 \u0915\u094b \u091c\u0932\u094d\u0926\u0940 \u0938\u0947 \u090f\u0915\u094d\u0938\u0947\u0938 \u0915\u0930 \u0938\u0915\u0947\u0902:\n\u0930\u093f\u0915\u0949\u0930\u094d\u0921: \u0905\u092a\u0928\u0947 \u0917\u0947\u092e\u092a\u094d\u0932\u0947 \u0915\u093e \u0935\u0940\u0921\u093f\u092f\u094b \u0938\u0947\u0935 \u0915\u0930\u0947\u0902\n\u0938\u094d\u0915\u094d\u0930\u0940\u0928\u0936\u0949\u091f: \u0905\u092a\u0928\u0947 \u0917\u0947\u092e\u092a\u094d\u0932\u0947 \u0915\u0940 \u0924\u0938\u094d\u0935\u0940\u0930 \u0932\u0947\u0902\n\u0928\u0947\u0935\u093f\u0917\u0947\u0936\u0928 \u092c\u091f\u0928 \u0932\u0949\u0915: \u0917\u0947\u092e\u092a\u094d\u0932\u0947 \u0915\u0947 \u0926\u094c\u0930\u093e\u0928 \u0928\u0947\u0935\u093f\u0917\u0947\u0936\u0928 \u092c\u091f\u0928 \u092c\u0902\u0926 \u0930\u0916\u0947\u0902 \u0924\u093e\u0915\u093f \u0906\u092a \u0917\u0932\u0924\u0940 \u0938\u0947 \u092c\u093e\u0939\u0930 \u0928 \u0928\u093f\u0915\u0932 \u091c\u093e\u090f\u0902\n\u0915\u0949\u0932 \u0914\u0930 \u0938\u0942\u091a\u0928\u093e\u090f\u0902: \u0915\u0949\u0932\u0930 \u0938\u0942\u091a\u0928\u093e\u0913\u0902 \u0915\u094b \u0915\u092e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0935\u093f\u0915\u0932\u094d\u092a, \u092f\u093e \u091c\u092c \u0906\u092a \u0916\u0947\u0932 \u0930\u0939\u0947 \u0939\u094b\u0902 \u0924\u094b \u0905\u0927\u093f\u0915\u093e\u0902\u0936 \u0938\u0942\u091a\u0928\u093e\u090f\u0902 \u092c\u0902\u0926 \u0915\u0930 \u0926\u0947\u0902\n\u0917\u0947\u092e \u0915\u0947 \u0926\u094c\u0930\u093e\u0928 \u092c\u094d\u0932\u0949\u0915 \u0915\u0930\u0947\u0902: \u092c\u093f\u0915\u094d\u0938\u092c\u0940/\u0939\u094b\u092e \u092c\u091f\u0928 \u0915\u094b \u0915\u093e\u092e \u0915\u0930\u0928\u0947 \u0938\u0947 \u0930\u094b\u0915\u0947\u0902 \u0914\u0930 \u091c\u092c \u0906\u092a \u0917\u0947\u092e \u092e\u0947\u0902 \u0939\u094b\u0902 \u0924\u094b \u0911\u091f\u094b \u092c\u094d\u0930\u093e\u0907\u091f\u0928\u0947\u0938 \u0915\u094b \u092c\u0902\u0926 \u0915\u0930 \u0926\u0947\u0902");
                }
                // Ends case "2"; the same break rule holds for every case.
                break;
            case "3":
                if (HindiEnglishActivity.language.equals("English")){
                    // A blank line comes from two "\n" in a row; the items under the heading start
                    // with a space and end in symbol escapes, and show as written.
                    guideWord.setText("Fire GFX Tool: FPS Booster, Cleaner Free for customizing, optimize & minimize ping fire Mobile Battleground Graphic for low-end devices.\n" +
                            "Fire GFX Tool Free with advance settings unlock the FPS limit & minimize ping (No Ban / No Lag / Anti Lag).\n\n" +
                            "Note: This App Might Not Work On All Devices\n\n" +
                            "FEATURES\n" +
                            " Speed up internet connection\n" +
                            " CPU Turbo\n" +
                            " GPU Turbo\n" +
                            " RAM Boost\n" +
                            " Junk Cleaner\n" +
                            " Graphic (Very Smooth - HDR) \u2714\ufe0f\n" +
                            " Resolution (1280- 720p) \u2714\ufe0f\n" +
                            " Unlock Maximum FPS ( 60fps ) \u2714\ufe0f\n" +
                            " Style \u2714\n" +
                            " Shadow \u2714\ufe0f\n" +
                            " Graphics API \u2714\ufe0f");
                }else if (HindiEnglishActivity.language.equals("Hindi")){
                    // Same shape as the English branch, with its line breaks kept as \n escapes in
                    // one string.
                    guideWord.setText("\u092b\u093e\u092f\u0930 \u091c\u0940\u090f\u092b\u090f\u0915\u094d\u0938 \u091f\u0942\u0932: \u090f\u092b\u092a\u0940\u090f\u0938 \u092c\u0942\u0938\u094d\u091f\u0930, \u092a\u093f\u0902\u0917 \u092b\u093e\u092f\u0930 \u0915\u094b \u0905\u0928\u0941\u0915\u0942\u0932\u093f\u0924 \u0915\u0930\u0928\u0947, \u0905\u0928\u0941\u0915\u0942\u0932\u093f\u0924 \u0915\u0930\u0928\u0947 \u0914\u0930 \u0915\u092e \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u0915\u094d\u0932\u0940\u0928\u0930 \u092b\u094d\u0930\u0940 \u092e\u094b\u092c\u093e\u0907\u0932 \u092c\u0948\u091f\u0932\u0917\u094d\u0930\u093e\u0909\u0902\u0921 \u0917\u094d\u0930\u093e\u092b\u093f\u0915 \u0932\u094b-\u090f\u0902\u0921 \u0921\u093f\u0935\u093e\u0907\u0938 \u0915\u0947 \u0932\u093f\u090f\u0964\n\u0905\u0917\u094d\u0930\u093f\u092e \u0938\u0947\u091f\u093f\u0902\u0917\u094d\u0938 \u0915\u0947 \u0938\u093e\u0925 \u092b\u093e\u092f\u0930 \u091c\u0940\u090f\u092b\u090f\u0915\u094d\u0938 \u091f\u0942\u0932 \u092b\u094d\u0930\u0940 \u090f\u092b\u092a\u0940\u090f\u0938 \u0938\u0940\u092e\u093e \u0915\u094b \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0947\u0902 \u0914\u0930 \u092a\u093f\u0902\u0917 \u0915\u094b \u0915\u092e \u0915\u0930\u0947\u0902 (\u0928\u094b \u092c\u0948\u0928 / \u0928\u094b \u0932\u0948\u0917 / \u090f\u0902\u091f\u0940 \u0932\u0948\u0917)\u0964\n\n\u0928\u094b\u091f: \u092f\u0939 \u0910\u092a \u0938\u092d\u0940 \u0909\u092a\u0915\u0930\u0923\u094b\u0902 \u092a\u0930 \u0915\u093e\u092e \u0928\u0939\u0940\u0902 \u0915\u0930 \u0938\u0915\u0924\u093e \u0939\u0948\n\n\u0935\u093f\u0936\u0947\u0937\u0924\u093e\u090f\u0902\n \u0907\u0902\u091f\u0930\u0928\u0947\u091f \u0915\u0928\u0947\u0915\u094d\u0936\u0928 \u0915\u094b \u0917\u0924\u093f \u0926\u0947\u0902\n \u0938\u0940\u092a\u0940\u092f\u0942 \u091f\u0930\u094d\u092c\u094b\n \u091c\u0940\u092a\u0940\u092f\u0942 \u091f\u0930\u094d\u092c\u094b\n \u0930\u0948\u092e \u092c\u0942\u0938\u094d\u091f\n \u0915\u092c\u093e\u0921\u093c \u0938\u092b\u093c\u093e\u0908\u0915\u0930\u094d\u0924\u093e\n \u0917\u094d\u0930\u093e\u092b\u093f\u0915 (\u092c\u0939\u0941\u0924 \u091a\u093f\u0915\u0928\u093e - \u090f\u091a\u0921\u0940\u0906\u0930) \u2714\ufe0f\n \u0938\u0902\u0915\u0932\u094d\u092a (1280- 720p) \u2714\ufe0f\n \u0905\u0927\u093f\u0915\u0924\u092e \u090f\u092b\u092a\u0940\u090f\u0938 (60 \u090f\u092b\u092a\u0940\u090f\u0938) \u0905\u0928\u0932\u0949\u0915 \u0915\u0930\u0947\u0902 \u2714\ufe0f\n \u0936\u0948\u0932\u0940 \u2714\n \u091b\u093e\u092f\u093e \u2714\ufe0f\n \u0917\u094d\u0930\u093e\u092b\u093f\u0915\u094d\u0938 \u090f\u092a\u0940\u0906\u0908 \u2714\ufe0f");
                }
                // Ends case "3".
                break;
            case "4":
                if (HindiEnglishActivity.language.equals("English")){
                    // Case "4" text; its list of four features follows the heading after a blank
                    // line.
                    guideWord.setText("With Fire, Gfx Tool Free play FF without lag with low device 1GB, 1.5GB, or 2GB ram. you can change advance settings unlock the FPS limit, booster the game, cleaner device, and lowing ping (No Ban / No Lag / Anti Lag).\n" +
                            "What are waiting for! you can optimize graphic & minimize ping, if you have a low device for example 1GB ram you can fix lag fire-free now!\n\n" +
                            "FEATURES\n" +
                            "RAM Boost\n" +
                            "Junk Cleaner\n" +
                            "GPU/CPU Turbo\n" +
                            "Advanced Settings");
                }else if (HindiEnglishActivity.language.equals("Hindi")){
                    // Hindi text for case "4", stored as one escaped string with \n line breaks.
                    guideWord.setText("\u092b\u093e\u092f\u0930 \u0915\u0947 \u0938\u093e\u0925, Gfx \u091f\u0942\u0932 \u092b\u094d\u0930\u0940 \u092a\u094d\u0932\u0947 FF \u092c\u093f\u0928\u093e \u0932\u0948\u0917 \u0915\u0947 \u0915\u092e \u0921\u093f\u0935\u093e\u0907\u0938 1GB, 1.5GB, \u092f\u093e 2GB \u0930\u0948\u092e \u0915\u0947 \u0938\u093e\u0925\u0964 \u0906\u092a \u0905\u0917\u094d\u0930\u093f\u092e \u0938\u0947\u091f\u093f\u0902\u0917\u094d\u0938 \u0915\u094b \u092c\u0926\u0932 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u090f\u092b\u092a\u0940\u090f\u0938 \u0938\u0940\u092e\u093e \u0915\u094b \u0905\u0928\u0932\u0949\u0915 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u0917\u0947\u092e \u0915\u094b \u092c\u0942\u0938\u094d\u091f\u0930 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u0915\u094d\u0932\u0940\u0928\u0930 \u0921\u093f\u0935\u093e\u0907\u0938 \u0914\u0930 \u0932\u094b\u0907\u0902\u0917 \u092a\u093f\u0902\u0917 (\u0928\u094b \u092c\u0948\u0928 / \u0928\u094b \u0932\u0948\u0917 / \u090f\u0902\u091f\u0940 \u0932\u0948\u0917) \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964\n\u0915\u093f\u0938 \u092c\u093e\u0924 \u0915\u093e \u0907\u0902\u0924\u091c\u093c\u093e\u0930 \u0939\u0948! \u0906\u092a \u0917\u094d\u0930\u093e\u092b\u093f\u0915 \u0915\u094b \u0905\u0928\u0941\u0915\u0942\u0932\u093f\u0924 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u0914\u0930 \u092a\u093f\u0902\u0917 \u0915\u094b \u0915\u092e \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902, \u092f\u0926\u093f \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u0915\u092e \u0921\u093f\u0935\u093e\u0907\u0938 \u0939\u0948 \u0909\u0926\u093e\u0939\u0930\u0923 \u0915\u0947 \u0932\u093f\u090f 1GB \u0930\u0948\u092e \u0906\u092a \u0932\u0948\u0917 \u092b\u093e\u092f\u0930-\u092b\u094d\u0930\u0940 \u0915\u094b \u0905\u092d\u0940 \u0920\u0940\u0915 \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902!\n\n\u0935\u093f\u0936\u0947\u0937\u0924\u093e\u090f\u0902\n\u0930\u0948\u092e \u092c\u0942\u0938\u094d\u091f\n\u0915\u092c\u093e\u0921\u093c \u0938\u092b\u093c\u093e\u0908\u0915\u0930\u094d\u0924\u093e\n\u091c\u0940\u092a\u0940\u092f\u0942/\u0938\u0940\u092a\u0940\u092f\u0942 \u091f\u0930\u094d\u092c\u094b\n\u090f\u0921\u0935\u093e\u0902\u0938 \u0938\u0947\u091f\u093f\u0902\u0917");
                }
                // Ends case "4".
                break;
            case "5":
                if (HindiEnglishActivity.language.equals("English")){
                    // Case "5" has the longest English text, built from ten concatenated lines.
                    guideWord.setText("Bundles: This section has costumes for FF characters. Here, you can claim or exchange 10+ different color schemes, individually & collectively too. Hence, modification of your fighters is doable.\n" +
                            "Gun Skins: Similarly, FF guns, rifles, shotguns are also customizable by changing their appearances. It also offers 10+ choices free. If you want to destroy the enemies effectively, then utilize this handout.\n" +
                            "Gloowall Skin: Besides all, you have 20 effective utilities to provide defensive shelter to your players on the battlefield. Officially, they are attainable via FF diamonds, but you will not pay a single penny for them.\n" +
                            "VIP Pack: VIP Pack 1, VIP Pack 2 (Only Bundle), and VIP Pack 3 (All in One) are available at no cost.\n" +
                            "So, painlessly customize your dear game.\n" +
                            "The SF Tool: Version 7 is an ad-free app for Android devices.\n" +
                            "All the material is present into four groups.\n" +
                            "Also, passwords & root permissions are not compulsory to use it.\n" +
                            "This tool will save your money by donating freebies.\n" +
                            "Become a competent player after getting the pro elements.");
                }else if (HindiEnglishActivity.language.equals("Hindi")){
                    // Hindi text for case "5", set the same way as the other Hindi branches.
                    guideWord.setText("\u092c\u0902\u0921\u0932: \u0907\u0938 \u0916\u0902\u0921 \u092e\u0947\u0902 FF \u0935\u0930\u094d\u0923\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u0935\u0947\u0936\u092d\u0942\u0937\u093e \u0939\u0948\u0964 \u092f\u0939\u093e\u0902, \u0906\u092a \u0935\u094d\u092f\u0915\u094d\u0924\u093f\u0917\u0924 \u0914\u0930 \u0938\u093e\u092e\u0942\u0939\u093f\u0915 \u0930\u0942\u092a \u0938\u0947 \u092d\u0940 10+ \u0935\u093f\u092d\u093f\u0928\u094d\u0928 \u0930\u0902\u0917 \u092f\u094b\u091c\u0928\u093e\u0913\u0902 \u0915\u093e \u0926\u093e\u0935\u093e \u092f\u093e \u0935\u093f\u0928\u093f\u092e\u092f \u0915\u0930 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902\u0964 \u0907\u0938\u0932\u093f\u090f, \u0906\u092a\u0915\u0947 \u0938\u0947\u0928\u093e\u0928\u093f\u092f\u094b\u0902 \u0915\u093e \u0938\u0902\u0936\u094b\u0927\u0928 \u0938\u0902\u092d\u0935 \u0939\u0948\u0964\n\u0917\u0928 \u0938\u094d\u0915\u093f\u0928\u094d\u0938: \u0907\u0938\u0940 \u0924\u0930\u0939, \u090f\u092b\u090f\u092b \u0917\u0928, \u0930\u093e\u0907\u092b\u0932, \u0936\u0949\u091f\u0917\u0928 \u092d\u0940 \u0905\u092a\u0928\u0940 \u0909\u092a\u0938\u094d\u0925\u093f\u0924\u093f \u092c\u0926\u0932\u0915\u0930 \u0905\u0928\u0941\u0915\u0942\u0932\u0928 \u092f\u094b\u0917\u094d\u092f \u0939\u0948\u0902\u0964 \u092f\u0939 10+ \u0935\u093f\u0915\u0932\u094d\u092a \u092d\u0940 \u092e\u0941\u092b\u094d\u0924 \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0924\u093e \u0939\u0948\u0964 \u092f\u0926\u093f \u0906\u092a \u0926\u0941\u0936\u094d\u092e\u0928\u094b\u0902 \u0915\u094b \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0922\u0902\u0917 \u0938\u0947 \u0928\u0937\u094d\u091f \u0915\u0930\u0928\u093e \u091a\u093e\u0939\u0924\u0947 \u0939\u0948\u0902, \u0924\u094b \u0907\u0938 \u0939\u0948\u0902\u0921\u0906\u0909\u091f \u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0947\u0902\u0964\n\u0917\u094d\u0932\u0942\u0935\u093e\u0932 \u0938\u094d\u0915\u093f\u0928: \u0907\u0938\u0915\u0947 \u0905\u0932\u093e\u0935\u093e, \u0906\u092a\u0915\u0947 \u092a\u093e\u0938 \u092f\u0941\u0926\u094d\u0927 \u0915\u0947 \u092e\u0948\u0926\u093e\u0928 \u092e\u0947\u0902 \u0905\u092a\u0928\u0947 \u0916\u093f\u0932\u093e\u0921\u093c\u093f\u092f\u094b\u0902 \u0915\u094b \u0930\u0915\u094d\u0937\u093e\u0924\u094d\u092e\u0915 \u0906\u0936\u094d\u0930\u092f \u092a\u094d\u0930\u0926\u093e\u0928 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f 20 \u092a\u094d\u0930\u092d\u093e\u0935\u0940 \u0909\u092a\u092f\u094b\u0917\u093f\u0924\u093e\u090f\u0901 \u0939\u0948\u0902\u0964 \u0906\u0927\u093f\u0915\u093e\u0930\u093f\u0915 \u0924\u094c\u0930 \u092a\u0930, \u0935\u0947 \u090f\u092b\u090f\u092b \u0939\u0940\u0930\u0947 \u0915\u0947 \u092e\u093e\u0927\u094d\u092f\u092e \u0938\u0947 \u092a\u094d\u0930\u093e\u092a\u094d\u092f \u0939\u0948\u0902, \u0932\u0947\u0915\u093f\u0928 \u0906\u092a \u0909\u0928\u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u092a\u0948\u0938\u093e \u092d\u0940 \u0928\u0939\u0940\u0902 \u0926\u0947\u0902\u0917\u0947\u0964\n\u0935\u0940\u0906\u0908\u092a\u0940 \u092a\u0948\u0915: \u0935\u0940\u0906\u0908\u092a\u0940 \u092a\u0948\u0915 1, \u0935\u0940\u0906\u0908\u092a\u0940 \u092a\u0948\u0915 2 (\u0915\u0947\u0935\u0932 \u092c\u0902\u0921\u0932), \u0914\u0930 \u0935\u0940\u0906\u0908\u092a\u0940 \u092a\u0948\u0915 3 (\u0911\u0932 \u0907\u0928 \u0935\u0928) \u092c\u093f\u0928\u093e \u0915\u093f\u0938\u0940 \u0915\u0940\u092e\u0924 \u0915\u0947 \u0909\u092a\u0932\u092c\u094d\u0927 \u0939\u0948\u0902\u0964\n\u0924\u094b, \u0926\u0930\u094d\u0926 \u0930\u0939\u093f\u0924 \u0930\u0942\u092a \u0938\u0947 \u0905\u092a\u0928\u0947 \u092a\u094d\u0930\u093f\u092f \u0916\u0947\u0932 \u0915\u094b \u0905\u0928\u0941\u0915\u0942\u0932\u093f\u0924 \u0915\u0930\u0947\u0902\u0964\nSF \u091f\u0942\u0932: \u0938\u0902\u0938\u094d\u0915\u0930\u0923 7 Android \u0909\u092a\u0915\u0930\u0923\u094b\u0902 \u0915\u0947 \u0932\u093f\u090f \u090f\u0915 \u0935\u093f\u091c\u094d\u091e\u093e\u092a\u0928-\u092e\u0941\u0915\u094d\u0924 \u0910\u092a \u0939\u0948\u0964\n\u0938\u092d\u0940 \u0938\u093e\u092e\u0917\u094d\u0930\u0940 \u091a\u093e\u0930 \u0938\u092e\u0942\u0939\u094b\u0902 \u092e\u0947\u0902 \u092e\u094c\u091c\u0942\u0926 \u0939\u0948\u0964\n\u0938\u093e\u0925 \u0939\u0940, \u0907\u0938\u0915\u093e \u0909\u092a\u092f\u094b\u0917 \u0915\u0930\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f \u092a\u093e\u0938\u0935\u0930\u094d\u0921 \u0914\u0930 \u0930\u0942\u091f \u0905\u0928\u0941\u092e\u0924\u093f\u092f\u093e\u0902 \u0905\u0928\u093f\u0935\u093e\u0930\u094d\u092f \u0928\u0939\u0940\u0902 \u0939\u0948\u0902\u0964\n\u092f\u0939 \u091f\u0942\u0932 \u092e\u0941\u092b\u094d\u0924 \u0909\u092a\u0939\u093e\u0930 \u0926\u093e\u0928 \u0915\u0930\u0915\u0947 \u0906\u092a\u0915\u0947 \u092a\u0948\u0938\u0947 \u092c\u091a\u093e\u090f\u0917\u093e\u0964\n\u0938\u092e\u0930\u094d\u0925\u0915 \u0924\u0924\u094d\u0935 \u092a\u094d\u0930\u093e\u092a\u094d\u0924 \u0915\u0930\u0928\u0947 \u0915\u0947 \u092c\u093e\u0926 \u090f\u0915 \u0938\u0915\u094d\u0937\u092e \u0916\u093f\u0932\u093e\u0921\u093c\u0940 \u092c\u0928\u0947\u0902\u0964");
                }
                // The last case also breaks; since there is no default, an unknown option simply
                // leaves the switch.
                break;
        }
    }

    /**
     * Loads a new request into the instance that interstitialAd holds now and shows it only if it
     * reports loaded at this moment. Callers have already called loadAd once, so that instance
     * gets two load requests.
     */
    public void loadInterstitial() {
        // Any exception, such as a NullPointerException when the field is still null, is caught
        // and printed, and the caller goes on.
        try {
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
            // loadAd returns before loading finishes, so this check only passes for an ad already
            // loaded. In every other case, showing depends on the listener's onAdLoaded override.
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            }
        } catch (Exception e) {
            // The exception is printed only; nothing is retried or reported to the caller.
            e.printStackTrace();
        }
    }

    /**
     * super.onBackPressed() is never called, so the screen closes only through the explicit
     * finish() calls below. In the listener path it stays open until the onAdClosed or onAdFailedToLoad override runs.
     */
    @Override
    public void onBackPressed() {
        // Only the exact string "1" takes the ad path; any other value, including an empty string,
        // finishes the activity straight away in the else branch.
        if (myprefrence.getBackAdStatus().equals("1")) {
            // The dialog is dismissed either by the onAdClosed and onAdFailedToLoad overrides below or right after the
            // else branch. Every path that dismisses it also finishes this activity.
            final Dialog dialog = myprefrence.showLoadingDialog(GuideActivity.this);
            // This request goes only to the first loadAd call below; loadInterstitial builds its
            // own.
            AdRequest adRequest = new AdRequest.Builder().build();
            // A new instance replaces the shared field on every back press. The listener reads the
            // field, not a local, so its onAdLoaded override works on whatever instance the field holds
            // when it runs.
            interstitialAd = new InterstitialAd(this);

            // If setting the ad unit id throws, loadAd is skipped as well, the error is printed,
            // and the flow still reaches the status check below.
            try {
                interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
                interstitialAd.loadAd(adRequest);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A second flag, read separately from the back-ad flag, decides between waiting
                // for the interstitial and leaving right away.
                if (myprefrence.getAdStatus().equals("1")) {

                    // Runs before the listener below is attached, so callbacks reach the listener
                    // only if they fire after setAdListener returns.
                    loadInterstitial();
                    // This listener decides how the screen ends in the ad path: both onAdClosed
                    // and onAdFailedToLoad finish the activity.
                    interstitialAd.setAdListener(new AdListener() {
                        @Override
                        public void onAdClosed() {
                            // onAdClosed and onAdFailedToLoad end the screen the same way: finish first, then dismiss the
                            // dialog shown above.
                            GuideActivity.this.finish();

                            // Dismissed after finish(); finish() only schedules the activity's
                            // end, so the dialog can still be dismissed here.
                            myprefrence.dismissLoadingDialog(dialog);
                            // The superclass callback runs last, after this screen's own cleanup.
                            super.onAdClosed();

                        }

                        @Override
                        public void onAdFailedToLoad(int i) {
                            // A failed load ends the screen like a closed ad, so a missing ad
                            // never leaves the user stuck on the dialog.
                            GuideActivity.this.finish();

                            // The same dialog that onAdClosed would dismiss; only one of the two
                            // callbacks is expected per load.
                            myprefrence.dismissLoadingDialog(dialog);
                            // Passes the error code on to the superclass.
                            super.onAdFailedToLoad(i);
                        }

                        @Override
                        public void onAdLoaded() {
                            // Reads the field, not a captured instance, so an instance stored
                            // later by speaking() or another back press would be the one shown.
                            if (interstitialAd.isLoaded()) {
                                // Showing the ad leads, when it is closed, to onAdClosed above,
                                // which finishes the screen.
                                interstitialAd.show();

                            }

                            // Calls the default handler after the show attempt.
                            super.onAdLoaded();
                        }

                        @Override
                        public void onAdOpened() {
                            // No extra work when the ad opens; finishing waits for onAdClosed.
                            super.onAdOpened();

                        }
                    });
                } else {

                    // With ads off, a full-image flag of "1" inserts FullImageActivity before
                    // leaving. currentScreen is set first, so the static value is already in place
                    // when that activity starts.
                    if (myprefrence.getFullImageStatus().equals("1")) {
                        myprefrence.currentScreen = "back_acti";
                        Intent intent = new Intent(GuideActivity.this, FullImageActivity.class);
                        startActivity(intent);
                        // finish() after startActivity takes this screen off the back stack, so
                        // going back from FullImageActivity does not return here.
                        finish();
                    } else {
                        // Without the full-image flag, the screen just closes.
                        GuideActivity.this.finish();
                    }
                    // Runs after both branches above, so the dialog is dismissed exactly once in
                    // the no-ad path.
                    myprefrence.dismissLoadingDialog(dialog);
                }

            } catch (Exception e) {
                // An exception anywhere in this block is only printed; no finish or dismiss call
                // is made here.
                e.printStackTrace();
            }
        } else {
            // With the back-ad flag off, no dialog or ad is made and the screen closes at once.
            GuideActivity.this.finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup has to run before the content view is set.
        super.onCreate(savedInstanceState);
        // Inflates the layout that init and every findViewById below rely on.
        setContentView(R.layout.activity_guide);
        // Fills guideWord before any ad work, so the text does not wait on ad loading.
        init();

        // Kept in a field because speaking() toggles it later.
        progressLayout = findViewById(R.id.prelativ);
        template = findViewById(R.id.my_template);
        // This request is reused only by the banner at the end of the try block below; the native
        // loader builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Read again at the banner block, so each ad type checks the flag separately.
        if (myprefrence.getAdStatus().equals("1")) {
            // The template is shown before any native ad arrives. Its style and ad are set only
            // later, by the onUnifiedNativeAdLoaded override below.
            template.setVisibility(View.VISIBLE);

            // The native ad unit id comes from myprefrence; the builder is bound to this activity
            // as its context.
            AdLoader.Builder builder = new AdLoader.Builder(GuideActivity.this, myprefrence.getNativeId());
            // This callback gets each loaded native ad and hands it to the template that was made
            // visible above.
            builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                // never assigned, so the template gets no background color
                private ColorDrawable background;

                @Override
                public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                    // The style is rebuilt for each ad delivered, with the same background value
                    // every time.
                    NativeTemplateStyle styles = new NativeTemplateStyle.Builder().withMainBackgroundColor(background).build();
                    template.setStyles(styles);
                    // Setting the ad after the styles means it is drawn with the styles just
                    // applied.
                    template.setNativeAd(unifiedNativeAd);
                }
            });
            // Building the loader is what enables the loadAd call below.
            AdLoader adLoader = builder.build();

            // A single load request; if it fails, the template stays visible but without an ad.
            adLoader.loadAd(new AdRequest.Builder().build());
        }

        // Wraps the banner setup so an exception there is printed and the rest of onCreate,
        // including the image banner, still runs.
        try {
            if (myprefrence.getAdStatus().equals("1")) {

                // A new AdView is created on every onCreate, so a recreated activity gets its own
                // banner.
                adView = new AdView(GuideActivity.this);
                try {
                    // The inner try lets a failure to set the unit id be printed while size, load
                    // and layout steps still run.
                    adView.setAdUnitId(myprefrence.getBannerId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The smart banner size adapts its size to the screen width.
                adView.setAdSize(AdSize.SMART_BANNER);
                // Reuses the request built at the top of onCreate.
                adView.loadAd(adRequest);
                LinearLayout adsContainer = findViewById(R.id.banner_container);
                // The container is shown only when the ad flag is on; otherwise it keeps the
                // visibility from the layout.
                adsContainer.setVisibility(View.VISIBLE);
                adsContainer.addView(adView);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looked up whatever the flag, because the click listener below is attached in every case.
        ImageView oneImage = findViewById(R.id.banner_one);

        // Only "1" makes this image visible; any other value leaves the visibility the layout
        // gives it.
        if (myprefrence.getBannerOneStatus().equals("1")) {
            oneImage.setVisibility(View.VISIBLE);
        }

        // Attached whether or not the image was made visible above.
        oneImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // What happens on click is left to myprefrence.openBannerOne, which receives this
                // activity.
                myprefrence.openBannerOne(GuideActivity.this);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back to the front, such as on return from
        // AllStartActivity, and overwrites the "speck" tag set in speaking().
        HomeOneActivity.screenName = "englishhindi";

    }

    /**
     * Public, takes a single View, and returns void, which is the signature a layout's onClick
     * attribute requires. It moves on to AllStartActivity, possibly after an interstitial or
     * through FullImageActivity, and never finishes this activity.
     */
    public void speaking(View view) {
        // Set before anything else, so the tag is in place even if an exception comes later.
        HomeOneActivity.screenName = "speck";
        // The click sound plays before any ad work begins.
        SoundManager.playClickSound(GuideActivity.this);
        // progressLayout stays visible until the next activity has been started. In the listener path that
        // happens only inside the onAdClosed or onAdFailedToLoad override.
        progressLayout.setVisibility(View.VISIBLE);
        // Used only by the first loadAd below; loadInterstitial builds its own request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // As in onBackPressed, a fresh instance replaces the shared field. Any earlier listener's
        // onAdLoaded override will read this new instance from then on.
        interstitialAd = new InterstitialAd(this);
        // As in onBackPressed, a failure to set the unit id skips loadAd, gets printed, and does
        // not stop the method.
        try {
            interstitialAd.setAdUnitId(myprefrence.getInterstitialId());
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Only the exact string "1" takes the interstitial path; any other value moves on at
            // once.
            if (myprefrence.getAdStatus().equals("1")) {

                // Called before the listener below is attached, as in onBackPressed.
                loadInterstitial();
                // Here the callbacks start AllStartActivity and hide the overlay. Unlike the
                // back-press listener, they never call finish.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdClosed() {
                        // This screen stays on the back stack, so back from AllStartActivity
                        // returns here and onResume runs again.
                        startActivity(new Intent(GuideActivity.this, AllStartActivity.class));
                        // Hidden only after the start request, so the overlay stays up until then.
                        progressLayout.setVisibility(View.GONE);
                        super.onAdClosed();

                    }

                    @Override
                    public void onAdFailedToLoad(int i) {
                        // A failed load still leads to AllStartActivity, so the user is not left
                        // behind the overlay.
                        startActivity(new Intent(GuideActivity.this, AllStartActivity.class));
                        // Clears the overlay in the failure path as well.
                        progressLayout.setVisibility(View.GONE);

                        // Passes the error code on to the superclass.
                        super.onAdFailedToLoad(i);
                    }

                    @Override
                    public void onAdLoaded() {
                        // Reads the field, so it shows whichever instance is stored there when the
                        // ad finishes loading.
                        if (interstitialAd.isLoaded()) {
                            // Closing the shown ad triggers onAdClosed, which starts
                            // AllStartActivity.
                            interstitialAd.show();

                        }

                        // The default handler runs after the show attempt.
                        super.onAdLoaded();
                    }

                    @Override
                    public void onAdOpened() {
                        // Nothing is done on open; moving on waits for the ad to close.
                        super.onAdOpened();

                    }
                });
            }

             else {

                        // With ads off, a full-image flag of "1" sends the user to
                        // FullImageActivity with currentScreen set to "speckss" just before. Any
                        // other value goes straight to AllStartActivity.
                        if (myprefrence.getFullImageStatus().equals("1")) {
                            myprefrence.currentScreen = "speckss";
                            startActivity(new Intent(GuideActivity.this, FullImageActivity.class));
                            // Hidden right after starting the next screen, since in this path
                            // nothing waits for a callback.
                            progressLayout.setVisibility(View.GONE);

                        } else {
                            // Same destination as the ad callbacks, reached without waiting.
                            startActivity(new Intent(GuideActivity.this, AllStartActivity.class));
                            progressLayout.setVisibility(View.GONE);

                        }


            }

        } catch (Exception e) {
            // An exception is only printed; if it happens before any startActivity, progressLayout
            // stays visible.
            e.printStackTrace();
        }

    }
}
