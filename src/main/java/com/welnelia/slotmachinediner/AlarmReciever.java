/*
 * Posts a status-bar notification when the broadcast arrives; tapping it opens SplashActivity
 * carrying a "bonuscredits" extra of 500. The intent, the PendingIntent and the notification are
 * all built together in onReceive.
 */
package com.welnelia.slotmachinediner;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReciever extends BroadcastReceiver
{
	//Notification
	 private NotificationManager mManager;
	@Override
	public void onReceive(Context context, Intent intent) {
        mManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
   		Intent myIntent = new Intent(context.getApplicationContext(), SplashActivity.class);	
   		myIntent.putExtra("bonuscredits", 500);			
		myIntent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
		
		Notification myNotification = new Notification(R.drawable.ic_notifier, "FREE CREDITS", System.currentTimeMillis());
		
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
		// extras on every alarm.
		PendingIntent pendingNotificationIntent = PendingIntent.getActivity(context.getApplicationContext(),
				0, myIntent,
				PendingIntent.FLAG_UPDATE_CURRENT);
		
		myNotification.flags |= Notification.FLAG_AUTO_CANCEL;

		myNotification.setLatestEventInfo(context.getApplicationContext(), context.getResources().getString(R.string.app_name),
				"Click here to claim " + 500 + " credits", pendingNotificationIntent);

		// The fixed id 0 makes a later alarm replace a notification that is still showing rather
		// than add a second one.
		mManager.notify(0, myNotification);
	}
}
