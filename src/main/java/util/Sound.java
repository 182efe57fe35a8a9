/*
 * Keeps four static MediaPlayer slots (main, bonus, background and sound effect), each played and
 * stopped by its own pair of methods. Each play method first releases whatever player its slot
 * holds, so one slot never holds two players, while different slots can sound at the same time.
 * Main and background loop until stopped, and bonus and effect play once.
 */
package util;

import android.content.Context;
import android.media.MediaPlayer;

public class Sound {
	private static MediaPlayer mainPlayer = null;
	private static MediaPlayer bonusPlayer = null;
	private static MediaPlayer bgPlayer = null;
	private static MediaPlayer sfxPlayer = null;

	public static void playsfx(Context context,int resource) {
		stopsfx();

		sfxPlayer = MediaPlayer.create(context, resource);
		sfxPlayer.setLooping(false);
		sfxPlayer.start();

	}

	/**
	 * Releasing the player and nulling the slot makes repeat calls do nothing and lets the next
	 * play create a fresh player.
	 */
	public static void stopsfx() {
		if (sfxPlayer != null) {
			sfxPlayer.stop();
			sfxPlayer.reset();
			sfxPlayer.release();
			sfxPlayer = null;
		}
	}

	public static void play(Context context,int resource) {
		stop();
		mainPlayer = MediaPlayer.create(context, resource);
		mainPlayer.setLooping(true);
		mainPlayer.start();
	}

	public static void stop() {
		if (mainPlayer != null) {
			mainPlayer.stop();
			mainPlayer.reset();
			mainPlayer.release();
			mainPlayer = null;
		}
	}

	public static void playbonus(Context context,int resource) {
		stopbonus();
		bonusPlayer = MediaPlayer.create(context, resource);
		bonusPlayer.setLooping(false);
		bonusPlayer.start();
	}

	public static void stopbonus() {
		if (bonusPlayer != null) {
			bonusPlayer.stop();
			bonusPlayer.reset();
			bonusPlayer.release();
			bonusPlayer = null;
		}
	}

	public static void playbg(Context context,int resource) {
		stopbg();
		bgPlayer = MediaPlayer.create(context, resource);
		bgPlayer.setLooping(true);
		bgPlayer.start();
	}

	public static void stopbg() {
		if (bgPlayer != null) {
			bgPlayer.stop();
			bgPlayer.reset();
			bgPlayer.release();
			bgPlayer = null;
		}
	}
}
