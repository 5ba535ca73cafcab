/*
 * Builds the options menu and full-screen window for screens that extend it, layered on
 * CoolMenuNoExit. onCreateOptionsMenu lets the parent inflate its menu first and then adds the
 * cool_menu items to the same menu. onOptionsItemSelected replaces the parent's handler without
 * calling it. It adds an exit item that finishes the current screen, and it opens the bookmark
 * screens on top of this one without finishing it first.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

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

public class CoolMenu extends CoolMenuNoExit {

	/**
	 * The parent inflates cool_menunoexit into the menu before cool_menu is added here, so the
	 * shown menu holds the items of both resources.
	 */
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.cool_menu, menu);
		return true;

	}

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
		case R.id.exit:
			finish(); // Finishes current activity
			break;
		case R.id.aboutGita:
			Intent ai = new Intent("com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);
			break;

		case R.id.gotobookmark:

			Intent gtb = new Intent(CoolMenu.this, JumptoBookmark.class);

			startActivity(gtb);

			break;
		case R.id.removebookmark:

			Intent rb = new Intent(CoolMenu.this, RemoveBookmark.class);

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
			// Tries the store app's link first; if no activity handles it, the same intent is
			// retried with the web address, and only when both fail is a short toast shown.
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

	/**
	 * Runs after the parent's onCreate, which makes the same window requests; requestWindowFeature
	 * must come before setContentView, so subclasses set their layout only after calling super.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
	}

}
