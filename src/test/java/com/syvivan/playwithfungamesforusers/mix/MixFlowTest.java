/*
 * Robolectric tests of the app shell around the games: start screen to home, the exit prompt, the
 * sound setting, the full image screen and the back-press ad. The ads, full image and promo
 * settings are static fields turned off in setUp, and each test turns on only the one it needs.
 * The media info provider counts every sound loaded, so the tests can check how many click sounds
 * played.
 */
package com.syvivan.playwithfungamesforusers.mix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.syvivan.playwithfungamesforusers.Maths.MenuActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.ExitActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.GameStorage;
import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.MixActivity.StartActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;
import com.syvivan.playwithfungamesforusers.newadd.GameMenuActivity;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;
import com.syvivan.playwithfungamesforusers.ui.setting.SlideshowFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import engine.maths.game.storage.Storage;

@RunWith(RobolectricTestRunner.class)
public class MixFlowTest {
    /**
     * Number of sounds loaded in the current test, reset in setUp because the provider is static.
     */
    private int sounds;

    @Before
    public void setUp() {
        sounds = 0;
        ShadowMediaPlayer.setMediaInfoProvider(ds -> {
            sounds++;
            return new ShadowMediaPlayer.MediaInfo(250, 0);
        });
        myprefrence.adsSetting = "0";
        myprefrence.backAdSetting = "0";
        myprefrence.fullImageSetting = "0";
        myprefrence.promoImageSetting = "0";
        // Sound starts on in every test, so the counts do not depend on an earlier test.
        SoundManager.enableSound();
    }

    private static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * Fails unless a screen was started and it is of the expected class; returns its intent so the
     * next screen can be built from it.
     */
    private static Intent next(Activity a, Class<?> expected) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull(i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void playOpensHomeShowingTheMathsTotals() {
        StartActivity s = start(StartActivity.class, null);
        Storage totals = new Storage(s, "totalScore");
        // Written before the click, so home reads these totals when it is built.
        totals.putInt("AllScore", 42);
        totals.putInt("AllStars", 7);
        s.findViewById(R.id.mix_btn_play).performClick();
        // The Play click loads exactly one sound.
        assertEquals(1, sounds);

        HomeOneActivity home = start(HomeOneActivity.class, next(s, HomeOneActivity.class));
        assertEquals("42", ((TextView) home.findViewById(R.id.txtCoin)).getText().toString());
        assertEquals("7", ((TextView) home.findViewById(R.id.txtHeart)).getText().toString());
    }

    @Test
    public void homeBackAsksToExit_yesCloses_noGoesHome() {
        HomeOneActivity home = start(HomeOneActivity.class, null);
        home.onBackPressed();
        // Back finishes home at once and opens the exit prompt.
        assertTrue(home.isFinishing());
        Intent exit = next(home, ExitActivity.class);

        // The same exit intent builds two separate prompts, one for each answer.
        ExitActivity no = start(ExitActivity.class, exit);
        no.findViewById(R.id.mix_btn_no).performClick();
        next(no, HomeOneActivity.class);
        assertTrue(no.isFinishing());

        ExitActivity yes = start(ExitActivity.class, exit);
        yes.findViewById(R.id.mix_btn_yes).performClick();
        assertTrue(yes.isFinishing());
        // Yes starts nothing, so the app just closes.
        assertNull(shadowOf(yes).getNextStartedActivity());
    }

    @Test
    public void soundButtonSavesZeroThenOne_andMutesClicksAtZero() {
        SlideshowFragment settings = start(SlideshowFragment.class, null);
        // The sound setting defaults to 1, meaning on.
        assertEquals(1, GameStorage.getSoundSetting(settings));

        settings.findViewById(R.id.btnSound).performClick();
        assertEquals(0, GameStorage.getSoundSetting(settings));
        settings.findViewById(R.id.btnClose).performClick();
        // At 0 the close click loads no sound.
        assertEquals(0, sounds);

        settings.findViewById(R.id.btnSound).performClick();
        assertEquals(1, GameStorage.getSoundSetting(settings));
        // After switching back to 1 the count is one, so none of the clicks made while at 0
        // played.
        assertEquals(1, sounds);
    }

    private FullImageActivity closeFullImage(String tag) {
        // currentScreen tells the full image screen where closing goes.
        myprefrence.currentScreen = tag;
        FullImageActivity f = start(FullImageActivity.class, null);
        f.findViewById(R.id.close_img).performClick();
        assertTrue(f.isFinishing());
        return f;
    }

    @Test
    public void fullImageCloseFollowsCurrentScreen_andTapOpensPromo() {
        next(closeFullImage("home_game"), GameMenuActivity.class);
        next(closeFullImage("math_game"), MenuActivity.class);
        // back_acti closes without opening anything.
        assertNull(shadowOf(closeFullImage("back_acti")).getNextStartedActivity());

        myprefrence.currentScreen = "home_game";
        FullImageActivity f = start(FullImageActivity.class, null);
        // Tapping the image opens this app's store listing with a view intent and finishes the
        // screen.
        f.findViewById(R.id.full_img).performClick();
        Intent promo = shadowOf(f).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, promo.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + f.getPackageName(),
                promo.getDataString());
        assertTrue(f.isFinishing());
    }

    @Test
    public void fullImageSettingSendsPlayThroughTheImageToHome() {
        // With the full image on, Play passes through FullImageActivity before home.
        myprefrence.fullImageSetting = "1";
        StartActivity s = start(StartActivity.class, null);
        s.findViewById(R.id.mix_btn_play).performClick();
        FullImageActivity f = start(FullImageActivity.class, next(s, FullImageActivity.class));
        f.findViewById(R.id.close_img).performClick();
        next(f, HomeOneActivity.class);
    }

    @Test
    public void backAdSettingShowsLoadingDialogAndClosesScreen() {
        myprefrence.backAdSetting = "1";
        GameMenuActivity menu = start(GameMenuActivity.class, null);
        menu.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The loading dialog was made but is already closed when back returns, and the screen is
        // finishing by then.
        assertFalse(dialog.isShowing());
        assertTrue(menu.isFinishing());
    }
}
