/*
 * Bookmark screen fed from two sources. onCreate first reads a single saved bookmark from four
 * private text files (readTxt) and fills the heading views with it (setTxt). It then opens the
 * bookmarks database and lists its rows, one button per bookmark (showbookmarks, addbtns). When
 * the table has rows the single-bookmark views are hidden, and when it is empty they are replaced
 * by a hint. Both kinds of entry pass chapter number, chapter name, shloka number and shloka name
 * to ReadVerse through the shared basket Bundle and gtb Intent. onResume rebuilds the list, and
 * onDestroy closes the database.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.AlertDialog;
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

public class JumptoBookmark extends CoolMenuNoExit implements View.OnClickListener {

	Button btngoto;
	TextView tvChapterTitle, ChapterHead, AppHead, ShlokaHead;
	Typeface font;
	Typeface fonttahoma;
	ImageButton btninfo, btnsettings, btnshare;
	Intent gtb;

	/**
	 * Names of the private files that readTxt opens; each holds one field of the single saved
	 * bookmark as text.
	 */
	String filechapnum = "chapternumber";
	String filechaptitle = "chaptertitle";
	String fileshlokanum = "shlokanum";
	String fileshlokaname = "shlokaname";
	FileInputStream fis1 = null, fis2 = null, fis3 = null, fis4 = null;
	StringBuffer fileContent;
	byte[] buffer;

	/**
	 * Filled by readTxt. ChaptNum is "0" when the files are missing, and setTxt and onClick read
	 * that as no saved bookmark.
	 */
	String ChaptNum, ChapTitle, ShlokaNum, ShlokaName;

	Bundle basket;
	int counter = 0;
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Parallel arrays with one slot per database row, in query order; showbookmarks refills them,
	 * and the list buttons index into them by view id.
	 */
	String[] ArrChaptName, ArrShlokaName;
	int[] ArrChaptNum, ArrShlokaNum;
	SQLiteDatabase db;
	ScrollView svListOuter;
	LinearLayout ll_smslistcontainer;
	/**
	 * Row count from the last query; addbtns loops up to it, so showbookmarks must set it first.
	 */
	int noofbookmarks;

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

		// readTxt must run before setTxt, which reads ChaptNum and the other fields that readTxt
		// fills.
		readTxt();
		setTxt();

		btngoto.setOnClickListener(this);

		// google ad
		adView = new AdView(this); // Instantiate an Ad View
		adView.setAdSize(AdSize.SMART_BANNER); // Set ad size
		adView.setAdUnitId(AD_UNIT_ID); // Set ad unit id

		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView); // Add ad view to the layout.

		// Ad Request
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Load ad.
		adView.loadAd(adRequest);

		btnshare = findViewById(R.id.btnshare);
		btnsettings = findViewById(R.id.btnsettings);
		btninfo = findViewById(R.id.btninfo);

		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);

		// One Intent and one Bundle are reused by every click; each click overwrites the same four
		// keys before the extras are copied into the intent.
		gtb = new Intent(JumptoBookmark.this, ReadVerse.class);

		basket = new Bundle();

		ll_smslistcontainer = findViewById(R.id.ll_smslistcontianer);

		svListOuter = findViewById(R.id.scrollView1);

		

		// The table must be open and the list container found before showbookmarks runs its query
		// and adds buttons.
		openTable();

		showbookmarks();
		
		((AnalyticsFile) getApplication()).getTracker(AnalyticsFile.TrackerName.APP_TRACKER);
		
	}

	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();
	}

	private void showbookmarks() {

		// The columns are stored as TEXT, so the casts make the sort numeric: chapter "10" sorts
		// after "2" instead of before it, as it would as text.
		Cursor c = db
				.rawQuery(
						"SELECT * FROM bookmarks ORDER BY CAST(chapnum as decimal) ASC, CAST(shlokanum as decimal) ASC",
						null);
		int i = 0;
		noofbookmarks = c.getCount();
		// showbookmarks runs from both onCreate and onResume. Clearing first keeps buttons from
		// being added twice, and drops them all when every bookmark was removed elsewhere.
		ll_smslistcontainer.removeAllViews();
		if (noofbookmarks != 0) {

			tvChapterTitle.setVisibility(View.GONE);
			btngoto.setVisibility(View.GONE);
			ShlokaHead.setVisibility(View.GONE);
			ChapterHead.setVisibility(View.GONE);

			ArrChaptName = new String[noofbookmarks];
			ArrShlokaName = new String[noofbookmarks];
			ArrChaptNum = new int[noofbookmarks];
			ArrShlokaNum = new int[noofbookmarks];

			// SELECT * returns the columns in table order: chapter number, chapter name, shloka
			// number, shloka name. Integer.parseInt throws if a stored number is not an integer
			// string.
			while (c.moveToNext()) {
				ArrChaptNum[i] = Integer.parseInt(c.getString(0));
				ArrChaptName[i] = c.getString(1);
				ArrShlokaNum[i] = Integer.parseInt(c.getString(2));
				ArrShlokaName[i] = c.getString(3);

				i++;
			}

			addbtns();
		} else {
			// A rebuild on return may find every bookmark removed elsewhere: the headings hidden by
			// the earlier list show again.
			tvChapterTitle.setVisibility(View.GONE);
			btngoto.setVisibility(View.GONE);
			ShlokaHead.setVisibility(View.VISIBLE);
			ChapterHead.setVisibility(View.VISIBLE);
			ShlokaHead.setText("You have not bookmarked yet.");
			ChapterHead
					.setText("Please bookmark by pressing star icon on the Shloka Page.");
		}
		c.close();

	}

	private void addbtns() {

		// Rebuilds the list from the arrays; counter is a field, and it is reset so that every
		// call starts at the first bookmark.
		counter = 0;

		while (counter < noofbookmarks) {

			Button btn = new Button(this);
			// The label joins the chapter number and the shloka name: for chapter 2 with shloka
			// name 47, the button reads Chap. 2.47.
			btn.setText("Chap. " + ArrChaptNum[counter] + "."
					+ ArrShlokaName[counter]);
			btn.setBackgroundResource(R.drawable.stylebtnchapter1);
			btn.setTextAppearance(this, R.style.btnChapt);
			btn.setGravity(Gravity.CENTER_VERTICAL);
			btn.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_smslist,
					0, 0, 0);
			// the view id is the index of the bookmark in the arrays
			btn.setId(counter);
			btn.setTypeface(font);
			btn.setSingleLine(true);
			btn.setEllipsize(TextUtils.TruncateAt.END);
			// Each button has its own listener, so its small id never reaches the activity's
			// onClick switch; at click time the id picks the row from the current arrays.
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					int index = v.getId();
					basket.putInt("ChapterNumber",
							ArrChaptNum[index]);
					basket.putString("ChapterName",
							ArrChaptName[index]);
					basket.putInt("ShlokaNumber",
							ArrShlokaNum[index]);
					basket.putString("ShlokaName",
							ArrShlokaName[index]);

					gtb.putExtras(basket);
					startActivity(gtb);

				}
			});

			LinearLayout.LayoutParams Params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// Margin and padding values are in pixels, not density-independent units.
			Params.setMargins(0, 2, 0, 0);
			btn.setPadding(10, 8, 5, 8);
			btn.setLayoutParams(Params);
			ll_smslistcontainer.addView(btn);

			
			// Keeps the scroll view at the top while buttons are added.
			svListOuter.scrollTo(0, 0);

			counter++;
		}

	}

	private void setTxt() {

		// Shows the single saved bookmark only when readTxt found one; otherwise the views are
		// left as they are.
		if (!ChaptNum.equals("0")) {
			tvChapterTitle.setVisibility(View.VISIBLE);
			btngoto.setVisibility(View.VISIBLE);

			ShlokaHead.setText(ShlokaName);
			tvChapterTitle.setText(ChapTitle);
			ChapterHead.setText("Chapter " + ChaptNum);
		}
	}

	/**
	 * Each file is read in 1024-byte chunks. A missing file reads as chapter "0", no bookmark.
	 */
	private void readTxt() {
		int n;
		try {
			// If any of the four files is missing, the method stops here and leaves the other
			// fields unset.
			fis1 = openFileInput(filechapnum);
			fis2 = openFileInput(filechaptitle);
			fis3 = openFileInput(fileshlokanum);
			fis4 = openFileInput(fileshlokaname);
		} catch (FileNotFoundException e2) {
			e2.printStackTrace();
			ChaptNum = "0";
			return;
		}

		// Each file is decoded with the platform default charset and trimmed; an IOException
		// during a read prints the trace and keeps the text read so far.
		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis1.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis1.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ChaptNum = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis2.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis2.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		ChapTitle = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis3.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis3.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}

		ShlokaNum = fileContent.toString().trim();

		fileContent = new StringBuffer("");
		buffer = new byte[1024];
		try {
			while ((n = fis4.read(buffer)) != -1) {
				fileContent.append(new String(buffer, 0, n));
			}
			fis4.close();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		ShlokaName = fileContent.toString().trim();

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}

		// Rebuilds the list each time the screen returns, so bookmarks added or removed on other
		// screens show up.
		showbookmarks();
	}

	/** Called before the activity is destroyed */
	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}
		// The database stays open from openTable until this point, so every showbookmarks call in
		// between can query it.
		db.close();
		super.onDestroy();
	}

	private void openTable() {
		// A private database. The file and its bookmarks table are created if missing.
		db = openOrCreateDatabase("BGEBookmarks", MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(chapnum TEXT, chapname TEXT, shlokanum TEXT, shlokaname TEXT);");
	}

	@Override
	public void onClick(View v) {
		Intent q, ai;
		switch (v.getId()) {

		case R.id.btninfo:

			ai = new Intent("com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);

			break;

		case R.id.btnshare:
			q = new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Bhagavad Gita Free!!!");
			q.putExtra(Intent.EXTRA_TEXT,
					"'Bhagavad Gita-as it is' in your Android Mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");
			startActivity(Intent.createChooser(q, "Share via"));
			break;

		case R.id.btnsettings:
			// Opens the options menu inherited from CoolMenuNoExit.
			openOptionsMenu();
			break;

		case R.id.btnGotoBookmark:

			// A saved bookmark goes to ReadVerse under the same four keys the list buttons use;
			// the chapter and shloka numbers are parsed from the file text.
			if (ChaptNum.equals("0")) {
				Toast.makeText(
						this,
						"Bookmark not found. \nPlease save bookmark by pressing star icon on the Shloka Page.",
						Toast.LENGTH_SHORT).show();
			}

			else {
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
