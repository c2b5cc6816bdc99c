/*
 * Wraps an Android CountDownTimer that ticks once per second and passes each tick, then the
 * finish, to one TimerListener. start always replaces any running countdown, and stop cancels it
 * without a call to onFinish.
 */
package engine.maths.game.timer;

import android.os.CountDownTimer;

/**
 * A countdown of a fixed length that reports every second to its listener.
 */
public class GameTimer {

    private final long millis;
    private final TimerListener listener;
    private CountDownTimer countDownTimer;

    public GameTimer(long millis, TimerListener listener) {
        this.millis = millis;
        this.listener = listener;
    }

    /**
     * Cancels any running countdown and begins a fresh one of the full length.
     */
    public void start() {
        stop();
        countDownTimer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                listener.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                listener.onFinish();
            }
        }.start();
    }

    public void stop() {
        // Null until the first start, so stop before any start does nothing.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
