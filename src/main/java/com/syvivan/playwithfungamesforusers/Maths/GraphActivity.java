/*
 * Shows a results screen where each arithmetic operation's stored correct-answer count is drawn as
 * a bar whose height grows with the score, followed by a score label. onCreate binds the views,
 * hides the system bars and animates the stored coin total. onStart reads the records from
 * ScoreStore and sends each one, by its operation key, to showProgress. showProgress sizes the
 * bar, scales it in over the random duration returned by scaleIn, then posts the label to appear
 * after that duration plus a random extra delay.
 */
package com.syvivan.playwithfungamesforusers.Maths;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import engine.maths.game.storage.ScoreStore;
import engine.maths.game.storage.Storage;

import com.syvivan.playwithfungamesforusers.R;

import java.text.DecimalFormat;
import java.util.Random;

public class GraphActivity extends AppCompatActivity {

    private TextView plusButton, minusButton, multiplyButton, divisionButton, powerButton, rootButton, mixButton;
    private TextView plusScoreView, minusScoreView, multiplyScoreView, divisionScoreView, powerScoreView, rootScoreView, mixScoreView;
    public TextView coinTotalView;
    private ImageView coinImage;
    private TextView messageView;


    /**
     * Scales dp by densityDpi relative to the 160 dpi baseline, so 50 dp on a 320 dpi screen gives
     * 100 px.
     */
    private float dpToPx(float dp, Context context){
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    private void showProgress(final TextView button, final TextView scoreView, final String operatorString, final int score){

        // The label stays hidden until the delayed runnable below shows it, so it never appears
        // before its bar.
        scoreView.setVisibility(View.INVISIBLE);

        int steps;
        // A zero score still gets one step so the bar stays visible; otherwise there are score+1
        // steps, e.g. score 5 gives 6 steps of 25 dp, a bar 150 dp tall.
        if (score == 0){
            steps = 1;
        }else {
            steps = score + 1;
        }

        int height = 25;
        // Twelve is the denominator for both the fraction and the percentage text.
        int questionCount = 12;

        button.setText(operatorString);
        // setHeight takes pixels, hence the dp conversion.
        button.setHeight((int) dpToPx(steps*height, this));
        final int textDur = scaleIn(button);
        // Float division avoids integer truncation, and the "#" pattern rounds to a whole number:
        // score 5 gives 41.67, shown as "42".
        final String percentage = new DecimalFormat("#").format(100*score/(float)questionCount);
        // An extra 0 to 599 ms staggers the labels so they don't all pop in together.
        int labelDelay = new Random().nextInt(600);
        // The label waits for the bar's own animation duration plus the random delay, so it shows
        // after the bar has finished growing.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                scoreView.setVisibility(View.VISIBLE);
                scoreView.setText(score + "/" + questionCount + "\n" + percentage + "%");
                scaleIn(scoreView);
            }
        }, textDur+labelDelay);
    }

    private void bindOperationButtons(){
        plusButton = findViewById(R.id.bPlus);
        minusButton = findViewById(R.id.bMinus);
        multiplyButton = findViewById(R.id.bMulti);
        divisionButton = findViewById(R.id.bDivision);
        powerButton = findViewById(R.id.bPower);
        rootButton = findViewById(R.id.bRoot);
        mixButton = findViewById(R.id.bMix);
    }

    private void bindScoreViews(){
        plusScoreView = findViewById(R.id.sPlus);
        minusScoreView = findViewById(R.id.sMinus);
        multiplyScoreView = findViewById(R.id.sMulti);
        divisionScoreView = findViewById(R.id.sDivision);
        powerScoreView = findViewById(R.id.sPower);
        rootScoreView = findViewById(R.id.sRoot);
        mixScoreView = findViewById(R.id.sMix);
    }

    private void hideSystemUi(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            }
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Reads "AllScore" from the "totalScore" storage, defaulting to 0 when nothing is stored.
     */
    private void showTotalScore(){
        Storage totals = new Storage(this, "totalScore");
        int totalCoins = totals.getInt("AllScore", 0);

        // One Animation instance is shared by the star image and the coin text.
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_star_in);

        coinTotalView.setVisibility(View.GONE); // Hide from sight
        String coinNum = Integer.toString(totalCoins); // Get Coin value
        coinTotalView.setText(coinNum); // Set view text
        coinImage.startAnimation(animation); // Start star image

        // The coin text is shown, with the same animation, 1000 ms after the star image.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                coinTotalView.setVisibility(View.VISIBLE); // Show
                coinTotalView.startAnimation(animation);
            }
        }, 1000);
    }

    /**
     * Grows the view from zero to full size around its centre over a random 1000 to 2499 ms.
     * setFillAfter keeps the final size. The duration is returned so callers can schedule
     * follow-up work after it.
     */
    public int scaleIn(TextView text){
        ScaleAnimation growAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        int dur = new Random().nextInt(1500)+1000;
        growAnim.setDuration(dur);
        growAnim.setFillAfter(true);
        text.startAnimation(growAnim);
        return dur;
    }


    /**
     * Opens the menu and finishes this activity, so pressing back from the menu does not return
     * here.
     */
    public void back(View v){
        startActivity(new Intent(this, MenuActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_graph____maths);
        hideSystemUi();
        bindOperationButtons();
        bindScoreViews();

        coinTotalView = findViewById(R.id.txtTotalCoins);
        coinImage = findViewById(R.id.imgCoin);
        messageView = findViewById(R.id.txtMsg);
        // The message is only made visible by onStart when no records exist.
        messageView.setVisibility(View.INVISIBLE);

        showTotalScore();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the bars and labels animate again each time the screen returns
        // to view.
        String[][] records;
        ScoreStore scores = new ScoreStore(this, null);

        records = scores.getRecords();

        // With no records, only the message is shown and every bar keeps its layout state.
        if (records.length == 0) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(R.string.resultsNotAvailable);
        }else {
            for (String[] rec : records) {
                // rec[0] is the operation key and rec[1] the correct count. A non-numeric count
                // throws NumberFormatException, and keys that match no case are ignored.
                int correct = Integer.parseInt(rec[1]);

                switch (rec[0]) {
                    case "plus":
                        showProgress(plusButton, plusScoreView, "+", correct);
                        break;
                    case "minus":
                        showProgress(minusButton, minusScoreView, "-", correct);
                        break;
                    case "multiply":
                        showProgress(multiplyButton, multiplyScoreView, "×", correct);
                        break;
                    case "division":
                        showProgress(divisionButton, divisionScoreView, "÷", correct);
                        break;
                    case "power":
                        showProgress(powerButton, powerScoreView, "x²", correct);
                        break;
                    case "root":
                        showProgress(rootButton, rootScoreView, "√", correct);
                        break;
                    case "mix":
                        showProgress(mixButton, mixScoreView, "Mix", correct);
                        break;
                }
            }
        }
    }

    /**
     * Hiding is reapplied each time the window regains focus, because the bars can reappear when
     * focus leaves the window.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus)
        {
            hideSystemUi();
        }
    }
}
