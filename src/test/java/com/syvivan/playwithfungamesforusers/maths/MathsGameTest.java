/*
 * Robolectric tests for the maths game: menu and mode choice, play through twelve questions, the
 * end dialog, stored coins and scores, the results graph, the help screen and the question, answer
 * and mix generators. The screens share state through static fields on myprefrence and
 * EasyandHardActivity, so setUp resets ads off and plus in easy mode before each test. Helpers
 * answer a question by working out its result with eval from the question text. They then click a
 * matching or a non-matching option and idle the main looper so the game moves on.
 */
package com.syvivan.playwithfungamesforusers.maths;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.syvivan.playwithfungamesforusers.Maths.EasyandHardActivity;
import com.syvivan.playwithfungamesforusers.Maths.GraphActivity;
import com.syvivan.playwithfungamesforusers.Maths.HelpActivity;
import com.syvivan.playwithfungamesforusers.Maths.MathsGameActivity;
import com.syvivan.playwithfungamesforusers.Maths.MenuActivity;
import com.syvivan.playwithfungamesforusers.MixActivity.GameStorage;
import com.syvivan.playwithfungamesforusers.MixActivity.myprefrence;
import com.syvivan.playwithfungamesforusers.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import engine.maths.game.generator.AnswerGenerator;
import engine.maths.game.generator.MixBuilder;
import engine.maths.game.generator.QuestionGenerator;
import engine.maths.game.model.ScoreRecord;
import engine.maths.game.storage.ScoreStore;
import engine.maths.game.storage.Storage;

@RunWith(RobolectricTestRunner.class)
public class MathsGameTest {
    /**
     * The four option views; choose and options always walk them in this order.
     */
    private static final int[] ANSWERS = {R.id.txtAnsOne, R.id.txtAnsTwo, R.id.txtAnsThree, R.id.txtAnsFour};
    /**
     * Matches a mix question of three whole numbers and two operators, such as "4 + 6 × 2 = ?".
     */
    private static final String MIX = "\\d+ [-+×÷] \\d+ [-+×÷] \\d+ = \\?";
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Gives every media player a short fake clip, so sounds the screens load have info to
        // play.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(250, 0));
        // Ads, back ads and the full image are off, so clicks start the next screen without
        // waiting on them.
        myprefrence.adsSetting = myprefrence.backAdSetting = myprefrence.fullImageSetting = "0";
        // Static choice read by the game screen when it is built straight from the test, with no
        // menu before it.
        EasyandHardActivity.gameType = "plus";
        EasyandHardActivity.mood = "easy";
    }

    @Test
    public void menuHardMinusOpensGame() {
        // Picks hard on a first menu; the fresh menu below must read that choice back.
        Robolectric.buildActivity(MenuActivity.class).setup().get().findViewById(R.id.btnHard).performClick();
        // The choice is saved: the next menu sends it on.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnMinus).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(EasyandHardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("hard", intent.getStringExtra("mood"));

        EasyandHardActivity play = Robolectric.buildActivity(EasyandHardActivity.class, intent).setup().get();
        // The Play handler is called directly rather than through a click.
        play.play(null);
        intent = shadowOf(play).getNextStartedActivity();
        assertEquals(MathsGameActivity.class.getName(), intent.getComponent().getClassName());
        MathsGameActivity game = Robolectric.buildActivity(MathsGameActivity.class, intent).setup().get();
        // The level shows as the question number out of twelve, starting at 1.
        assertEquals("1/12", text(game, R.id.txtLevel));
        String question = text(game, R.id.txtQuestion);
        assertTrue(question, question.contains(" - "));
        // One of the four options must equal the result eval works out from the question text.
        assertTrue(options(game).contains("" + eval(question)));
    }

    @Test
    public void menuWithAdsOnOpensTheGameWhenNoAdLoads() {
        myprefrence.adsSetting = "1";
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        menu.findViewById(R.id.btnPlus).performClick();
        // A zero-length idle runs only the tasks already due, among them the ad's no-fill reply
        // that starts the next screen.
        idle(0);
        Intent intent = shadowOf(menu).getNextStartedActivity();
        assertEquals(EasyandHardActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("plus", intent.getStringExtra("sign"));
    }

    @Test
    public void twelveAnswersEndTheGameAndReplayStartsAfresh() {
        MathsGameActivity game = Robolectric.buildActivity(MathsGameActivity.class).setup().get();
        // 8 right then 4 wrong: 80 coins, 4 stars.
        for (int i = 0; i < 12; i++) answer(game, i < 8);
        // The end dialog is the latest one shown after the twelfth answer.
        Dialog end = ShadowDialog.getLatestDialog();
        assertEquals("Coins:  80", text(end, R.id.txtScore));
        assertEquals("Correct answers:  8", text(end, R.id.txtCAns));
        assertEquals("Wrong answers:  4", text(end, R.id.txtWAns));

        // Replay resets the same activity to question 1 rather than opening a new one.
        end.findViewById(R.id.btnReplay).performClick();
        assertEquals("1/12", text(game, R.id.txtLevel));
        // Wrong and right by turns: 6 right, 60 coins, no star.
        for (int i = 0; i < 12; i++) answer(game, i % 2 == 1);
        // Coins add up over both games, 80 + 60 = 140, while hearts keep the first game's 4 stars,
        // since the second earned none.
        assertEquals(140, GameStorage.getCoins(ctx));
        assertEquals(4, GameStorage.getHearts(ctx));
        // Only one plus row is expected after two games, holding the second game's 6.
        assertArrayEquals(new String[][]{{"plus", "6"}}, new ScoreStore(ctx, null).getRecords());

        // The results button on the end dialog starts the graph screen, built below from that
        // intent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btnResult).performClick();
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class,
                shadowOf(game).getNextStartedActivity()).setup().get();
        // Gives the graph screen's timed work 3.5 seconds of looper time to fill its labels.
        idle(3500);
        // 6 of 12 shows as 50%.
        assertEquals("6/12\n50%", text(graph, R.id.sPlus));
        assertEquals("+", text(graph, R.id.bPlus));
    }

    @Test
    public void backRightAfterTheLastAnswerKeepsTheResultAndShowsNoDialog() {
        MathsGameActivity game = Robolectric.buildActivity(MathsGameActivity.class).setup().get();
        for (int i = 0; i < 11; i++) answer(game, true);
        // The last answer is chosen without idling, so back comes before the 2-second wait after
        // which the end dialog would show.
        choose(game, true);
        game.onBackPressed();
        idle(2000);
        assertNull(ShadowDialog.getLatestDialog());
        // All 12 right answers are still saved even though the game was left early.
        assertArrayEquals(new String[][]{{"plus", "12"}}, new ScoreStore(ctx, null).getRecords());
    }

    @Test
    public void resultsWithoutRecordsShowMessageAndCoinTotal() {
        // The coin total is read from the totalScore file under AllScore; with no score rows the
        // graph shows the message instead.
        new Storage(ctx, "totalScore").putInt("AllScore", 120);
        GraphActivity graph = Robolectric.buildActivity(GraphActivity.class).setup().get();
        assertEquals(ctx.getString(R.string.resultsNotAvailable), text(graph, R.id.txtMsg));
        assertEquals(View.VISIBLE, graph.findViewById(R.id.txtMsg).getVisibility());
        // The total appears only after a second of looper time.
        idle(1000);
        assertEquals("120", text(graph, R.id.txtTotalCoins));
        assertEquals(View.VISIBLE, graph.findViewById(R.id.txtTotalCoins).getVisibility());
    }

    @Test
    public void powerRootAndMixAskTheirQuestions() {
        for (String type : new String[]{"power", "root", "mix"}) {
            EasyandHardActivity.gameType = type;
            MathsGameActivity game = Robolectric.buildActivity(MathsGameActivity.class).setup().get();
            String question = text(game, R.id.txtQuestion);
            // Power and root questions hold one number, so stripping every non-digit leaves it;
            // for a root question on 49 that gives 49 and an expected answer of 7.
            int x = type.equals("mix") ? 0 : Integer.parseInt(question.replaceAll("\\D", ""));
            // Mix questions keep x at 0 and are worked out with eval instead.
            int expected = type.equals("power") ? x * x : type.equals("root") ? (int) Math.sqrt(x) : eval(question);
            assertTrue(question, type.equals("mix") ? question.matches(MIX) : question.endsWith(" = ?"));
            assertTrue(question, options(game).contains("" + expected));
        }
    }

    @Test
    public void helpShowsIntroAndOnlyPurchasedSections() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(text(help, R.id.viewOne).startsWith("Welcome to the maths game!"));
        // With no purchases only the intro section shows, and the other two stay invisible while
        // both images stay on screen.
        assertEquals(View.INVISIBLE, help.findViewById(R.id.viewTwo).getVisibility());
        assertEquals(View.INVISIBLE, help.findViewById(R.id.viewThree).getVisibility());
        assertTrue(help.findViewById(R.id.imgMix).isShown() && help.findViewById(R.id.imgMultiDiv).isShown());

        // commit writes at once, so the next HelpActivity built reads the purchase.
        ctx.getSharedPreferences("itemPurchased", Context.MODE_PRIVATE).edit().putBoolean("purchasedMix", true).commit();
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(text(help, R.id.viewThree).startsWith("A mix question"));
        assertTrue(help.findViewById(R.id.viewThree).isShown());
        // Once mix is bought its image view is gone from the layout, so findViewById gives null.
        assertNull(help.findViewById(R.id.imgMix));
        assertEquals(View.INVISIBLE, help.findViewById(R.id.viewTwo).getVisibility());

        ctx.getSharedPreferences("itemPurchased", Context.MODE_PRIVATE).edit().putBoolean("purchasedMultiplication", true).commit();
        help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        assertTrue(text(help, R.id.viewTwo).startsWith("Multiplication is"));
        assertTrue(help.findViewById(R.id.viewTwo).isShown());
        assertNull(help.findViewById(R.id.imgMultiDiv));
    }

    @Test
    public void generatorsKeepTheirRules() {
        // A null mood counts as easy, since the generator checks only for "hard".
        for (String mood : new String[]{"easy", "hard", null})
            for (int level = 0; level < 12; level++)
                for (int n = 0; n < 50; n++)
                    assertNotEquals(0, new QuestionGenerator("division", level, mood).getSecondNumber());
        // Takes the largest of 200 draws: easy level 11 reaches up to 70, easy level 0 only 15 and
        // hard level 0 up to 45.
        assertTrue(largest(11, "easy") > largest(0, "easy") && largest(0, "hard") > largest(0, "easy"));

        // Answers cover a negative, zero, one, a square and 1764, which is 42 squared, the largest
        // power answer at hard level 11; each set must hold four different numbers with the
        // correct one among them.
        for (int correct : new int[]{-12, 0, 1, 49, 1764})
            for (int n = 0; n < 50; n++) {
                int[] answers = new AnswerGenerator(correct).getAnswers();
                assertEquals(4, IntStream.of(answers).distinct().count());
                assertTrue(IntStream.of(answers).anyMatch(a -> a == correct));
            }

        // A hard mix builder makes twelve questions and their answers up front.
        MixBuilder mix = new MixBuilder(ctx, "hard");
        for (int i = 0; i < 12; i++) {
            String question = mix.getQuestions()[i];
            String[] t = question.split(" ");
            // Splitting on spaces puts the two operators at positions 1 and 3, and they must
            // differ.
            assertTrue(question, question.matches(MIX) && !t[1].equals(t[3]));
            assertEquals(question, eval(question), mix.getAnswers()[i]);
        }
    }

    @Test
    public void scoreStoreRemovesOnlyTheNamedType() {
        ScoreStore store = new ScoreStore(ctx, null);
        store.addRecord(new ScoreRecord("plus", 3));
        store.addRecord(new ScoreRecord("mix", 5));
        store.removeRecord("plus");
        assertArrayEquals(new String[][]{{"mix", "5"}}, store.getRecords());
    }

    private static int largest(int level, String mood) {
        // Plus sets firstNumber from 1 to 5 × bound, so the largest of 200 draws shows how far the
        // range reaches.
        return IntStream.range(0, 200).map(n -> new QuestionGenerator("plus", level, mood).getFirstNumber()).max().getAsInt();
    }

    /** Works out "a op b [op c] = ?": × and ÷ first, then + and -, each left to right. */
    private static int eval(String question) {
        // Drops brackets and the trailing " = ?", so the tokens alternate number, operator,
        // number.
        List<String> t = new ArrayList<>(Arrays.asList(question.replaceAll("[()]| = \\?", "").split(" ")));
        // Two passes give × and ÷ priority over + and -.
        for (String ops : new String[]{"×÷", "+-"})
            for (int i = 1; i < t.size(); ) {
                // Operators sit at odd positions; ones not in this pass are stepped over.
                if (!ops.contains(t.get(i))) { i += 2; continue; }
                int x = Integer.parseInt(t.get(i - 1)), y = Integer.parseInt(t.get(i + 1));
                String op = t.get(i);
                // ÷ is integer division, which is exact for the generator's whole quotients.
                int r = op.equals("×") ? x * y : op.equals("÷") ? x / y : op.equals("+") ? x + y : x - y;
                // The three tokens are replaced by their result, so i already points at the next
                // operator and stays put; 4 + 6 × 2 becomes 4 + 12 in the first pass and 16 in the
                // second.
                t.subList(i - 1, i + 2).clear();
                t.add(i - 1, "" + r);
            }
        return Integer.parseInt(t.get(0));
    }

    private static void answer(MathsGameActivity game, boolean right) {
        choose(game, right);
        // Two seconds lets the game's pause after an answer run out, so the next question or the
        // end dialog appears.
        idle(2000);
    }

    private static void choose(MathsGameActivity game, boolean right) {
        String correct = "" + eval(text(game, R.id.txtQuestion));
        for (int id : ANSWERS) {
            TextView option = game.findViewById(id);
            // right = true clicks the option equal to the result; false clicks the first option
            // that differs from it.
            if (option.getText().toString().equals(correct) == right) {
                option.performClick();
                return;
            }
        }
    }

    private static List<String> options(Activity game) {
        List<String> texts = new ArrayList<>();
        for (int id : ANSWERS) texts.add(text(game, id));
        return texts;
    }

    private static void idle(long millis) {
        // Moves the paused main looper clock forward, running every task due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
