/*
 * Test base class that reaches each screen only through real intents. controller resolves an
 * intent against the manifest and runs the activity up to resumed. click returns the intent a
 * button started, and verseIntent walks home, chapter grid and verse list to get the intent for
 * one verse. Tests chain these helpers, so a screen that sends a wrong intent fails the next step.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.nornedor.srimadbhagvadgeeta.R;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a user does: each screen is started from the intent the previous one sent. */
@RunWith(RobolectricTestRunner.class)
public abstract class Screens {

	/** Resolves the intent through the manifest, as a device does, and starts that screen. */
	static ActivityController<? extends Activity> controller(Intent intent) {
		ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
		// An intent no activity declares fails here, with that intent in the message.
		assertNotNull("no activity declares " + intent, info);
		try {
			Class<? extends Activity> screen = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
			// setup runs create, start and resume, so the screen's views and listeners are in
			// place.
			return Robolectric.buildActivity(screen, intent).setup();
		} catch (ClassNotFoundException e) {
			// Turns a manifest name with no matching class into a test failure.
			throw new AssertionError(e);
		}
	}

	static Activity open(Intent intent) {
		return controller(intent).get();
	}

	static Activity home() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		return open(launch);
	}

	/** Clicks a view and returns the intent the click started, or null. */
	static Intent click(Activity screen, int id) {
		screen.findViewById(id).performClick();
		// The started intent is taken off the queue, so each one is returned once; null when the
		// click started nothing.
		return shadowOf(screen).getNextStartedActivity();
	}

	static int id(String name) {
		// Gives 0 when no id has that name.
		return RuntimeEnvironment.getApplication().getResources()
				.getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
	}

	/** The intent VerseList sends for a verse, reached from home through the chapter grid. */
	static Intent verseIntent(int chapter, int shloka) {
		Activity chapters = open(click(home(), R.id.btn1));
		// Buttons are named by number: chapter 10, verse 2 clicks btn10 then btnSh2.
		Activity verses = open(click(chapters, id("btn" + chapter)));
		return click(verses, id("btnSh" + shloka));
	}

	static ReadVerse readVerse(int chapter, int shloka) {
		return (ReadVerse) open(verseIntent(chapter, shloka));
	}
}
