/*
 * Runs the splash screen through its timed steps and checks that a first launch seeds the save
 * with the 5000 welcome bonus. It also checks that the background is sized to 854 wide by the
 * screen height less the banner, and that GameActivity is the next activity started.
 */
package com.welnelia.slotmachinediner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
	@Test
	public void firstLaunchSeedsTheSaveGivesTheWelcomeBonusAndOpensTheGame() {
		SplashActivity splash = TestSupport.launchSplash(null);

		assertEquals(1, TestSupport.saved(splash, "Firstrun"));
		assertEquals(0, TestSupport.saved(splash, "Credits"));
		assertEquals(5000, TestSupport.saved(splash, "Bonuscredits"));
		assertEquals(1, TestSupport.saved(splash, "Level"));
		// The background fills the screen above the banner.
		assertEquals(854, ResourceManager.getInstance().getBkImage().getWidth());
		// The expected height reads the banner height that MainApplication holds after the launch,
		// so it follows whatever the splash set there.
		assertEquals(480 - MainApplication.myadsize_height, ResourceManager.getInstance().getBkImage().getHeight());
		Intent next = shadowOf(splash).getNextStartedActivity();
		// The splash starts the game by an explicit intent, which the shadow records without
		// starting it.
		assertEquals(GameActivity.class.getName(), next.getComponent().getClassName());
	}
}
