/*
 * Checks the landing page and the shared options menu. Each home button and menu item is followed
 * to the screen it starts, and share and rate are checked by the intents they send. Rate's two
 * fallbacks are forced by controlling which activities can resolve, and the about and banner
 * layouts are inspected. Screens are told apart by the class the manifest resolves an intent to.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.nornedor.srimadbhagvadgeeta.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends Screens {

	/**
	 * Package prefix stripped from resolved class names so assertions can use the bare screen
	 * name.
	 */
	private static final String ACTIONS = "com.nornedor.srimadbhagvadgeetaenglish.";

	private static String screenOf(Intent intent) {
		// Resolving only looks the intent up in the manifest; no activity is started.
		return RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
				.activityInfo.name.replace(ACTIONS, "");
	}

	/**
	 * The app shares its own store link through a chooser wrapping an ACTION_SEND.
	 */
	private static void assertSharesApp(Intent chooser) {
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.nornedor.srimadbhagvadgeeta"));
	}

	@Test
	public void homeButtonsOpenEachScreen() {
		Activity home = home();
		assertTrue(home instanceof LandingPage);
		assertEquals("MainActivity", screenOf(click(home, R.id.btn1)));
		assertEquals("JumptoBookmark", screenOf(click(home, R.id.btn2)));
		assertEquals("RemoveBookmark", screenOf(click(home, R.id.btn3)));
		assertEquals("Search", screenOf(click(home, R.id.btn4)));
		assertEquals("AboutGita", screenOf(click(home, R.id.btn5)));
		assertEquals("Prefs", screenOf(click(home, R.id.btn6)));
		assertEquals("PrefsColor", screenOf(click(home, R.id.btn7)));
		assertSharesApp(click(home, R.id.btn8));
		assertEquals("market://details?id=com.nornedor.srimadbhagvadgeeta", click(home, R.id.btn9).getDataString());
		// btn10 starts nothing and closes the home screen.
		click(home, R.id.btn10);
		assertTrue(home.isFinishing());
	}

	@Test
	public void shareAndRateFromToolbarAndMenu() {
		Activity chapters = open(click(home(), R.id.btn1));
		assertSharesApp(click(chapters, R.id.btnshare));
		// The toolbar share button and the menu's ShareApp item must build the same chooser.
		shadowOf(chapters).clickMenuItem(R.id.ShareApp);
		assertSharesApp(shadowOf(chapters).getNextStartedActivity());
		shadowOf(chapters).clickMenuItem(R.id.rateGame);
		assertEquals(Intent.ACTION_VIEW, shadowOf(chapters).getNextStartedActivity().getAction());
	}

	@Test
	public void rateFallsBackToWebThenToast() {
		// From here startActivity throws when no declared activity matches the intent, so the link
		// fallbacks can be exercised.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		Activity home = home();
		Activity chapters = open(click(home, R.id.btn1));

		// Neither link opens: the toast, from the home button and from the menu.
		assertNull(click(home, R.id.btn9));
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());
		// Reset so the next assertion can only pass on a toast raised by the menu.
		ShadowToast.reset();
		shadowOf(chapters).clickMenuItem(R.id.rateGame);
		assertEquals("Could not open Android market, please install the market app.", ShadowToast.getTextOfLatestToast());

		// A browser only: the market link fails and the web link opens.
		ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
		IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
		web.addCategory(Intent.CATEGORY_DEFAULT);
		web.addDataScheme("https");
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(browser);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(browser, web);
		// The market: link fails, so the web link to the same details page is started.
		assertEquals("https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta",
				click(home, R.id.btn9).getDataString());
		shadowOf(chapters).clickMenuItem(R.id.rateGame);
		assertEquals("https", shadowOf(chapters).getNextStartedActivity().getScheme());
	}

	@Test
	public void optionsMenuOpensEachScreen() {
		Activity chapters = open(click(home(), R.id.btn1));
		// Opens the options menu from the toolbar's settings button.
		click(chapters, R.id.btnsettings);
		assertNotNull(shadowOf(chapters).getOptionsMenu().findItem(R.id.rateGame));
		// The chapter screen's menu carries rate but no exit item.
		assertNull(shadowOf(chapters).getOptionsMenu().findItem(R.id.exit));
		int[] items = { R.id.aboutGita, R.id.search, R.id.prefrences, R.id.prefrencescolour, R.id.gotobookmark, R.id.removebookmark };
		String[] screens = { "AboutGita", "Search", "Prefs", "PrefsColor", "JumptoBookmark", "RemoveBookmark" };
		for (int i = 0; i < items.length; i++) {
			shadowOf(chapters).clickMenuItem(items[i]);
			// Each menu item's intent resolves to the screen at the same index.
			assertEquals(screens[i], screenOf(shadowOf(chapters).getNextStartedActivity()));
		}
		// Going to a bookmark screen closes the screen the menu was opened on.
		assertTrue(chapters.isFinishing());

		// CoolMenu adds Exit, which closes the screen.
		Activity home = home();
		shadowOf(home).clickMenuItem(R.id.exit);
		assertTrue(home.isFinishing());
	}

	@Test
	public void aboutShowsTextInItsFont() {
		Activity about = open(click(home(), R.id.btn5));
		TextView text = about.findViewById(R.id.textView1);
		assertTrue(text.getText().toString().contains("Bhagavad Gita"));
		// The about text uses the bundled ERASMD.TTF font, not the default.
		assertEquals(Typeface.createFromAsset(about.getAssets(), "ERASMD.TTF"), text.getTypeface());
	}

	@Test
	public void everyScreenCarriesABanner() {
		Activity home = home();
		Activity[] screens = { home, open(click(home, R.id.btn1)), open(click(home, R.id.btn2)),
				open(click(home, R.id.btn3)), open(click(home, R.id.btn4)) };
		for (Activity screen : screens) {
			LinearLayout ad = screen.findViewById(R.id.layoutAd);
			// Only the banner's place as first child of layoutAd is checked, not what it shows.
			assertTrue(screen + " has no banner", ad.getChildAt(0) instanceof AdView);
		}
	}
}
