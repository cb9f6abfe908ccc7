/*
 * Counts app launches in private preferences named after the package, and shows a rating prompt
 * once the stored count reaches the threshold, unless a do-not-ask flag is set. app_launched
 * records the package name that the dialog uses both for the same preferences and for the store
 * link. Two buttons set the flag; one only dismisses.
 */
package com.dd.setup;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;

public class AppRater {
/**
 * With 1, the first launch only stores opens = 1, and every later launch reaches the prompt.
 */
private final static int LAUNCHES_UNTIL_PROMPT = 1;

private static String APP_PNAME = "";

public static void app_launched(Context mContext) {
	APP_PNAME = mContext.getPackageName();
	SharedPreferences prefs = mContext.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE);

	int opens = prefs.getInt("opens", 0);
	int dontask = prefs.getInt("dontask", 0);

	if (opens < LAUNCHES_UNTIL_PROMPT) {
		opens++;

		Editor editor = prefs.edit();
		editor.putInt("opens", opens);
		editor.commit();
	} else {
		// Set to 1 by the Rate and Don't Ask Again buttons, which stops all later prompts.
		if (dontask != 1) {
			showRateDialog(mContext);
		}

	}
}

public static void showRateDialog(final Context mContext) {

	final SharedPreferences prefs = mContext.getSharedPreferences(APP_PNAME, Context.MODE_PRIVATE);
	final Editor editor = prefs.edit();

	AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);

	dialog.setMessage("If you enjoy using this app, please take a moment to rate it. Thanks for your support!");

	dialog.setPositiveButton("Rate", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			editor.putInt("dontask", 1);
			editor.commit();

			// Any exception from opening the store link is ignored, so the dialog still closes.
			try {
				mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + APP_PNAME)));
			} catch (Exception e) {
			}
			dialog.cancel();
		}
	});

	dialog.setNeutralButton("Don't Ask Again", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			editor.putInt("dontask", 1);
			editor.commit();
			dialog.cancel();

		}
	});

	// Leaves opens and the flag unchanged, so the prompt appears again on the next launch.
	dialog.setNegativeButton("Later", new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			dialog.cancel();
		}
	});
	dialog.show();
}
}
