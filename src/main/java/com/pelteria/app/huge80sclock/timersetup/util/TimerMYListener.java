package com.pelteria.app.huge80sclock.timersetup.util;

/**
 * Receives the ticks and the end of a MYCountDownTimer.
 */
public interface TimerMYListener {
    void onTimerTick(long timeRemaining);

    void onTimerFinish();
}
