/*
 * Stand-in for the ads SDK's AdSize: ads are not part of this build. It gives only what
 * SplashActivity calls, the height in pixels of a smart banner on this device.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
	public static final AdSize SMART_BANNER = new AdSize();

	private AdSize() {
	}

	/**
	 * A smart banner is 32dp high on screens up to 400dp high, 50dp up to 720dp, and 90dp above.
	 */
	public int getHeightInPixels(Context context) {
		DisplayMetrics metrics = context.getResources().getDisplayMetrics();
		float screenHeightDp = metrics.heightPixels / metrics.density;
		int heightDp = screenHeightDp <= 400 ? 32 : screenHeightDp <= 720 ? 50 : 90;
		return Math.round(heightDp * metrics.density);
	}
}
