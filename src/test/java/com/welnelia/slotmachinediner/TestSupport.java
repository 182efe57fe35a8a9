package com.welnelia.slotmachinediner;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Starts the app as its player does, and reads the save game. */
final class TestSupport {
	private TestSupport() {
	}

	/** A device has the codecs for the app's sounds; Robolectric's media player needs their info. */
	static void allowSounds() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	/** Lets the splash's fades and pauses (9 s in all) run out, and returns it. */
	static SplashActivity launchSplash(Intent intent) {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		return splash;
	}

	/** Launches the app and opens the game screen that the splash sends. */
	static ActivityController<GameActivity> launchGame() {
		allowSounds();
		Intent next = shadowOf(launchSplash(null)).getNextStartedActivity();
		return Robolectric.buildActivity(GameActivity.class, next).setup();
	}

	/** One column of the saved row. */
	static int saved(Context context, String column) {
		SQLiteDatabase db = context.openOrCreateDatabase("slotmachine.db", Context.MODE_PRIVATE, null);
		try (Cursor c = db.rawQuery("SELECT " + column + " FROM hsscores WHERE ID = 1", null)) {
			c.moveToFirst();
			return c.getInt(0);
		} finally {
			db.close();
		}
	}
}
