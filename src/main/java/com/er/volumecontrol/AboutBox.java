/*
 * Shows a cancelable dialog wrapping the inflated about layout from any calling activity, and
 * keeps no reference to it once shown.
 */
package com.er.volumecontrol;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

/**
 * The About dialog: layout aboutbox, whose aboutText holds string about, titled with the app's name.
 */
public class AboutBox {
	public static void Show(Activity callingActivity) {
		// With no parent passed, the root's layout parameters are dropped, and the dialog becomes
		// the view's only container.
		View about = callingActivity.getLayoutInflater().inflate(R.layout.aboutbox, null);
		AlertDialog.Builder builder = new AlertDialog.Builder(callingActivity);
		builder.setTitle(R.string.app_name);
		builder.setCancelable(true);
		builder.setView(about);
		// OK has no listener of its own: a dialog button dismisses the dialog.
		builder.setPositiveButton("OK", null);
		builder.show();
	}
}
