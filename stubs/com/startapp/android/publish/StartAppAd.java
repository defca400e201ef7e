/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which no package registry serves: it keeps only
 * the calls that the app makes and shows no ad.
 */
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {
	public StartAppAd(Context context) {
	}

	/**
	 * Requests nothing here; the SDK's loadAd fetches an ad.
	 */
	public void loadAd() {
	}

	public void showAd() {
	}
}
