/*
 * Callbacks GameTimer passes on: the time left each second, then the end.
 */
package engine.maths.game.timer;

public interface TimerListener {

    void onTick(long millisLeft);

    void onFinish();
}
