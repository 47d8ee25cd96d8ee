/*
 * Logs each ad request under the RevMob tag for tests.
 */
package com.revmob;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for the RevMob ad library, which no registry here serves. It is not the real ad service:
 * it holds only what VolumeControl calls, and its full-screen ad shows nothing.
 */
public class RevMob {
	private static final String TAG = "RevMob";

	private final String appId;

	private RevMob(String appId) {
		this.appId = appId;
	}

	public static RevMob start(Activity activity, String appId) {
		return new RevMob(appId);
	}

	public void showFullscreenAd(Activity activity) {
		Log.i(TAG, "full-screen ad asked for, app id " + appId + "; this stand-in shows none");
	}
}
