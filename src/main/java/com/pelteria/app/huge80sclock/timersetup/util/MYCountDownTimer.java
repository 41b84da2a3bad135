package com.pelteria.app.huge80sclock.timersetup.util;

import android.os.Handler;
import android.os.Message;

/**
 * Handler-driven countdown. It counts localTime up from 0 in steps of interval and reports time -
 * localTime on each tick to the TimerMYListener methods.
 */
public abstract class MYCountDownTimer implements TimerMYListener {

	// Constants used in the handler messages
	private static final int INTERVAL = 1000;
	private static final int MSG = 1;

	private long time;
	private long localTime;
	private long interval;

	private boolean isPaused;
	private boolean isRunning;

	// Handler to manage the timer
	private Handler handler;

	/**
	 * Creates a new MYCountDownTimer
	 * 
	 * @param timeInMillis
	 */
	public MYCountDownTimer(long timeInMillis) {
		this.init(timeInMillis, INTERVAL);
	}

	/**
	 * Creates a new MYCountDownTimer
	 * 
	 * @param timeInMillis
	 * @param intervalInMillis
	 */
	public MYCountDownTimer(long timeInMillis, long intervalInMillis) {
		this.init(timeInMillis, intervalInMillis);
	}

	/**
	 * Creates a new MYCountDownTimer
	 */
	public MYCountDownTimer() {
		this.init(0, INTERVAL);
	}

	/**
	 * Init the timer
	 * 
	 * @param timeInMillis
	 * @param intervalInMillis
	 */
	private void init(long timeInMillis, long intervalInMillis) {
		this.setTime(timeInMillis);
		this.setInterval(intervalInMillis);
		this.initHourglass();
	}

	/**
	 * Init the timer
	 */
	private void initHourglass() {

		// The no-argument Handler binds to the current thread's Looper, so the timer must be built
		// on a Looper thread.
		this.handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// Messages that arrive while paused are dropped and not rescheduled, which ends
				// the tick chain until resumeTimer posts again.
				if (msg.what == MSG && !isPaused) {
					// For time 3000 and interval 1000, ticks report 3000, 2000, 1000 and 0. The
					// next message then calls stopTimer.
					if (localTime <= time) {
						long timeLeft = time - localTime;
						onTimerTick(timeLeft);
						localTime = localTime + interval;
						sendMessageDelayed(handler.obtainMessage(MSG), interval);
					} else {
						stopTimer();
					}
				}
			}
		};
	}

	/**
	 * Set the time to count down
	 * 
	 * @param timeInMillis
	 */
	public void setTime(long timeInMillis) {

		// Time changes are ignored while the timer is running.
		if (isRunning) {
			return;
		}
		// A negative value is negated only when the stored time is at most 0. For example, -5000
		// on a fresh timer becomes 5000.
		if (time <= 0 && timeInMillis < 0)
			timeInMillis = timeInMillis * -1;
		this.time = timeInMillis;
	}

	/**
	 * Set the interval to tick
	 * 
	 * @param intervalInMillis
	 */
	public void setInterval(long intervalInMillis) {

		if (isRunning) {
			return;
		}
		if (interval <= 0 && intervalInMillis < 0)
			intervalInMillis = intervalInMillis * -1;
		this.interval = intervalInMillis;
	}

	/**
	 * Starts de MYCountDownTimer
	 */
	public void startTimer() {
		if (isRunning) {
			return;
		}
		isRunning = true;
		isPaused = false;
        // Resets elapsed time so that every start counts down from the full time.
        localTime = 0L;
		handler.sendMessage(handler.obtainMessage(MSG));
	}

	/**
	 * Stop the MYCountDownTimer
	 */
	public void stopTimer() {
		isRunning = false;
		handler.removeMessages(MSG);
		// stopTimer fires onTimerFinish, and closeTimer does not.
		onTimerFinish();
	}

	/**
	 * Close the MYCountDownTimer
	 */
	public void closeTimer() {
		isRunning = false;
		handler.removeMessages(MSG);
	}

	/**
	 * Pause the MYCountDownTimer
	 */
	public synchronized void pauseTimer() {
		this.setPaused(true);
	}

	/**
	 * Set the MYCountDownTimer as Paused
	 * 
	 * @param isPaused
	 */
	private synchronized void setPaused(boolean isPaused) {
		this.isPaused = isPaused;
	}

	/**
	 * Resume the MYCountDownTimer
	 */
	public synchronized void resumeTimer() {
		this.setPaused(false);
		handler.removeMessages(MSG);
		// Posts a fresh message because the old chain ended while paused.
		handler.sendMessage(handler.obtainMessage(MSG));
	}

	/**
	 * Gets if the MYCountDownTimer it is paused
	 * 
	 * @return is paused
	 */
	public synchronized boolean isPaused() {
		return isPaused;
	}

	/**
	 * Gets if the MYCountDownTimer it is running
	 * 
	 * @return is running
	 */
	public boolean isRunning() {
		return isRunning;
	}

	/**
	 * Gets the remaining time
	 * 
	 * @return
	 */
	public long getRemainingTime() {
		// Returns the time left as of the most recent tick while running; it returns 0 otherwise.
		if (isRunning) {
			return this.time - Math.max(0L, this.localTime - this.interval);
		} else {
			return 0;
		}
	}

	/**
	 * Gets the paused time
	 * 
	 * @return
	 */
	public long getPausedTime() {
		// Elapsed count, which is already one interval past the most recent tick.
		return this.localTime;
	}

}
