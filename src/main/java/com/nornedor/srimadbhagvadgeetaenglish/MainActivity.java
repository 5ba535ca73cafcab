/*
 * Chapter picker that fills eighteen buttons with a chapter number and, below it in smaller text,
 * the chapter name, then opens VerseList for the chosen chapter. onCreate adds and loads a banner
 * ad, then initializeData reads both string arrays and wires each chapter button. onCreate then
 * wires the share, settings, info and search image buttons to the same onClick. A chapter click
 * writes that chapter's number and name into the shared basket bundle, copies it into the reused
 * chapterIntent and starts it. The banner follows the activity lifecycle through onResume, onPause
 * and onDestroy.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends CoolMenuNoExit implements View.OnClickListener {

	// The AdMob ad unit id

	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private AdView adView;
	private InterstitialAd interstitial;

	/**
	 * Sizes id and ChapterButton and bounds the loop; ChapterName and ChapterNumber must each hold
	 * at least this many entries, or the loop's array reads fail with
	 * ArrayIndexOutOfBoundsException.
	 */
	int TotalChapters = 18;
	TextView tvheading;
	Typeface font;
	Resources res;
	String[] ChapterNumber;
	String[] ChapterName;
	ImageView[] ChapterImages;
	Button[] ChapterButton;
	int[] id;
	int[] idiv;
	Intent chapterIntent;
	/**
	 * One Bundle is reused for every click; each chapter case overwrites both keys, so no value
	 * from an earlier click is left behind.
	 */
	Bundle basket; // To transfer data between activties
	ImageButton btnSearch, btnshare, btnsettings, btninfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Create the adView
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);

		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);
		// Runs after setContentView so its findViewById lookups see the inflated layout; the four
		// header buttons are looked up afterwards and share the same onClick.
		initializeData();
		btnshare = findViewById(R.id.btnshare);
		btnsettings = findViewById(R.id.btnsettings);
		btninfo = findViewById(R.id.btninfo);
		btnSearch = findViewById(R.id.btnsearch);
		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		btnSearch.setOnClickListener(this);

	}

	private void initializeData() {

		res = getResources();
		ChapterName = res.getStringArray(R.array.ChapterName);
		ChapterNumber = res.getStringArray(R.array.ChapterNumber);
		font = Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		tvheading = findViewById(R.id.tvHeadingtxt);
		tvheading.setTypeface(font);
		ChapterButton = new Button[TotalChapters];

		// Built once and reused; every chapter click adds its extras to this same intent.
		chapterIntent = new Intent(this, VerseList.class);
		basket = new Bundle();
		chapterIntent.putExtra("clearCache", true);
		// setFlags replaces any flags set earlier; CLEAR_TOP brings an already running VerseList
		// forward and closes what is above it, instead of stacking a new copy.
		chapterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		// id[i] holds the button for chapter i + 1, e.g. id[17] is btn18.
		id = new int[TotalChapters];
		idiv = new int[TotalChapters];
		id[0] = R.id.btn1;
		id[1] = R.id.btn2;
		id[2] = R.id.btn3;
		id[3] = R.id.btn4;
		id[4] = R.id.btn5;
		id[5] = R.id.btn6;
		id[6] = R.id.btn7;
		id[7] = R.id.btn8;
		id[8] = R.id.btn9;
		id[9] = R.id.btn10;
		id[10] = R.id.btn11;
		id[11] = R.id.btn12;
		id[12] = R.id.btn13;
		id[13] = R.id.btn14;
		id[14] = R.id.btn15;
		id[15] = R.id.btn16;
		id[16] = R.id.btn17;
		id[17] = R.id.btn18;

		for (int start = 0; start < TotalChapters; start++) {
			// Each pass fills one button, e.g. start 0 sets btn1 to ChapterNumber[0], then a line
			// break and ChapterName[0].
			ChapterButton[start] = findViewById(id[start]);

			// Chapter number on the first line, chapter name in small text below
			ChapterButton[start].setText(ChapterNumber[start]);
			// append keeps the number set just above; Html.fromHtml turns the break and the two
			// nested small tags into styled text, shrinking the name twice.
			ChapterButton[start].append(Html.fromHtml("<br/>"
					+ "<small><small>"
					+ ChapterName[start]
					+ "</small></small>"));
			ChapterButton[start].setTypeface(font);

			ChapterButton[start].setOnClickListener(this);
			ChapterButton[start].setPadding(5, 10, 5, 10);

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called before the activity is destroyed. */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		// Cases btn1 to btn18 open chapters; the last four cases handle the header image buttons.
		switch (v.getId()) {
		case R.id.btn1:

			// Chapter numbers are 1-based and array indexes 0-based, so btn3 sends ChapterNumber 3
			// and ChapterName[2].
			basket.putInt("ChapterNumber", 1);
			basket.putString("ChapterName", ChapterName[0]);
			// putExtras copies the bundle's entries into the intent, replacing the previous
			// chapter's values and keeping the clearCache extra.
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);

			break;
		case R.id.btn2:

			basket.putInt("ChapterNumber", 2);
			basket.putString("ChapterName", ChapterName[1]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);

			break;

		case R.id.btn3:

			basket.putInt("ChapterNumber", 3);
			basket.putString("ChapterName", ChapterName[2]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);

			break;

		case R.id.btn4:

			basket.putInt("ChapterNumber", 4);
			basket.putString("ChapterName", ChapterName[3]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);

			break;

		case R.id.btn5:
			basket.putInt("ChapterNumber", 5);
			basket.putString("ChapterName", ChapterName[4]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;

		case R.id.btn6:

			basket.putInt("ChapterNumber", 6);
			basket.putString("ChapterName", ChapterName[5]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;

		case R.id.btn7:

			basket.putInt("ChapterNumber", 7);
			basket.putString("ChapterName", ChapterName[6]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn8:

			basket.putInt("ChapterNumber", 8);
			basket.putString("ChapterName", ChapterName[7]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn9:

			basket.putInt("ChapterNumber", 9);
			basket.putString("ChapterName", ChapterName[8]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn10:

			basket.putInt("ChapterNumber", 10);
			basket.putString("ChapterName", ChapterName[9]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn11:

			basket.putInt("ChapterNumber", 11);
			basket.putString("ChapterName", ChapterName[10]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn12:

			basket.putInt("ChapterNumber", 12);
			basket.putString("ChapterName", ChapterName[11]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;

		case R.id.btn13:

			basket.putInt("ChapterNumber", 13);
			basket.putString("ChapterName", ChapterName[12]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn14:

			basket.putInt("ChapterNumber", 14);
			basket.putString("ChapterName", ChapterName[13]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn15:

			basket.putInt("ChapterNumber", 15);
			basket.putString("ChapterName", ChapterName[14]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn16:

			basket.putInt("ChapterNumber", 16);
			basket.putString("ChapterName", ChapterName[15]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn17:

			basket.putInt("ChapterNumber", 17);
			basket.putString("ChapterName", ChapterName[16]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;
		case R.id.btn18:

			basket.putInt("ChapterNumber", 18);
			basket.putString("ChapterName", ChapterName[17]);
			chapterIntent.putExtras(basket);
			startActivity(chapterIntent);
			break;

		case R.id.btninfo:

			// The info and search cases start activities by action string, resolved by whichever
			// activity declares that action.
			Intent ai = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);

			break;

		case R.id.btnsearch:
			Intent searchIntent = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.Search");
			startActivity(searchIntent);

			break;

		case R.id.btnshare:

			Intent q = new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Bhagavad Gita Free!!!");
			q.putExtra(
					Intent.EXTRA_TEXT,
					"'Bhagavad Gita-as it is' in your Android Mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");

			// createChooser shows the app picker each time rather than a remembered default.
			startActivity(Intent.createChooser(q, "Share via"));

			break;
		case R.id.btnsettings:

			// Settings opens the activity's options menu instead of starting a screen directly.
			openOptionsMenu();

			break;

		}

	}

}
