/*
 * Base activity for the app's screens: it makes each screen full-screen with no title, connects it
 * to the app's analytics tracker and handles the options menu built from cool_menunoexit. onCreate
 * asks the Application for its app tracker, and the cast throws unless the Application is an
 * AnalyticsFile. onStart and onStop report the span in which the screen is visible to
 * GoogleAnalytics, in matching pairs. Menu items start other screens by action string or by class,
 * share a plain-text message through a chooser, or open the store listing with a web fallback.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.analytics.GoogleAnalytics;

public class CoolMenuNoExit extends Activity {

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menunoexit, menu);
		return true;

	}

	/**
	 * Starts the intent and turns a missing handler into false instead of a crash, so the caller
	 * can try another target.
	 */
	private boolean MyStartActivity(Intent aIntent) {
		try {
			startActivity(aIntent);
			return true;
		} catch (ActivityNotFoundException e) {
			return false;
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		
		case R.id.aboutGita:
			Intent ai = new Intent("com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);
			break;

		case R.id.gotobookmark:

			// Finishing before starting the bookmark screen means that pressing back there skips
			// this screen.
			finish();
			
			Intent gtb = new Intent(CoolMenuNoExit.this, JumptoBookmark.class);

			startActivity(gtb);
			break;
		case R.id.removebookmark:
			
			// Same order as above: this screen is finished, then the remove-bookmark screen opens
			// in its place.
			finish();
			
			Intent rb = new Intent(CoolMenuNoExit.this, RemoveBookmark.class);

			startActivity(rb);

			break;

		case R.id.search:
			Intent searchIntent = new Intent("com.nornedor.srimadbhagvadgeetaenglish.Search");
			startActivity(searchIntent);
			break;
		case R.id.prefrences:
			Intent p = new Intent("com.nornedor.srimadbhagvadgeetaenglish.PREFS");
			startActivity(p);
			break;
		case R.id.prefrencescolour:
			Intent pc = new Intent("com.nornedor.srimadbhagvadgeetaenglish.PREFSCOLOUR");
			startActivity(pc);
			break;

		case R.id.ShareApp:
			Intent q = new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Bhagavad Gita Free!!!");
			q.putExtra(Intent.EXTRA_TEXT,
					"'Bhagavad Gita-as it is' in your Android Mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");
			startActivity(Intent.createChooser(q, "Share via"));

			break;
		case R.id.rateGame:
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(Uri.parse("market://details?id=com.nornedor.srimadbhagvadgeeta"));
			// Falls back from the store app link to the web page, and shows a toast only when
			// neither can be opened.
			if (!MyStartActivity(intent)) {
				intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta"));
				if (!MyStartActivity(intent)) {
					Toast.makeText(
							this,
							"Could not open Android market, please install the market app.",
							Toast.LENGTH_SHORT).show();
				}
			}
			break;
		default:

		}
		return false; // true: the item is handled here; false: the event propagates
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before any setContentView, so subclasses have to call this
		// onCreate before setting their layout.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		((AnalyticsFile) getApplication()).getTracker(AnalyticsFile.TrackerName.APP_TRACKER);
		
	}
	
	@Override
	protected void onStart() {
	    super.onStart();
	    GoogleAnalytics.getInstance(this).reportActivityStart(this);
	}

	@Override
	protected void onStop() {
	    super.onStop();
	    GoogleAnalytics.getInstance(this).reportActivityStop(this);
	}
}
