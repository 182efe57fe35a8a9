package com.welnelia.slotmachinediner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as a player would, with Robolectric as its host: the splash on a landscape
 * 854x480 screen, then the game screen that the splash opens. A PNG of each screen goes into
 * target/. Run it with: mvn test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
	@Test
	public void start() throws Exception {
		TestSupport.allowSounds();
		SplashActivity splash = TestSupport.launchSplash(null);
		screenshot(splash, "splash.png");

		Intent next = shadowOf(splash).getNextStartedActivity();
		GameActivity game = Robolectric.buildActivity(GameActivity.class, next).setup().get();
		screenshot(game, "game.png");
	}

	private static void screenshot(Activity activity, String name) throws Exception {
		// The screen's own layout: once run out, the splash has hidden its image view in its window.
		View screen = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		File file = new File("target", name);
		try (OutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screen: " + file.getAbsolutePath());
	}
}
