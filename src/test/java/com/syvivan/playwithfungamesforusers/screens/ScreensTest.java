/*
 * Robolectric tests that walk the app's screens by clicking real views and building each next
 * activity from the intent the last one started. nextScreen idles the main looper first, so click
 * work posted there has run, then checks the started class. click finds a view by content
 * description or shown text anywhere in the tree. Glide loads images off the main thread, so await
 * polls the looper until a drawable is set, and tearDown resets Glide between tests. Every
 * MediaPlayer made is recorded, so the music test can check each one's state.
 */
package com.syvivan.playwithfungamesforusers.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.syvivan.playwithfungamesforusers.MixActivity.PrivacyPolicyActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;
import com.syvivan.playwithfungamesforusers.newadd.AllStartActivity;
import com.syvivan.playwithfungamesforusers.newadd.FiveButtonActivity;
import com.syvivan.playwithfungamesforusers.newadd.GuideActivity;
import com.syvivan.playwithfungamesforusers.newadd.HindiEnglishActivity;
import com.syvivan.playwithfungamesforusers.newadd.HomeOneActivity;
import com.syvivan.playwithfungamesforusers.newadd.MusicActivity;
import com.syvivan.playwithfungamesforusers.newadd.MusicMenuActivity;
import com.syvivan.playwithfungamesforusers.newadd.SelectionGameActivity;
import com.syvivan.playwithfungamesforusers.newadd.SpeackActivity;
import com.syvivan.playwithfungamesforusers.ui.setting.SlideshowFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowTextToSpeech;

/** Home, guide, speech, music, settings and game selection screens, walked as the app joins them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {
    /**
     * Every MediaPlayer created during the test, in creation order, filled by the create listener.
     */
    private final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        myprefrence.adsSetting = "0";
        myprefrence.fullImageSetting = "0";
        // The ads, full image and start ad settings are all off, so clicks lead straight to the
        // next screen.
        myprefrence.startAdSetting = "0";
    }

    @After
    public void tearDown() {
        // Glide keeps a process-wide instance; tearing it down keeps one test's loads and cache
        // from reaching the next.
        Glide.tearDown();
    }

    @Test
    public void guideShowsChosenOptionInChosenLanguage() {
        // The Hindi check compares the opening characters of the guide text, written as escapes.
        assertTrue(guideText("Guide 3", "Hindi").startsWith("\u092b\u093e\u092f\u0930 \u091c\u0940\u090f\u092b\u090f\u0915\u094d\u0938"));
        assertTrue(guideText("Guide 1", "English").startsWith("Gaming tools provide developers"));
    }

    /**
     * Walks home, guide option, language, start screen and guide text, clicking by label at each
     * step; the option and language picked decide which text shows.
     */
    private String guideText(String option, String language) {
        HomeOneActivity home = Robolectric.buildActivity(HomeOneActivity.class).setup().get();
        home.findViewById(R.id.guide).performClick();
        FiveButtonActivity five = next(home, FiveButtonActivity.class);
        click(five, option);
        HindiEnglishActivity languages = next(five, HindiEnglishActivity.class);
        click(languages, language);
        AllStartActivity start = next(languages, AllStartActivity.class);
        // text_ is the start screen's button, and its label names the next action.
        start.findViewById(R.id.text_).performClick();
        return text(next(start, GuideActivity.class), R.id.guide_word);
    }

    @Test
    public void speakPlaysGuideTextThenStops() {
        // The static choices are set directly, so the guide screen opens without the menus before
        // it.
        FiveButtonActivity.selectedOption = "2";
        HindiEnglishActivity.language = "English";
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.findViewById(R.id.btn_speck).performClick();
        AllStartActivity start = next(guide, AllStartActivity.class);
        assertEquals("Start Speack", text(start, R.id.text_));
        start.findViewById(R.id.text_).performClick();
        SpeackActivity speak = next(start, SpeackActivity.class);

        View play = speak.findViewById(R.id.play);
        // Play stays unclickable until the speech engine reports ready.
        assertFalse(play.isClickable());
        // The screen first asks for a voice data check, which the test answers as passed.
        Intent check = shadowOf(speak).getNextStartedActivityForResult().intent;
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.getAction());
        shadowOf(speak).receiveResult(check, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        ShadowTextToSpeech tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
        // The test fires the init callback with SUCCESS, so the screen treats the engine as ready.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals("Play", text(speak, R.id.text_));
        assertTrue(play.isClickable());

        play.performClick();
        assertEquals("Stop", text(speak, R.id.text_));
        // The spoken text must be exactly what the guide screen showed.
        assertEquals(text(guide, R.id.guide_word), tts.getLastSpokenText());
        assertTrue(tts.getLastSpokenText().startsWith("Game Tools is a function"));
        play.performClick();
        assertEquals("Play", text(speak, R.id.text_));
        // A second click stops speech and puts the label back.
        assertTrue(tts.isStopped());
    }

    @Test
    public void musicSetFourShowsItsImagesAndOptionPlaysItsSoundUntilClosed() throws Exception {
        HomeOneActivity home = Robolectric.buildActivity(HomeOneActivity.class).setup().get();
        home.findViewById(R.id.music).performClick();
        MusicMenuActivity menu = next(home, MusicMenuActivity.class);
        click(menu, "Music 4");
        ActivityController<MusicActivity> screen = nextScreen(menu, MusicActivity.class);
        MusicActivity music = screen.get();
        ImageView main = music.findViewById(R.id.imge);
        ImageView option = music.findViewById(R.id.a1);
        await(main);
        await(option);
        // setFour is the pixel value both images of set 4 must hold at (1, 1).
        int setFour = 0xFFF4511E;
        // The main image is a GIF, so its first frame is read; the option image is a plain bitmap.
        assertEquals(setFour, ((GifDrawable) main.getDrawable()).getFirstFrame().getPixel(1, 1));
        assertEquals(setFour, ((BitmapDrawable) option.getDrawable()).getBitmap().getPixel(1, 1));

        MediaPlayer sound = null;
        for (MediaPlayer p : players) {
            // Picks this option's player out of all the players the screen made; if several match,
            // the last one wins.
            if (shadowOf(p).getSourceResId() == R.raw.s_one_animation) sound = p;
        }
        assertFalse(sound.isPlaying());
        option.performClick();
        assertTrue(sound.isPlaying());
        // Takes the screen through its full teardown.
        screen.pause().stop().destroy();
        for (MediaPlayer p : players) {
            // Every player except the click sounds must be released by then, which puts it in
            // state END.
            if (shadowOf(p).getSourceResId() != R.raw.click) assertEquals(ShadowMediaPlayer.State.END, shadowOf(p).getState());
        }
    }

    @Test
    public void settingsRateShareAndPolicy() {
        HomeOneActivity home = Robolectric.buildActivity(HomeOneActivity.class).setup().get();
        home.findViewById(R.id.ll_btn_Setting).performClick();
        SlideshowFragment settings = next(home, SlideshowFragment.class);
        // Rate and share both point to this package's store listing.
        String listing = "details?id=" + settings.getPackageName();

        settings.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate uses the market scheme, while the share text carries the web address of the same
        // listing.
        assertEquals("market://" + listing, rate.getDataString());

        settings.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/" + listing));

        settings.findViewById(R.id.btnPolicy).performClick();
        next(settings, PrivacyPolicyActivity.class);
    }

    @Test
    public void fullImageGameTagOpensSelectionGame() throws Exception {
        // Game_activ sends the full image close to the selection game.
        myprefrence.currentScreen = "Game_activ";
        FullImageActivity full = Robolectric.buildActivity(FullImageActivity.class).setup().get();
        full.findViewById(R.id.close_img).performClick();
        SelectionGameActivity game = next(full, SelectionGameActivity.class);
        ImageView gif = game.findViewById(R.id.banner_two);
        await(gif);
        assertTrue(gif.isShown());
        assertTrue(gif.getDrawable() instanceof GifDrawable);
    }

    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        return nextScreen(from, screen).get();
    }

    private static <T extends Activity> ActivityController<T> nextScreen(Activity from, Class<T> screen) {
        // Idling first runs click work posted to the main thread, so the started intent exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void click(Activity activity, String label) {
        View view = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        view.performClick();
    }

    private static View find(View view, String label) {
        // The content description is checked on every view and text only on TextViews;
        // String.valueOf turns a missing description into "null", which no label here matches.
        if (label.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && label.contentEquals(((TextView) view).getText())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            // Depth-first, so the first match in tree order is returned.
            if (found != null) return found;
        }
        return null;
    }

    private static void await(ImageView view) throws InterruptedException {
        // Polls for up to five seconds: each round runs main-thread work, where Glide sets the
        // drawable, then sleeps 20 ms so loading can go on in the background.
        for (long end = System.currentTimeMillis() + 5000; view.getDrawable() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(view.getDrawable());
    }
}
