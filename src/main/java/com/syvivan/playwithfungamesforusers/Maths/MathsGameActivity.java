/*
 * Runs a twelve-question arithmetic quiz whose question kind comes from gameType and whose
 * difficulty input is mood, both read from EasyandHardActivity's static fields. onCreate binds the
 * views, opens the per-game Storage, and restoreState builds a 40-second GameTimer, restores any
 * saved progress and loads the first question. A tap goes through checkAns to onAnswerSelected,
 * which updates the shared counters (level, score, correctAnswers, wrongAnswers, streaks,
 * starCount), shows feedback, and after two seconds either loads the next question or ends the
 * round. Ending the round shows the results dialog, saves the correct-answer count and adds score
 * and stars to running totals. The timer is stopped while feedback or a dialog is up and on pause,
 * and started again per question and on resume.
 */
package com.syvivan.playwithfungamesforusers.Maths;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import engine.maths.game.generator.AnswerGenerator;
import engine.maths.game.generator.MixBuilder;
import engine.maths.game.generator.QuestionGenerator;
import engine.maths.game.storage.ScoreStore;
import engine.maths.game.storage.Storage;
import engine.maths.game.model.ScoreRecord;
import engine.maths.game.timer.GameTimer;
import engine.maths.game.timer.TimerListener;

import com.syvivan.playwithfungamesforusers.MixActivity.SoundManager;
import com.syvivan.playwithfungamesforusers.R;

/**
 * Implements TimerListener so the GameTimer created in restoreState can report ticks through
 * onTick and completion through onFinish.
 */
public class MathsGameActivity extends AppCompatActivity implements TimerListener {

    /**
     * gameType picks the question branch in loadQuestion ("mix", "plus", "minus", "division",
     * "multiply", "power" or "root") and also names the Storage; mood is passed to the question
     * builders and can be replaced by a saved value.
     */
    public String gameType, mood;
    /**
     * level is the zero-based index of the current question and is raised as soon as an answer is
     * tapped, so after the twelfth answer it is 12 and the level > 11 checks end the round; score
     * grows by 10 per correct answer.
     */
    public int level, score;

    private TextView questionText, answerOne, answerTwo, answerThree, answerFour, levelText, timerText;
    public TextView scoreText;
    /**
     * Set by loadQuestion and compared as text against the tapped option, so option labels must be
     * the plain Integer.toString form of their values.
     */
    private int correctAnswer;


    /**
     * Storage scoped to gameType; it must exist before restoreState reads the saved keys from it.
     */
    private Storage prefs;

    public ImageView backButton;

    /**
     * Parallel arrays filled only for the "mix" game type, indexed by level in loadQuestion, so
     * each needs at least twelve entries.
     */
    private String[] mixQuestions;
    private int[] mixAnswers;

    public GameTimer timer;

    private boolean pendingCoinReward;

    /**
     * Consecutive-outcome counters used by updateStarProgress; each is zeroed whenever the
     * opposite outcome occurs.
     */
    public int correctStreak, wrongStreak = 0,
            wrongAnswers, correctAnswers;
    /**
     * One star per two correct answers in a row, so twelve questions give at most six; it drives
     * animateResults and is added to AllStars.
     */
    private int starCount;

    /**
     * Holds the most recent exit dialog so a later call can cancel it; the end dialog is not
     * stored here.
     */
    public Dialog dialog;

    public boolean backPressed;



    @Override
    public void onCreate(Bundle saveInstance) {
        super.onCreate(saveInstance);

        setContentView(R.layout.activity_game____maths);

        // These static fields must already be set before this activity starts, since gameType is
        // dereferenced by the equals checks in restoreState and loadQuestion.
        gameType = EasyandHardActivity.gameType;
        mood = EasyandHardActivity.mood;

        // bindViews and initStorage must run before restoreState, which writes to scoreText and
        // reads from prefs.
        hideSystemUi();
        bindViews();
        initStorage();

        // Any Throwable from restoreState is only printed, so the screen stays open with whatever
        // state was set before the failure.
        try {
            restoreState();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void bindViews() {
        questionText = findViewById(R.id.txtQuestion);
        answerOne = findViewById(R.id.txtAnsOne);
        answerTwo = findViewById(R.id.txtAnsTwo);
        answerThree = findViewById(R.id.txtAnsThree);
        answerFour = findViewById(R.id.txtAnsFour);
        levelText = findViewById(R.id.txtLevel);
        scoreText = findViewById(R.id.txtScore);
        backButton = findViewById(R.id.btnBack);
        timerText = findViewById(R.id.txtTimer);
    }

    private void restoreState() {
        // 40000 milliseconds per question; onTick divides the remaining milliseconds by 1000 for
        // the display.
        timer = new GameTimer(40000, this);

        // The whole mixed set is built up front so that loadQuestion can pick entries by level
        // instead of generating them.
        if (gameType.equals("mix")) {
            MixBuilder mixBuilder = new MixBuilder(this, mood);
            mixQuestions = mixBuilder.getQuestions();
            mixAnswers = mixBuilder.getAnswers();
        }

        // A stored Level above zero means a round was saved part-way; the continue dialog is shown
        // first, which stops the timer and disables the answers, and then the saved counters are
        // copied in.
        if (prefs.getInt("Level", 0) > 0) {
            showExitDialog("continue");

            level = prefs.getInt("Level", 0);
            score = prefs.getInt("Score", 0);
            correctAnswers = prefs.getInt("CorrectAnswers", 0);
            wrongAnswers = prefs.getInt("WrongAnswers", 0);
            mood = prefs.getString("Mood", mood);

            // The saved keys are deleted once read, so the same progress is restored only once.
            prefs.remove("Level");
            prefs.remove("Score");
            prefs.remove("CorrectAnswers");
            prefs.remove("WrongAnswers");
            prefs.remove("Mood");

            scoreText.setText(Integer.toString(score));
        } else {
            scoreText.setText("0");
        }
        // Uses the level just restored, so a resumed round continues at the saved question rather
        // than at 1/12.
        loadQuestion();
    }

    private void initStorage() {
        prefs = new Storage(this, gameType);
    }

    /**
     * Fills the four option views with the values AnswerGenerator builds around correctAnswer; the
     * loop is bounded by the generated array, so it expects at most four values, one per view.
     */
    private void showOptions() {
        AnswerGenerator answerGenerator = new AnswerGenerator(correctAnswer);
        int[] randomAnswers = answerGenerator.getAnswers();
        TextView[] answerViews = {answerOne, answerTwo, answerThree, answerFour};
        for (int i = 0; i < randomAnswers.length; i++) answerViews[i].setText(Integer.toString(randomAnswers[i]));
    }

    /**
     * Requests immersive-sticky fullscreen with a hidden navigation bar on KitKat and later; the
     * plain fullscreen window flag is added on every version.
     */
    private void hideSystemUi() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
            }

        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Example: correct, correct makes correctStreak 2, which resets it to 0, adds a star and plays
     * the star icon; a third correct starts a new streak at 1. Two wrong answers in a row play the
     * wrong-star icon but never remove a star.
     */
    private void updateStarProgress(boolean correct) {
        if (correct) {
            correctStreak++;
            wrongStreak = 0;

            if (correctStreak == 2) {
                correctStreak = 0;
                starCount++;
                showStarAnimation(R.drawable.maths__ic_rate_star);
            }
        } else {
            wrongStreak++;
            correctStreak = 0;
            if (wrongStreak == 2) {
                wrongStreak = 0;
                showStarAnimation(R.drawable.maths__ic_wrong_star);
            }
        }
    }


    private Drawable loadDrawable(int drawableResource) {
        return getResources().getDrawable(drawableResource);
    }

    /**
     * Handles one tapped option: scores it, shows feedback, then after a two-second delay either
     * moves to the next question or finishes the round.
     */
    private void onAnswerSelected(TextView view) {
        String viewText = view.getText().toString();

        String correctAnswerInString = Integer.toString(correctAnswer);

        TextView[] mTextViews = {answerOne, answerTwo, answerThree, answerFour};

        // Raised before the check so the delayed callbacks see the count of answered questions;
        // tapping on "12/12" (level 11) makes it 12 and ends the round.
        level++;

        // Stopping the timer and disabling all options keeps ticks from running during feedback
        // and blocks a second tap on the same question.
        timer.stop();

        for (TextView textView : mTextViews) textView.setEnabled(false);
        // Compares displayed text rather than position, since the options are placed by
        // AnswerGenerator in an order this class does not track.
        if (viewText.equals(correctAnswerInString)) {
            correctAnswers++;
            int coinScore = 10;
            score += coinScore;
            scoreText.setText(Integer.toString(score));

            showScoreChange(coinScore);

            view.setBackground(getResources().getDrawable(R.drawable.maths__correctly));
            updateStarProgress(true);

            // The two-second delay leaves the highlight, score pop-up and star animation visible
            // before the view changes.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // After the twelfth answer the round ends: results dialog, timer stopped,
                    // correct count saved and totals updated.
                    if (level > 11) {
                        showEndDialog();

                        // Stop timer
                        timer.stop();
                        // Save result
                        saveResult(gameType, correctAnswers);
                        // Add score to totals
                        addToTotals();
                    } else {
                        // Otherwise the options are re-enabled, the tapped option regains its
                        // neutral background and the next question starts with the timer.
                        for (TextView textView : mTextViews) textView.setEnabled(true);
                        resetAnswerBackground(view);

                        loadQuestion();
                        timer.start();
                    }
                }
            }, 2000);
        } else {
            // Wrong answer: the tapped option blinks and turns red, and the option holding the
            // correct value is looked for so it can be shown.
            view.startAnimation(loadAnimation(R.anim.anim_blink));
            wrongAnswers++;

            view.setBackground(getResources().getDrawable(R.drawable.maths__wrong));
            updateStarProgress(false);

            TextView textView = null;

            // Only the first option whose text equals the answer is highlighted, and it returns to
            // neutral after two seconds; if none matches, textView stays null, which the later
            // callback checks.
            for (int i = 0; i < 4; i++) {
                TextView current = mTextViews[i];
                String text = current.getText().toString();
                if (text.equals(correctAnswerInString)) {
                    final TextView finalTextView = current;
                    current.setBackground(loadDrawable(R.drawable.maths__correctly));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finalTextView.setBackground(loadDrawable(R.drawable.maths__dotdot));
                        }
                    }, 2000);
                    textView = current;
                    break;
                }
            }
            try {
                final TextView finalTextView = textView;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same end-of-round or next-question choice as the correct branch, also
                        // run two seconds after the answer.
                        if (level > 11) {
                            if (finalTextView != null) {
                                finalTextView.clearAnimation();
                            }
                            showEndDialog();

                            // Stop timer
                            timer.stop();
                            // Save result
                            saveResult(gameType, correctAnswers);
                            // Add score to totals
                            addToTotals();
                        } else {
                            for (TextView textView : mTextViews)
                                textView.setEnabled(true);
                            resetAnswerBackground(view);
                            loadQuestion();
                            timer.start();

                        }
                    }
                }, 2000);

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Passing true hides the back button and all game text views, as showEndDialog does under the
     * results dialog; false shows them again for restartGame.
     */
    private void setGameViewsVisible(boolean invisible) {
        TextView[] mTextViews = {levelText, timerText, scoreText, questionText, answerOne, answerTwo, answerThree, answerFour};
        if (!invisible) {
            backButton.setVisibility(View.VISIBLE);
            for (TextView v : mTextViews)
                v.setVisibility(View.VISIBLE);
        } else {
            backButton.setVisibility(View.INVISIBLE);
            for (TextView v : mTextViews)
                v.setVisibility(View.INVISIBLE);
        }
    }

    //region Animation
    private void animateResults(ImageView[] imageViews, TextView[] textViews) {
        // Three tiers by starCount: above 4 all stars slide in with green text; 3 or 4 fades out
        // and hides the third star with yellow text; 0 to 2 keeps only the first star with red
        // fading text. Example: 8 correct in four pairs gives 4 stars, the middle tier. The loops
        // expect imageViews and textViews to be the same length.
        if (starCount > 4) {
            for (int i = 0; i < imageViews.length; i++) {
                imageViews[i].setAnimation(loadAnimation(R.anim.anim_left_to_right));
                textViews[i].setAnimation(loadAnimation(R.anim.anim_right_to_left));
                textViews[i].setTextColor(getResources().getColor(R.color.springGreen));
            }
        } else if (starCount > 2) {
            for (int i = 0; i < imageViews.length; i++) {
                if (i == 2) {
                    int finalI = i;
                    imageViews[i].setAnimation(loadAnimation(R.anim.anim_fade_out));
                    // The star is made invisible after 4 seconds so it stays hidden once its
                    // fade-out has played.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageViews[finalI].setVisibility(View.INVISIBLE);
                        }
                    }, 4000);
                } else {
                    imageViews[i].setAnimation(loadAnimation(R.anim.anim_left_to_right));
                }
                textViews[i].setTextColor(getResources().getColor(R.color.yellow500));
                if (i % 2 == 0) {
                    textViews[i].setAnimation(loadAnimation(R.anim.anim_left_to_right));
                } else {
                    textViews[i].setAnimation(loadAnimation(R.anim.anim_right_to_left));
                }
            }
        } else {
            for (int i = 0; i < imageViews.length; i++) {
                int finalI = i;
                if (i == 0) {
                    imageViews[i].setAnimation(loadAnimation(R.anim.anim_left_to_right));
                } else {
                    imageViews[i].setAnimation(loadAnimation(R.anim.anim_fade_out));
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            imageViews[finalI].setVisibility(View.INVISIBLE);
                        }
                    }, 4000);
                }
                textViews[i].setTextColor(getResources().getColor(R.color.red));
                textViews[i].setAnimation(loadAnimation(R.anim.anim_fade));
            }
        }
    }


    /**
     * Returns a new Animation on each call, so each view gets its own instance rather than sharing
     * one.
     */
    public Animation loadAnimation(int anim) {
        return AnimationUtils.loadAnimation(getApplicationContext(), anim);
    }
    //endregion

    public void resetAnswerBackground(TextView view) {
        view.setBackground(loadDrawable(R.drawable.maths__dotdot));
    }

    /**
     * Cancels any previous exit dialog, then stops the timer and disables the options and back
     * button before building a bottom-anchored dialog; the options and back button are enabled
     * again only through the later question and restart paths.
     */
    public void showExitDialog(final String type) {
        if (dialog != null) dialog.cancel();
        timer.stop();
        TextView[] mTextViews = {answerOne, answerTwo, answerThree, answerFour};
        for (TextView textView : mTextViews) textView.setEnabled(false);
        backButton.setEnabled(false);

        dialog = new Dialog(MathsGameActivity.this, R.style.DialogStyle);
        dialog.setContentView(R.layout.dialog_exit____maths);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // FLAG_NOT_FOCUSABLE keeps the dialog window from taking input focus, so key events go to
        // the activity window behind it.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);

        ImageView mImageView = dialog.findViewById(R.id.imgMain);
        TextView mTitle = dialog.findViewById(R.id.txtTitle);
        TextView mDescription = dialog.findViewById(R.id.txtDescription);
        AppCompatButton mYesButton = dialog.findViewById(R.id.btnYes);
        AppCompatButton mNoButton = dialog.findViewById(R.id.btnNo);
        ImageView mOutCoin = dialog.findViewById(R.id.imgOutCoin);
        ImageView mOutPlay = dialog.findViewById(R.id.imgOutPlay);
        Animation animLeftRight = loadAnimation(R.anim.anim_left_to_right);
        Animation animShake = loadAnimation(R.anim.anim_shake);

        switch (type) {
            case "continue":
                mYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                mNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                dialog.show();

                break;
            case "out":
                mYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                mNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                dialog.show();
                break;
            case "exit":
                mYesButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                mNoButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (type) {
                            case "exit":
                                break;
                            case "continue":
                                break;
                            case "out":
                                break;
                        }
                    }
                });
                dialog.show();
                break;
        }
        mYesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "exit":
                        break;
                    case "continue":
                        break;
                    case "out":

                }
            }
        });
        mNoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case "exit":
                        break;
                    case "continue":
                        break;
                    case "out":
                }
            }
        });
        dialog.show();

    }

    /**
     * Removes the first stored record whose first field equals gameType before adding the new one,
     * so the fresh correct-answer count takes its place for this game type.
     */
    public void saveResult(String gameType, int correctAnswers) {

        ScoreStore scoreStore = new ScoreStore(this, null);
        String[][] records = scoreStore.getRecords();

        for (String[] record : records)
            if (record[0].equals(gameType)) {
                scoreStore.removeRecord(gameType);
                break;
            }
        ScoreRecord record = new ScoreRecord(gameType, correctAnswers);
        scoreStore.addRecord(record);
    }

    /**
     * Resets every round counter, including the star count, closes the given dialog, and
     * re-enables and clears the options before the first question of a new round.
     */
    public void restartGame(Dialog dialog) {
        level = 0;
        score = 0;
        correctAnswers = 0;
        wrongAnswers = 0;
        correctStreak = 0;
        wrongStreak = 0;
        starCount = 0;
        dialog.cancel();

        TextView[] mTextViews = {answerOne, answerTwo, answerThree, answerFour};
        for (TextView textView : mTextViews) {
            textView.setEnabled(true);
            resetAnswerBackground(textView);
        }
        timer.start();

        scoreText.setText("0");

        setGameViewsVisible(false);

        // The back button may still be disabled from the exit dialog shown when a round was
        // resumed.
        if (!backButton.isEnabled())  backButton.setEnabled(true);
        loadQuestion();
    }

    /**
     * Read-add-write of lifetime totals in a separate "totalScore" Storage; it is called only once
     * per completed round, so each round is counted once.
     */
    public void addToTotals() {
        Storage prefs = new Storage(this, "totalScore");
        int allScore = prefs.getInt("AllScore", 0);
        int allStars = prefs.getInt("AllStars", 0);

        prefs.putInt("AllScore", allScore + score);
        prefs.putInt("AllStars", allStars + starCount);
    }

    /**
     * Finishes without stopping the timer itself; onPause, which runs as the activity closes,
     * stops it.
     */
    public void back(View view) {
        finish();
    }

    public void exitGame() {
        timer.stop();
        finish();
    }

    /**
     * Maps the clicked view's id to the matching option field; any other id returns without
     * scoring.
     */
    public void checkAns(final View v) {
        TextView view = null;

        switch (v.getId()) {
            case R.id.txtAnsFour:
                view = answerFour;
                break;
            case R.id.txtAnsOne:
                view = answerOne;
                break;
            case R.id.txtAnsThree:
                view = answerThree;
                break;
            case R.id.txtAnsTwo:
                view = answerTwo;
                break;
            default:
                return;
        }
        onAnswerSelected(view);
    }

    /**
     * Shows the given icon on the shared animation view with an entry animation, then two seconds
     * later plays the exit animation and hides it again.
     */
    public void showStarAnimation(int iconResource) {

        final ImageView imageView = findViewById(R.id.imgAnim);

        if (imageView.getVisibility() == View.INVISIBLE) imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(iconResource);
        imageView.startAnimation(loadAnimation(R.anim.anim_star_in));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.startAnimation(loadAnimation(R.anim.anim_star_out));
                imageView.setVisibility(View.INVISIBLE);
            }
        }, 2000);
    }

    /**
     * Sets the "n/12" label from the zero-based level, then builds the question text and
     * correctAnswer for the current game type.
     */
    public void loadQuestion() {
        levelText.setText(level + 1 + "/" + "12");

        questionText.startAnimation(loadAnimation(R.anim.anim_rapid_shake));

        if (gameType.equals("mix")) {
            questionText.setTextSize(22);
            // Mixed questions come ready-made with their answers, so only level is needed to pick
            // them.
            questionText.setText(mixQuestions[level]);
            correctAnswer = mixAnswers[level];
        } else {
            QuestionGenerator operation = new QuestionGenerator(gameType, level, mood);
            if (!gameType.equals("power") && !gameType.equals("root")) {
                int x = operation.getFirstNumber();
                int y = operation.getSecondNumber();

                String firstPart;
                String secondPart;

                // Negative operands are wrapped in brackets. Example: x = -3 and y = 5 with "plus"
                // gives "(-3) + 5 = ?" and an answer of 2.
                if (x < 0) {
                    firstPart = "(" + x + ")";
                } else {
                    firstPart = Integer.toString(x);
                }

                if (y < 0) {
                    secondPart = "(" + y + ") = ?";
                } else {
                    secondPart = y + " = ?";
                }

                String sym = null;
                switch (gameType) {
                    case "plus":
                        correctAnswer = x + y;
                        sym = " + ";
                        break;
                    case "minus":
                        correctAnswer = x - y;
                        sym = " - ";
                        break;
                    case "division":
                        // Integer division truncates toward zero, so x = 7 and y = 2 gives 3.
                        correctAnswer = x / y;
                        sym = " \u00F7 ";
                        break;
                    case "multiply":
                        correctAnswer = x * y;
                        sym = " \u00D7 ";
                        break;
                }
                String question = firstPart + sym + secondPart;
                questionText.setText(question);

            } else {
                int x = operation.getFirstNumber();
                String question;
                if (gameType.equals("power")) {
                    // Power questions always square the single operand; x = 4 shows "4² = ?" with
                    // answer 16.
                    correctAnswer = (int) (Math.pow(x, 2));
                    question = x + "\u00B2 = ?";
                } else {
                    // The cast truncates the root, so x = 10 gives sqrt 3.16... and an answer of
                    // 3.
                    correctAnswer = (int) Math.sqrt(x);
                    question = "\u221A" + x + " = ?";
                }
                questionText.setText(question);
            }
        }
        showOptions();
    }

    /**
     * Positive changes show with a plus sign in yellow; zero or negative show their plain value in
     * red. The pop-up is made visible for the scale animation and hidden when it ends.
     */
    public void showScoreChange(int scorePoint) {
        final TextView scoreAnim = findViewById(R.id.txtScoreAnim);
        Animation scaleUp = loadAnimation(R.anim.anim_scale_up);
        if (scorePoint > 0) {
            scoreAnim.setText("+" + scorePoint);
            scoreAnim.setTextColor(getResources().getColor(R.color.yellow500));
        } else {
            scoreAnim.setText(Integer.toString(scorePoint));
            scoreAnim.setTextColor(getResources().getColor(R.color.red));
        }

        scoreAnim.startAnimation(scaleUp);
        scoreAnim.setVisibility(View.VISIBLE);
        scaleUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                scoreAnim.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Builds the results dialog that ends a round; it cannot be closed by touching outside, so the
     * player must pick home, replay or results.
     */
    public void showEndDialog() {
        // Back within the 2-second delay after the last answer has already closed the screen.
        if (isFinishing()) return;

        if (dialog != null) dialog.cancel();
        // The end dialog is kept local; the dialog field still refers to the previous dialog
        final Dialog endDialog = new Dialog(MathsGameActivity.this, R.style.DialogStyle);
        endDialog.setContentView(R.layout.dialog_end____maths);
        endDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        endDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        endDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        endDialog.getWindow().setGravity(Gravity.BOTTOM);
        endDialog.setCanceledOnTouchOutside(false);

        // The game views are hidden under the dialog and shown again only by restartGame.
        setGameViewsVisible(true);

        TextView scoreText = endDialog.findViewById(R.id.txtScore);
        TextView correctAns = endDialog.findViewById(R.id.txtCAns);
        TextView wrongAns = endDialog.findViewById(R.id.txtWAns);
        ImageView menu = endDialog.findViewById(R.id.btnHome);
        ImageView restart = endDialog.findViewById(R.id.btnReplay);
        ImageView result = endDialog.findViewById(R.id.btnResult);
        ImageView imageView1 = endDialog.findViewById(R.id.starOne);
        ImageView imageView2 = endDialog.findViewById(R.id.starTwo);
        ImageView imageView3 = endDialog.findViewById(R.id.starThree);

        animateResults(new ImageView[]{imageView1, imageView2, imageView3}, new TextView[]{scoreText, correctAns, wrongAns});

        menu.setAnimation(loadAnimation(R.anim.anim_fade_scale));
        restart.setAnimation(loadAnimation(R.anim.anim_fade_scale));
        result.setAnimation(loadAnimation(R.anim.anim_fade_scale));

        // These local views belong to the dialog layout; scoreText here shadows the field of the
        // same name.
        scoreText.setText(getString(R.string.coins) + "  " + score);
        correctAns.setText(getString(R.string.correctAnswers) + "  " + correctAnswers);
        wrongAns.setText(getString(R.string.wrongAnswers) + "  " + wrongAnswers);

        menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Home plays the click sound, closes the dialog and finishes this screen.
                SoundManager.playClickSound(MathsGameActivity.this);
                endDialog.dismiss();
                finish();
            }
        });
        restart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay hands the dialog to restartGame, which cancels it and starts a new round
                // in this same activity.
                restartGame(endDialog);
            }
        });
        result.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GraphActivity and then finishes this screen, so going back from the graph
                // does not return to the finished round.
                startActivity(new Intent(MathsGameActivity.this, GraphActivity.class));
                endDialog.dismiss();
                finish();
            }
        });
        endDialog.show();
    }

    @Override
    public void onFinish() {

    }

    /**
     * ticks is in milliseconds; integer division means 10999 shows "10" and already turns red,
     * since time <= 10.
     */
    @Override
    public void onTick(long ticks) {
        long time = ticks / 1000;
        timerText.setTextColor(getResources().getColor(R.color.gradientDark));
        timerText.setText(String.valueOf(time));
        timerText.setBackground(getResources().getDrawable(R.drawable.maths__dotdot));

        if(time <= 10) {
            timerText.setTextColor(Color.RED);
            timerText.setBackground(getResources().getDrawable(R.drawable.maths__dotdot));
        }
    }

    /**
     * level is read before exitGame finishes the screen; backPressed is set only when the round
     * was not at 12 answered questions.
     */
    @Override
    public void onBackPressed() {
        int result = level;
        exitGame();
        if (result == 12) return;
        backPressed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stopping here pairs with the start in onResume, so the question timer does not run while the
     * screen is not in the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();

        timer.stop();
    }

    /**
     * The timer is started on every resume, including the first one right after onCreate.
     */
    @Override
    public void onResume() {
        super.onResume();

        timer.start();

        if (pendingCoinReward) {
            showStarAnimation(R.drawable.maths__coin_20);
            showScoreChange(20);
            pendingCoinReward = false;
        }
    }

    /**
     * The system bars can return when focus moves to a dialog or another window, so immersive mode
     * is requested again each time focus comes back.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) hideSystemUi();
    }
}
