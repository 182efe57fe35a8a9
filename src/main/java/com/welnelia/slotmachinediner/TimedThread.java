/*
 * Runs a thread that only sleeps for the given number of milliseconds; doWait joins it, so it
 * blocks the caller until the sleep ends, provided start was called first.
 */
package com.welnelia.slotmachinediner;

public class TimedThread extends Thread {
	private long mTimeout;
	
	public TimedThread(long timeout) {
		mTimeout = timeout;
	}
	
	public void run() {
		try {
			Thread.sleep(mTimeout);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public void doWait() {
		try {
			this.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
