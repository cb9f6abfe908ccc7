/*
 * Starts the activity and reports each launch to AppRater, which may show a rating prompt.
 */
package com.dd.carparkingchallenge;

import android.app.Activity;
import android.os.Bundle;

import com.dd.setup.AppRater;

public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppRater.app_launched(this);
	}
}
