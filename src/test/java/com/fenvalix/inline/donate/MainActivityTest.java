/*
 * Robolectric tests that launching the donate screen always finishes it at once and hands off
 * either to the store listing or to the installed app.
 */
package com.fenvalix.inline.donate;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	/**
	 * Starts the activity, requires it to finish immediately, and returns the intent it started.
	 */
	private Intent launch() {
		MainActivity a = Robolectric.setupActivity(MainActivity.class);
		assertTrue(a.isFinishing());
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void opensStoreWhenAppMissing() {
		assertEquals("market://details?id=com.fenvalix.inline", launch().getDataString());
		assertEquals(android.widget.Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
		// With activity checking on, an intent that nothing resolves throws on start, so this
		// second launch must still succeed.
		shadowOf(getApplication()).checkActivities(true);
		launch();
	}

	@Test
	public void opensAppAndThanksOnce() {
		shadowOf(getApplication().getPackageManager()).addPackage("com.fenvalix.inline");
		assertEquals("com.fenvalix.inline.MainActivity", launch().getComponent().getClassName());
		launch();
		// Two launches in one test yield one toast, so the thanks appears only once.
		assertEquals(1, ShadowToast.shownToastCount());
	}
}
