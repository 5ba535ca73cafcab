/*
 * Lists the bookmarks stored in a local SQLite table as one button per bookmark, and deletes the
 * tapped one after a Yes/No confirmation. onCreate reads four private files into fields, sets up
 * the banner ad and icon buttons, opens the database through openTable, then calls showbookmarks.
 * showbookmarks loads the rows into four parallel arrays and has addbtns build the buttons. Each
 * button's id is its row's array index, which removeBookmark uses to pick the chapter and shloka
 * to delete before calling showbookmarks again to rebuild the arrays and buttons. The database
 * handle is shared by these methods and closed in onDestroy.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class RemoveBookmark extends CoolMenuNoExit implements View.OnClickListener {
	/**
	 * Opened by openTable and closed in onDestroy; showbookmarks and the delete dialog use it in
	 * between.
	 */
	SQLiteDatabase db;
	TextView tvChapterTitle, tvShlokanum, AppHead, ChapterHead, ShlokaHead;
	Button btngoto;
	Typeface font, fonttahoma;
	Intent gtb;
	String ChaptNum, ChapTitle, ShlokaNum, ShlokaName;
	String filechapnum = "chapternumber", filechaptitle = "chaptertitle",
			fileshlokanum = "shlokanum", fileshlokaname = "shlokaname";
	FileInputStream fis1 = null, fis2 = null, fis3 = null, fis4 = null;
	byte[] buffer;
	StringBuffer fileContent;
	ScrollView svListOuter;
	/**
	 * Parallel arrays filled by showbookmarks: the same index in each one refers to the same
	 * bookmark row.
	 */
	int[] ArrChaptNum;
	String[] ArrChaptName;
	String[] ArrShlokaName;
	int[] ArrShlokaNum;
	Bundle basket;
	/**
	 * Loop index of addbtns, which resets it; its value becomes each button's id.
	 */
	int counter = 0;
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	LinearLayout ll_smslistcontainer;
	int noofbookmarks;
	ImageButton btnshare;
	ImageButton btnsettings;
	ImageButton btninfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getbookmark);

		btngoto = findViewById(R.id.btnGotoBookmark);
		tvChapterTitle = findViewById(R.id.tvChapterName);
		AppHead = findViewById(R.id.tv1);
		ShlokaHead = findViewById(R.id.tvShlokaHead);
		ChapterHead = findViewById(R.id.tvChapterHead);
		font = Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		fonttahoma = Typeface.createFromAsset(getAssets(), "tahoma.ttf");

		tvChapterTitle.setTypeface(fonttahoma);
		AppHead.setTypeface(font);
		ShlokaHead.setTypeface(font);
		ChapterHead.setTypeface(font);
		btngoto.setTypeface(font);

		AppHead.setText("Remove Bookmark");

		// =Set Bookmark Text with info from file if file exists
		readTxt();
		setTxt();

		btngoto.setOnClickListener(this);

		// != Adds ==
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);
		// The emulator is registered as a test device, so it is served test ads.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		adView.loadAd(adRequest);

		// =Share Button Icon=
		btnshare = findViewById(R.id.btnshare);
		btnsettings = findViewById(R.id.btnsettings);
		btninfo = findViewById(R.id.btninfo);

		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);

		// Reused by the go-to button, which fills basket and attaches it to this intent.
		gtb = new Intent(this, ReadVerse.class);
		basket = new Bundle();

		// != List View ==
		ll_smslistcontainer = findViewById(R.id.ll_smslistcontianer);
		svListOuter = findViewById(R.id.scrollView1);
		// openTable must run first, as showbookmarks queries db at once.
		openTable();
		showbookmarks();

		// == Analytics ==
		((AnalyticsFile) getApplication())
				.getTracker(AnalyticsFile.TrackerName.APP_TRACKER);
	}

	// Alert Dialog
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	private void showbookmarks() {
		// The columns are TEXT, so the casts make the order numeric: chapter 10 follows chapter 2,
		// where plain text order would put "10" first.
		String sqlCmd = "SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC";
		Cursor c = db.rawQuery(sqlCmd, null);
		noofbookmarks = c.getCount();
		// It returns count of records fetched
		if (noofbookmarks != 0) {
			// Both branches hide the chapter title and go-to button that setTxt may have shown;
			// this branch also hides the two headings to make room for the list.
			tvChapterTitle.setVisibility(View.GONE);
			btngoto.setVisibility(View.GONE);
			ShlokaHead.setVisibility(View.GONE);
			ChapterHead.setVisibility(View.GONE);
			int i = 0;
			// New arrays sized to the row count replace the old ones on each call, so after a
			// removal they shrink to match the table.
			ArrChaptName = new String[noofbookmarks];
			ArrShlokaName = new String[noofbookmarks];
			ArrChaptNum = new int[noofbookmarks];
			ArrShlokaNum = new int[noofbookmarks];
			while (c.moveToNext()) {// using loop to fetch data
				// Column indices follow the CREATE TABLE order: chapnum, chapname, shlokanum,
				// shlokaname. The number columns go through Integer.parseInt, which throws on text
				// that is not a whole number.
				ArrChaptNum[i] = Integer.parseInt(c.getString(0));
				ArrChaptName[i] = c.getString(1);
				ArrShlokaNum[i] = Integer.parseInt(c.getString(2));
				ArrShlokaName[i] = c.getString(3);
				i++;
			}
			addbtns();
		} else {
			tvChapterTitle.setVisibility(View.GONE);
			btngoto.setVisibility(View.GONE);
			// Shown again after the last bookmark is removed, as the list had hidden them.
			ShlokaHead.setVisibility(View.VISIBLE);
			ChapterHead.setVisibility(View.VISIBLE);
			ShlokaHead.setText("You have not bookmarked yet.");
			ChapterHead
					.setText("Please bookmark by pressing star icon on the Shloka Page.");
			showMessage(
					"Saved Bookmarks",
					"Bookmark List Empty. \nPlease save bookmark by pressing star icon on the Shloka Page.");
		}
		c.close();

	}

	private void addbtns() {
		// Clears old buttons so a rebuild after a removal leaves no stale entries.
		ll_smslistcontainer.removeAllViews();
		counter = 0;
		while (counter < noofbookmarks) {
			Button btn = new Button(this);
			// Labels read like "Chap. 2." followed by the stored shloka name.
			btn.setText("Chap. " + ArrChaptNum[counter] + "."
					+ ArrShlokaName[counter]);
			btn.setBackgroundResource(R.drawable.stylebtnchapter1);
			btn.setTextAppearance(this, R.style.btnChapt);
			btn.setGravity(Gravity.CENTER_VERTICAL);
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_smslist,
					0, 0, 0);
			btn.setId(counter);
			btn.setTypeface(font);
			btn.setSingleLine(true);
			btn.setEllipsize(TextUtils.TruncateAt.END);
			btn.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The button id is the bookmark's index in the arrays
					removeBookmark(v.getId());
				}
			});
			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			Params.setMargins(0, 2, 0, 0);
			btn.setPadding(10, 8, 5, 8);
			btn.setLayoutParams(Params);
			ll_smslistcontainer.addView(btn);
			svListOuter.scrollTo(0, 0);
			counter++;
		}
	}

	/**
	 * id1 indexes the arrays as they stand when the dialog opens; the dialog cannot be dismissed
	 * by Back or by touching outside it, only by Yes or No.
	 */
	private void removeBookmark(final int id1) {
		new AlertDialog.Builder(this)
				.setMessage(
						"Are you sure you want to remove bookmark\nChap. "
								+ ArrChaptNum[id1] + " " + ArrShlokaName[id1]
								+ "?")
				.setCancelable(false)
				.setPositiveButton("Yes",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// The SELECT confirms that a matching row exists, so the toast
								// shows only when something is deleted. The DELETE then removes
								// every row with that chapter and shloka, so duplicates go
								// together. Values are quoted because the columns are TEXT:
								// chapter 2, shloka 14 compares as '2' and '14'.
								Cursor c1 = db
										.rawQuery(
												"SELECT * FROM bookmarks WHERE chapnum="
														+ "'"
														+ ArrChaptNum[id1]
														+ "' and shlokanum="
														+ "'"
														+ ArrShlokaNum[id1]
														+ "'", null);
								if (c1.moveToFirst()) {
									db.execSQL("DELETE FROM bookmarks WHERE chapnum="
											+ "'"
											+ ArrChaptNum[id1]
											+ "' and shlokanum="
											+ "'"
											+ ArrShlokaNum[id1] + "'");
									Toast.makeText(getApplicationContext(),
											"Bookmark Removed.",
											Toast.LENGTH_SHORT).show();
								}
								c1.close();
								// Rebuilds the arrays and buttons from the table; when the last
								// bookmark is gone, showbookmarks takes its empty branch and shows
								// the message dialog.
								ll_smslistcontainer.removeAllViews();
								showbookmarks();
							}
						}).setNegativeButton("No", null).show();
	}

	private void setTxt() {
		// ChaptNum is "0" when readTxt found a file missing; otherwise the stored title, shloka
		// name and chapter number fill the header.
		if (!ChaptNum.equals("0")) {
			tvChapterTitle.setVisibility(View.VISIBLE);
			btngoto.setVisibility(View.VISIBLE);
			ShlokaHead.setText(ShlokaName);
			tvChapterTitle.setText(ChapTitle);
			ChapterHead.setText("Chapter " + ChaptNum);
		}
	}

	/**
	 * Reads the four private files written elsewhere into ChaptNum, ChapTitle, ShlokaNum and
	 * ShlokaName. A missing file reads as chapter "0", no bookmark.
	 */
	private void readTxt() {
		int n;
		try {
			// All four files must open; if any is missing, the method returns at the first failure
			// with only ChaptNum set, leaving the other three fields unset.
			fis1 = openFileInput(filechapnum);
			fis2 = openFileInput(filechaptitle);
			fis3 = openFileInput(fileshlokanum);
			fis4 = openFileInput(fileshlokaname);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			ChaptNum = "0";
			return;
		}
		// Each file gets a fresh buffer and StringBuffer so contents don't carry over. Chunks of
		// up to 1024 bytes are decoded with the platform default charset and appended, and
		// trimming drops surrounding whitespace and newlines.
		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis1.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis1.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ChaptNum = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis2.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis2.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ChapTitle = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis3.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis3.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ShlokaNum = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis4.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis4.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		ShlokaName = fileContent.toString().trim();

	}

	// Ads
	@Override
	protected void onResume() {
		super.onResume();
		// adView is built in onCreate; pause, resume and destroy are forwarded so the banner
		// follows the activity lifecycle.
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

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// The database handle from openTable is released when the activity ends.
		db.close();
		super.onDestroy();
	}

	private void openTable() {
		// The database file and its bookmarks table are created if they do not exist. MODE_PRIVATE
		// keeps it to this app.
		db = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE,
				null);
		// showbookmarks reads columns by position, so this column order must not change.
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(chapnum TEXT, chapname TEXT, shlokanum TEXT, shlokaname TEXT);");
	}

	/**
	 * Handles the three header icon buttons and the go-to button; the bookmark list buttons have
	 * their own listeners.
	 */
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.btninfo:
			// An implicit intent with a custom action string starts whichever activity declares
			// that action, and startActivity throws if none does.
			Intent ai = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);
			break;

		case R.id.btnshare:
			Intent q = new Intent(android.content.Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(android.content.Intent.EXTRA_SUBJECT,
					"Download Bhagavad Gita Free!!!");
			q.putExtra(
					android.content.Intent.EXTRA_TEXT,
					"'Bhagavad Gita-as it is' in your Android Mobile. Download Now Free!!! "
							+ "https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");
			startActivity(Intent.createChooser(q, "Share via"));
			break;
		case R.id.btnsettings:
			openOptionsMenu();
			break;

		case R.id.btnGotoBookmark:
			if (ChaptNum.equals("0")) {
				Toast.makeText(
						this,
						"Bookmark not found. \nPlease save bookmark by pressing star icon on the Shloka Page.",
						Toast.LENGTH_SHORT).show();
			} else {

				// These are the same keys Search puts for ReadVerse; parseInt throws if the stored
				// chapter or shloka number is not a whole number.
				basket.putInt("ChapterNumber", Integer.parseInt(ChaptNum));
				basket.putString("ChapterName", ChapTitle);
				basket.putInt("ShlokaNumber", Integer.parseInt(ShlokaNum));
				basket.putString("ShlokaName", ShlokaName);
				gtb.putExtras(basket);
				startActivity(gtb);

			}

			break;

		}
	}

}
