/*
 * Checks the free-credits notification posted by the alarm receiver. Its ticker reads FREE
 * CREDITS, a tap opens SplashActivity carrying 500 bonus credits, and a splash launched with that
 * intent saves them.
 */
package com.welnelia.slotmachinediner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlarmRecieverTest {
	@Test
	public void notificationOpensTheSplashWhichStoresTheFreeCredits() {
		// A player who has collected the welcome bonus: the next launch is no first run.
		SplashActivity first = TestSupport.launchSplash(null);
		MainApplication.vFirstrun = 0;
		// This save is what the later launch reads, so that launch is not a first run.
		ResourceManager.updateBonusData(first);

		Context context = RuntimeEnvironment.getApplication();
		// The receiver is given an empty intent, with no extras.
		new AlarmReciever().onReceive(context, new Intent());

		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// The Robolectric shadow keeps the posted notifications by id.
		Notification notification = shadowOf(manager).getNotification(0);
		assertEquals("FREE CREDITS", notification.tickerText);
		// The saved intent is the one the PendingIntent would start.
		Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
		assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
		assertEquals(500, tap.getIntExtra("bonuscredits", 0));

		SplashActivity splash = TestSupport.launchSplash(tap);
		assertEquals(500, TestSupport.saved(splash, "Bonuscredits"));
	}
}
