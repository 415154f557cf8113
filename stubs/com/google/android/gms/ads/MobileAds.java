package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK's MobileAds, which is not served here. There is no ad
 * network: initialize only keeps the app id it was given.
 */
public class MobileAds {
	public static String appId;

	public static void initialize(Context context, String applicationCode) {
		appId = applicationCode;
	}
}
