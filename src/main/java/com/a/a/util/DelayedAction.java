/*
 * Repeating timer on a Handler: start schedules onFire after the delay, and each firing
 * reschedules itself while active.
 */
package com.a.a.util;

import android.os.Handler;

public abstract class DelayedAction {
	
	/**
	 * Bound to the looper of the thread that constructs this object.
	 */
	private Handler handler = new Handler();
	private long delay;
	protected boolean active = false;
	private boolean scheduled = false;
	
	public abstract void onFire();

	public DelayedAction(long delay) {
		setDelay(delay);
	}
	
	private void schedule() {
		// The flag stops a stop-then-start within one delay from posting a second runnable.
		if (!scheduled) {
			scheduled = true;
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					scheduled = false;
					if (active) {
						onFire();
						schedule();
					}
				}
			}, delay);
		}
	}
	
	public DelayedAction setDelay(long delay) {
		this.delay = delay < 0 ? 0 : delay;
		return this;
	}
	
	public void setActive(boolean active) {
		if (!this.active && active) {
			schedule();
		}
		this.active = active;
	}
	
	public void start() {
		setActive(true);
	}
	
	public void stop() {
		setActive(false);
	}
}
