/*
 * Launches MainActivity repeatedly under Robolectric within one test to check the rating prompt:
 * nothing on the first launch, a dialog from the second, and how each button changes later
 * launches.
 */
package com.dd.carparkingchallenge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;

	private AlertDialog launch() {
		// Clearing recorded dialogs first makes the return null when this launch showed none,
		// instead of a dialog left from an earlier launch.
		ShadowAlertDialog.reset();
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private void click(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		// Runs work the click queued on the main looper, so dismissal or a started activity is
		// visible to the following asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void asksFromTheSecondLaunchAndAgainAfterLater() throws Exception {
		assertNull(launch());
		AlertDialog dialog = launch();
		assertTrue(dialog.isShowing());
		click(dialog, AlertDialog.BUTTON_NEGATIVE);
		assertFalse(dialog.isShowing());
		// The negative button only postpones, so the very next launch asks again.
		assertTrue(launch().isShowing());
		assertNotNull(activity.getPackageManager().getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0));
	}

	@Test
	public void rateOpensStorePageAndStopsAsking() {
		launch();
		click(launch(), AlertDialog.BUTTON_POSITIVE);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market://details?id=com.dd.carparkingchallenge", intent.getDataString());
		assertNull(launch());
	}

	@Test
	public void dontAskAgainStopsAsking() {
		launch();
		click(launch(), AlertDialog.BUTTON_NEUTRAL);
		// Unlike the positive button, this one starts no activity.
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertNull(launch());
	}
}
