/*
 * Clicks the home screen's game button with the static ads setting on and then off, and checks
 * when the game menu gets started. With ads on, nothing starts until the main looper runs the
 * pending ad reply. With ads off, the menu starts at once. The full image setting is turned off
 * first, so that screen never steps in between.
 */
package com.syvivan.playwithfungamesforusers.ads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.newadd.GameMenuActivity;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The interstitial gate: with ads on, the next screen waits for the ad's "no fill" answer. */
@RunWith(RobolectricTestRunner.class)
public class AdsGateTest {

    @Before
    public void setUp() {
        // Gives every media player a short fake clip, so players the screens create have media
        // info to load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        myprefrence.fullImageSetting = "0";
    }

    private ShadowActivity clickGame(String ads) {
        myprefrence.adsSetting = ads;
        HomeOneActivity home = Robolectric.buildActivity(HomeOneActivity.class).setup().get();
        home.findViewById(R.id.ll_btn_game).performClick();
        return shadowOf(home);
    }

    private static void assertOpensGameMenu(ShadowActivity home) {
        assertEquals(GameMenuActivity.class.getName(), home.getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void gameButtonOpensGameMenuAfterTheAdAnswersOnlyWithAdsOn() {
        ShadowActivity on = clickGame("1");
        // Right after the click nothing has started, because the next screen waits on the ad.
        assertNull(on.getNextStartedActivity());
        // Running the queued main-thread work delivers the ad reply, and that reply starts the
        // game menu.
        shadowOf(getMainLooper()).idle();
        assertOpensGameMenu(on);
        // the click loads twice; the pending load answers once
        assertNull(on.getNextStartedActivity());

        assertOpensGameMenu(clickGame("0"));
    }
}
