/*
 * Drives the TicToc screens end to end under Robolectric. Each test builds a starting activity,
 * clicks through it, and follows every screen change with next(), which builds the target activity
 * from the intent the previous one started. click() presses a button by its exact text, and tap()
 * presses board cells by their string tags. board() and status() read the nine cells and the
 * status line back so the tests can assert on them.
 */
package com.syvivan.playwithfungamesforusers.tictoc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocChooseActivity;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocMainActivity;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocNameActivity;
import com.syvivan.playwithfungamesforusers.TicToc.TicTocTwoNameActivity;
import com.syvivan.playwithfungamesforusers.extraActivity.FullImageActivity;
import com.syvivan.playwithfungamesforusers.newadd.GameMenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class TicTocGameTest {

    @Before
    public void setUp() {
        // Robolectric's MediaPlayer shadow rejects data sources it has no media info for, so this
        // gives every source 250 ms of length and no preparation delay, letting any sound the
        // screens play load.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // These settings are static fields that outlive a test, so they are reset before each one;
        // the full-image test sets fullImageSetting to "1", which changes where the player choice
        // leads.
        myprefrence.adsSetting = "0";
        myprefrence.clickAdSetting = "0";
        myprefrence.directOpenSetting = "0";
        myprefrence.fullImageSetting = "0";
        myprefrence.promoImageSetting = "0";
    }

    // Starts the screen that `from` opened last, as Android does, checking it is `screen`.
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Takes the newest recorded start; if nothing was started the intent is null and the test
        // fails with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // setup() runs create, start and resume, so the layout is inflated and its views accept
        // clicks.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    // Clicks the shown button with this text.
    private static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) {
            // findViewsWithText matches case-insensitive substrings, so "X" would also find a view
            // reading "Next"; the exact text compare and the Button check pick the intended one,
            // and the first match wins.
            if (v instanceof Button && ((Button) v).getText().toString().equals(text)) {
                v.performClick();
                return;
            }
        }
        fail("no button " + text);
    }

    private static void tap(Activity game, int... cells) {
        for (int cell : cells) {
            // Cells carry their index 0 to 8 as a string tag and are clicked in the order given,
            // one move per number.
            game.getWindow().getDecorView().findViewWithTag(String.valueOf(cell)).performClick();
        }
    }

    // The board row by row, "-" for a free cell.
    private static String board(Activity game) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 9; i++) {
            CharSequence mark = ((Button) game.getWindow().getDecorView().findViewWithTag(String.valueOf(i))).getText();
            // Example: X in cell 0 and O in cell 4 give "X---O----".
            s.append(mark.length() == 0 ? "-" : mark);
        }
        return s.toString();
    }

    private static String status(Activity game) {
        return ((TextView) game.findViewById(R.id.tictoc_status)).getText().toString();
    }

    private static TicTocChooseActivity twoPlayerGame(TicTocTwoNameActivity names) {
        // button2 submits the names, and choosing X then makes player one play X.
        names.findViewById(R.id.button2).performClick();
        TicTocChooseActivity game = next(names, TicTocChooseActivity.class);
        click(game, "X");
        return game;
    }

    @Test
    public void twoPlayersFromGameMenuPlayUntilPlayerOneWins() {
        GameMenuActivity menu = Robolectric.buildActivity(GameMenuActivity.class).setup().get();
        menu.findViewById(R.id.ivplay).performClick();
        TicTocMainActivity main = next(menu, TicTocMainActivity.class);
        click(main, "Two players");
        TicTocTwoNameActivity names = next(main, TicTocTwoNameActivity.class);
        ((EditText) names.findViewById(R.id.playerone1)).setText("Ann");
        ((EditText) names.findViewById(R.id.playerone2)).setText("Bob");
        TicTocChooseActivity game = twoPlayerGame(names);
        assertEquals("Ann's turn (X)", status(game));

        // X takes 0, O takes 3, X takes 1, so O is to move.
        tap(game, 0, 3, 1);
        assertEquals("Bob's turn (O)", status(game));
        // O takes 4, then X takes 2 and completes the top row 0-1-2.
        tap(game, 4, 2);
        assertEquals("XXXOO----", board(game));
        assertEquals("Ann wins!", status(game));

        // A tap after the win changes neither the board nor the status.
        tap(game, 5);
        assertEquals("XXXOO----", board(game));
        assertEquals("Ann wins!", status(game));
    }

    @Test
    public void takenCellStaysFullBoardIsDrawReplayClears() {
        TicTocChooseActivity game = twoPlayerGame(
                Robolectric.buildActivity(TicTocTwoNameActivity.class).setup().get());
        // The second tap on the taken cell places nothing and does not pass the turn; with no
        // names typed, the players show as Player 1 and Player 2.
        tap(game, 0, 0);
        assertEquals("X--------", board(game));
        assertEquals("Player 2's turn (O)", status(game));

        // O1 X2 O4 X3 O5 X7 O6 X8 fill the board with no three in a line.
        tap(game, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals("XOXXOOOXX", board(game));
        assertEquals("Draw!", status(game));

        click(game, "Replay");
        assertEquals("---------", board(game));
        assertEquals("Player 1's turn (X)", status(game));
    }

    @Test
    public void computerAnswersEachMoveBlocksThenWins() {
        TicTocMainActivity main = Robolectric.buildActivity(TicTocMainActivity.class).setup().get();
        click(main, "One player");
        TicTocNameActivity name = next(main, TicTocNameActivity.class);
        ((EditText) name.findViewById(R.id.tictoc_player_name)).setText("Ann");
        click(name, "Next");
        TicTocChooseActivity game = next(name, TicTocChooseActivity.class);
        // The player takes O, so the computer plays X and answers right after each tap.
        click(game, "O");

        tap(game, 0);
        assertEquals("OX-------", board(game)); // no line yet: first free cell
        tap(game, 4);
        assertEquals("OX--O---X", board(game)); // blocks 0-4-8
        assertEquals("Ann's turn (O)", status(game));
        tap(game, 2);
        assertEquals("OXO-O-X-X", board(game)); // blocks 2-4-6
        tap(game, 3);
        assertEquals("OXOOO-XXX", board(game)); // completes 6-7-8 before blocking 3-4-5
        assertEquals("Computer wins!", status(game));
    }

    @Test
    public void fullImageSettingGoesThroughFullImageToNames() {
        // With this set to "1", the player choice first opens FullImageActivity, and closing it
        // continues to the name screen.
        myprefrence.fullImageSetting = "1";
        TicTocMainActivity main = Robolectric.buildActivity(TicTocMainActivity.class).setup().get();
        click(main, "One player");
        assertEquals("slected_player", myprefrence.currentScreen);
        FullImageActivity image = next(main, FullImageActivity.class);
        image.findViewById(R.id.close_img).performClick();
        next(image, TicTocNameActivity.class);
    }
}
