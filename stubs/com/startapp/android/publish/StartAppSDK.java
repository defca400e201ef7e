/*
 * Stand-in for the StartApp ad SDK's StartAppSDK, which no package registry serves: init takes the
 * app's ids and starts no ad service.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppSDK {
	/**
	 * All arguments are ignored here; the SDK registers the app with these ids.
	 */
	public static void init(Context context, String developerId, String appId, boolean returnAds) {
	}
}
