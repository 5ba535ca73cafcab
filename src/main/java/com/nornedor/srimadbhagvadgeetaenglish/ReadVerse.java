/*
 * Shows one verse of a chapter at a time from resource string arrays, with previous and next
 * navigation, bookmarks kept in a local SQLite table, sharing, a full-screen toggle, and banner
 * and interstitial ads. onCreate reads the chapter and verse from the intent extras, loads that
 * chapter's five parallel arrays and calls setTextvalues to fill the views. After that, each
 * button click changes ShlokaNumber and calls setTextvalues again. Search terms passed in the
 * intent are highlighted in red in the translation and purport, but setTextvalues clears them
 * after the first render. Font size and colour come from shared preferences and are applied again
 * on every resume.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.FileOutputStream;
import java.util.regex.Pattern;

/**
 * Acts as the click listener for all six toolbar buttons. The state that drives every render is
 * ShlokaNumber, a 1-based verse index, together with maxshloka and flagFullScreen.
 */
public class ReadVerse extends CoolMenuNoExit implements View.OnClickListener {

	int TotalShlokas;
	int ChapterNumber;
	String ChapterName;
	/**
	 * ShlokaName holds the label of the shown verse, and ShlokaNumberDigit is that label with
	 * "Shloka " removed, for headings such as "Verse 3.12". ShareData is rebuilt on each share
	 * click.
	 */
	String ShlokaName, ShlokaNumberDigit, ShareData;
	TextView tvShlokaName, tvHeadingtxt, tvSanskritTxt, tvTranslationTxt,
			tvTranslationHeadTxt, tvPurportHeadTxt, tvPurportTxt, tvShlokaHead,
			tvSanskritTxtHindi;
	String[] ChapterNumberList, ChapterNameList, ShlokaList, ShlokaSanskrit,
			ShlokaTranslation, ShlokaPurport, ShlokaSanskritHindi;
	ImageButton btnprev, btnnext, btnsettings, btnbookmark, btnShare,
			btnFullScreen;
	String filechapnum = "chapternumber";
	String filechaptitle = "chaptertitle";
	String fileshlokanum = "shlokanum";
	String fileshlokaname = "shlokaname";
	Bundle gotBasket;
	SQLiteDatabase db;
	FileOutputStream outputStream;
	int ShlokaNumber;
	int currentChapter;
	/**
	 * id maps a zero-based chapter index to the resource id of that chapter's typed array.
	 */
	int[] id, idiv;
	Typeface font, fonthindi, fonttahoma;
	float fontsize;
	String fontcolor;
	LinearLayout ll_header, ll_ReadingLayout;
	ScrollView sv1;
	SharedPreferences getPrefs;
	/**
	 * searched_array holds the terms to highlight and is set to null after the first render.
	 * searcharrayfromintent is the raw intent extra.
	 */
	String searched_array[], searcharrayfromintent[];
	int chkboxChecked;
	/**
	 * Number of verses in the loaded chapter, used as the upper bound for next navigation and for
	 * hiding the next button.
	 */
	int maxshloka;

	// Ad Declaration

	/** The view to show the ad. */
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
	private InterstitialAd interstitial;
	AdRequest adRequest1;
	/**
	 * Counts prev and next clicks. When it reaches ShowAdAfter (6), an interstitial is shown if
	 * one is loaded and the count restarts at 0.
	 */
	int AdCounter = 0;
	int ShowAdAfter = 6;

	/**
	 * Sizes the id table, so ChapterNumber from the intent must fall in 1..18.
	 */
	int TotalChapters = 18;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Keeps the display awake while a verse is being read.
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		setContentView(R.layout.shlokadetail);

		sv1 = findViewById(R.id.scrollView1);

		// Create an ad.
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);

		// Add the AdView to the view hierarchy.
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);

		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		interstitial = new InterstitialAd(this);

		interstitial.setAdUnitId("ca-app-pub-0000000000000000/1111111111");

		adRequest1 = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build();

		// Begin loading your interstitial.
		interstitial.loadAd(adRequest1);

		gotBasket = this.getIntent().getExtras();
		// ChapterNumber and ShlokaNumber are 1-based. An int key that is missing from the bundle
		// reads as 0.
		ChapterNumber = gotBasket.getInt("ChapterNumber");
		TotalShlokas = gotBasket.getInt("TotalShlokas");
		ChapterName = gotBasket.getString("ChapterName");
		ShlokaNumber = gotBasket.getInt("ShlokaNumber");
		ShlokaName = gotBasket.getString("ShlokaName");
		searcharrayfromintent = gotBasket.getStringArray("searched_array");

		chkboxChecked = gotBasket.getInt("chkboxchked");

		// When checked, the first search entry holds a phrase that is searched word by word
		if (chkboxChecked == 1) {
			// For example, the phrase "supreme lord" becomes the two terms "supreme" and "lord".
			searched_array = searcharrayfromintent[0].split(" ");

		} else {
			searched_array = searcharrayfromintent;
		}

		font = Typeface.createFromAsset(this.getAssets(), "ERASMD.TTF");
		fonthindi = Typeface.createFromAsset(this.getAssets(), "blkchcry.ttf");
		fonttahoma = Typeface.createFromAsset(this.getAssets(), "tahoma.ttf");

		id = new int[TotalChapters];
		id[0] = R.array.multiplelistsChapter1;
		id[1] = R.array.multiplelistsChapter2;
		id[2] = R.array.multiplelistsChapter3;
		id[3] = R.array.multiplelistsChapter4;
		id[4] = R.array.multiplelistsChapter5;
		id[5] = R.array.multiplelistsChapter6;
		id[6] = R.array.multiplelistsChapter7;
		id[7] = R.array.multiplelistsChapter8;
		id[8] = R.array.multiplelistsChapter9;
		id[9] = R.array.multiplelistsChapter10;
		id[10] = R.array.multiplelistsChapter11;
		id[11] = R.array.multiplelistsChapter12;
		id[12] = R.array.multiplelistsChapter13;
		id[13] = R.array.multiplelistsChapter14;
		id[14] = R.array.multiplelistsChapter15;
		id[15] = R.array.multiplelistsChapter16;
		id[16] = R.array.multiplelistsChapter17;
		id[17] = R.array.multiplelistsChapter18;

		// ChapterNumber 1 selects id[0]. Each chapter's typed array holds references to further
		// string-array resources.
		currentChapter = id[ChapterNumber - 1];

		Resources res = this.getResources();

		TypedArray ta = res.obtainTypedArray(currentChapter);

		// Each entry is resolved to its own string array. An entry with no resource id (0) leaves
		// its row null.
		int n = ta.length();
		String[][] array = new String[n][];
		for (int i = 0; i < n; ++i) {
			int id = ta.getResourceId(i, 0);
			if (id > 0) {
				array[i] = res.getStringArray(id);
			}
		}
		ta.recycle();

		// Row order is fixed: labels, Sanskrit text, translation, purport, then the Sanskrit shown
		// in the Hindi font. All rows are read at the same verse index, so they must have equal
		// length.
		ShlokaList = array[0];
		ShlokaSanskrit = array[1];
		ShlokaTranslation = array[2];
		ShlokaPurport = array[3];
		ShlokaSanskritHindi = array[4];

		maxshloka = ShlokaList.length;

		tvShlokaName = findViewById(R.id.tv1);
		tvHeadingtxt = findViewById(R.id.tvHeadingtxt);
		tvSanskritTxt = findViewById(R.id.tvSanskritTxt);
		tvTranslationTxt = findViewById(R.id.tvTranslation);
		tvTranslationHeadTxt = findViewById(R.id.tvTranslationHead);
		tvPurportHeadTxt = findViewById(R.id.tvPurportHead);
		tvPurportTxt = findViewById(R.id.tvPurport);
		tvShlokaHead = findViewById(R.id.tvShlokaHead);
		tvSanskritTxtHindi = findViewById(R.id.tvSanskritTxtHindi);

		btnprev = findViewById(R.id.btnprev);
		btnnext = findViewById(R.id.btnnext);
		btnsettings = findViewById(R.id.btnsettings);
		btnbookmark = findViewById(R.id.btnbookmark);
		btnShare = findViewById(R.id.btnshare);
		btnFullScreen = findViewById(R.id.btnFullscreen);

		btnprev.setOnClickListener(this);
		btnnext.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btnbookmark.setOnClickListener(this);
		btnShare.setOnClickListener(this);
		btnFullScreen.setOnClickListener(this);

		ll_header = findViewById(R.id.ll_header);
		ll_ReadingLayout = findViewById(R.id.ll_readingLayout);

		// Must run after the arrays and views above are assigned, because it reads both.
		setTextvalues();

		// For verse 1 the buttons keep the visibility set by the layout. Any other starting verse
		// has it recomputed here.
		if (ShlokaNumber != 1) {
			setbtnvisibility();
		}

		setfontsize();

		// Opens the bookmark database that the bookmark button and onDestroy use.
		openTable();

	}

	/**
	 * The size preference is stored as a string (default "20") and parsed to a float. The purport
	 * is drawn 1 smaller than the other texts. The colour string goes to Color.parseColor, which
	 * throws on a format it does not know.
	 */
	private void setfontsize() {
		getPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
		fontsize = Float.parseFloat(getPrefs.getString(
				"shlokafontsizelist", "20"));

		tvSanskritTxt.setTextSize(fontsize);
		tvSanskritTxtHindi.setTextSize(fontsize);
		tvTranslationTxt.setTextSize(fontsize);
		tvPurportTxt.setTextSize(fontsize - 1);

		fontcolor = getPrefs.getString("shlokafontcolorlist", "#710200");

		tvSanskritTxt.setTextColor(Color.parseColor(fontcolor));
		tvSanskritTxtHindi.setTextColor(Color.parseColor(fontcolor));
		tvTranslationTxt.setTextColor(Color.parseColor(fontcolor));
		tvPurportTxt.setTextColor(Color.parseColor(fontcolor));

	}

	// Invoke displayInterstitial() when you are ready to display an
	// interstitial.
	public void displayInterstitial() {
		// Shows nothing if the interstitial has not finished loading. The caller resets the
		// counter either way, so a skipped ad waits another six clicks.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/**
	 * Renders the verse at index ShlokaNumber - 1 into every text view, highlights search terms,
	 * sets the verse heading for the current mode and scrolls back to the top.
	 */
	private void setTextvalues() {

		tvShlokaName.setText(ShlokaList[ShlokaNumber - 1]);
		tvShlokaName.setTypeface(font);

		ShlokaName = tvShlokaName.getText().toString();
		// For example, the label "Shloka 12" gives "12".
		ShlokaNumberDigit = ShlokaName.replaceAll("Shloka ", "");

		tvHeadingtxt.setText("Chapter " + ChapterNumber + ": " + ChapterName);
		tvHeadingtxt.setTypeface(fonttahoma);
		tvShlokaHead.setTypeface(font);

		tvSanskritTxt.setText(ShlokaSanskrit[ShlokaNumber - 1]);
		tvSanskritTxt.setTypeface(fonttahoma);
		tvSanskritTxtHindi.setText(ShlokaSanskritHindi[ShlokaNumber - 1]);
		tvSanskritTxtHindi.setTypeface(fonthindi);

		tvTranslationTxt.setTypeface(fonttahoma);
		tvTranslationHeadTxt.setTypeface(font);
		tvPurportHeadTxt.setTypeface(font);

		// The sentinel "NOPURPORT" hides both the purport heading and its body for that verse.
		if (ShlokaPurport[ShlokaNumber - 1].equals("NOPURPORT")) {
			tvPurportHeadTxt.setVisibility(View.GONE);
			tvPurportTxt.setVisibility(View.GONE);
		} else {
			tvPurportHeadTxt.setVisibility(View.VISIBLE);
			tvPurportTxt.setVisibility(View.VISIBLE);
			tvPurportTxt.setTypeface(fonttahoma);
		}

		// Highlight searched words in red
		tvTranslationTxt.setText("");

		if (searched_array != null && searched_array.length > 0) {

			// Words are split on single spaces and matched against each term without regard to
			// case. The first term found wins, and String.split reads that term as plain text. With
			// the term "karma": "karma" splits to nothing and only the red term
			// is shown; "karmas" splits to "" and "s", giving a red "karma" then "s"; "yogakarma"
			// splits to "yoga" and ends with the term, giving "yoga" then a red "karma". Matched
			// words are shown lowercased.
			String[] wordArray = ShlokaTranslation[ShlokaNumber - 1].split(" ");

			// A word that matches no term leaves j equal to the term count and is appended
			// unchanged, followed by a space.
			for (int i = 0; i < (wordArray.length); i++) {

				int j = 0;
				while (j < searched_array.length) {

					if (wordArray[i].toLowerCase().contains(
							searched_array[j].toLowerCase())) {

						// The red text uses the term as the user typed it, not as it appears in
						// the word. Each piece goes through Html.fromHtml, so it is read as HTML.
						String[] piecesText = wordArray[i].toLowerCase().split(
								Pattern.quote(searched_array[j].toLowerCase()));

						if (piecesText.length > 0) {
							for (int k = 0; k < (piecesText.length - 1); k++) {
								tvTranslationTxt.append(Html.fromHtml(piecesText[k]
										+ "<b><font color='red'>"
										+ searched_array[j] + "</font></b>"));

							}

							// String.split drops trailing empty strings, so a match at the end of
							// the word leaves no piece after it. This check puts that final red
							// term back.
							if (wordArray[i].toLowerCase().endsWith(searched_array[j].toLowerCase())) {
								tvTranslationTxt.append(Html
										.fromHtml(piecesText[piecesText.length - 1]
												+ "<b><font color='red'>"
												+ searched_array[j]
												+ "</font></b>"));
							} else {
								tvTranslationTxt.append(Html
										.fromHtml(piecesText[piecesText.length - 1]));
							}

						} else {
							tvTranslationTxt.append(Html
									.fromHtml("<b><font color='red'>"
											+ searched_array[j]
											+ "</font></b>"));
						}

						tvTranslationTxt.append(" ");

						break;
					}

					j++;
				}

				if (j == searched_array.length) {
					tvTranslationTxt.append(wordArray[i] + " ");
				}

			}

		} else {

			tvTranslationTxt.setText(ShlokaTranslation[ShlokaNumber - 1]);

		}

		tvPurportTxt.setText("");
		// Uses the same matching as the translation block above. The two loops are copies, so any
		// change to the matching must be made in both.
		if (searched_array != null && searched_array.length > 0) {

			String[] wordArray = ShlokaPurport[ShlokaNumber - 1].split(" ");

			for (int i = 0; i < (wordArray.length); i++) {

				int j = 0;
				while (j < searched_array.length) {

					if (wordArray[i].toLowerCase().contains(
							searched_array[j].toLowerCase())) {

						String[] piecesText = wordArray[i].toLowerCase().split(
								Pattern.quote(searched_array[j].toLowerCase()));

						if (piecesText.length > 0) {
							for (int k = 0; k < (piecesText.length - 1); k++) {
								tvPurportTxt.append(Html.fromHtml(piecesText[k]
										+ "<b><font color='red'>"
										+ searched_array[j] + "</font></b>"));

							}

							if (wordArray[i].toLowerCase().endsWith(searched_array[j].toLowerCase())) {
								tvPurportTxt.append(Html
										.fromHtml(piecesText[piecesText.length - 1]
												+ "<b><font color='red'>"
												+ searched_array[j]
												+ "</font></b>"));
							} else {
								tvPurportTxt.append(Html
										.fromHtml(piecesText[piecesText.length - 1]));
							}

						} else {
							tvPurportTxt.append(Html
									.fromHtml("<b><font color='red'>"
											+ searched_array[j]
											+ "</font></b>"));
						}

						tvPurportTxt.append(" ");

						break;
					}

					j++;
				}

				if (j == searched_array.length) {
					tvPurportTxt.append(wordArray[i] + " ");
				}

			}

		} else {

			tvPurportTxt.setText(ShlokaPurport[ShlokaNumber - 1]);

		}
		

		// Only the first shown verse gets the search highlighting
		searched_array = null;

		// In full-screen mode the header is hidden, so the verse heading carries the chapter and
		// verse number instead.
		if (flagFullScreen == 1) {
			tvShlokaHead.setText("Verse " + ChapterNumber + "."
					+ ShlokaNumberDigit);
		} else {
			tvShlokaHead.setText("Verse");
		}
		
		// Each newly shown verse starts at the top of the scroll view.
		sv1.scrollTo(0, 0);
	}

	/**
	 * Shows a dialog that can be dismissed with back and has no buttons.
	 */
	public void showMessage(String title, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(true);
		builder.setTitle(title);
		builder.setMessage(message);
		builder.show();

	}

	private void openTable() {
		db = openOrCreateDatabase("BGEBookmarks", Context.MODE_PRIVATE, null);
		// The table has no key, and all four columns are stored as text. Duplicate rows are
		// prevented only by the lookup in the bookmark branch of onClick.
		db.execSQL("CREATE TABLE IF NOT EXISTS bookmarks(chapnum TEXT, chapname TEXT, shlokanum TEXT, shlokaname TEXT);");

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btnshare:
			Intent inte = new Intent(this, ShareVerseVia.class);
			Bundle basket = new Bundle();

			// The share text is built from what the views currently show. On the first rendered
			// verse, words that matched a search term therefore appear lowercased.
			ShareData = "BG Chapter: " + ChapterNumber + "\n"
					+ tvShlokaName.getText().toString() + "\n" + "\n";
			ShareData = ShareData + "VERSE:\n";
			ShareData = ShareData + tvSanskritTxt.getText().toString()
					+ "\n\n";
			ShareData = ShareData + "TRANSLATION:\n";
			ShareData = ShareData + tvTranslationTxt.getText().toString()
					+ "\n\n";
			// The purport is left out when the verse uses the NOPURPORT sentinel, since its view
			// is then hidden.
			if (tvPurportTxt.getVisibility() == View.VISIBLE) {
				ShareData = ShareData + "PURPORT:\n";
				ShareData = ShareData + tvPurportTxt.getText().toString()
						+ "\n\n";
			}
			ShareData = ShareData
					+ "Download Bhagavad Gita for Mobile Free!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta";

			// ShareVerseVia receives the text under the key "SMSData".
			basket.putString("SMSData", ShareData);

			inte.putExtras(basket);
			startActivity(inte);

			break;

		case R.id.btnsettings:
			openOptionsMenu();
			break;

		case R.id.btnprev:
			// From verse 1, the number drops to 0 with no new render, and setbtnvisibility then
			// hides prev. A following next click brings it back to 1 and renders verse 1.
			ShlokaNumber--;
			if (ShlokaNumber > 0) {
				setTextvalues();
			} else {
				ShlokaNumber = 0;
			}

			// Every prev or next click counts toward the interstitial, including clicks that do
			// not move.
			AdCounter++;

			if (AdCounter >= ShowAdAfter) {
				displayInterstitial();
				AdCounter = 0;
			}

			setbtnvisibility();
			break;

		case R.id.btnnext:

			// Stepping past the last verse puts the number back to maxshloka without a new render.
			ShlokaNumber++;
			if (ShlokaNumber <= maxshloka) {
				setTextvalues();
			} else {
				ShlokaNumber = maxshloka;
			}

			AdCounter++;

			if (AdCounter >= ShowAdAfter) {
				displayInterstitial();
				AdCounter = 0;
			}

			setbtnvisibility();
			break;

		case R.id.btnbookmark:

			// Looks up a bookmark by chapter and verse number as strings, which matches the text
			// values written by the insert below.
			Cursor c = db.rawQuery("SELECT * FROM bookmarks WHERE chapnum=? and shlokanum=?",
					new String[] { String.valueOf(ChapterNumber), String.valueOf(ShlokaNumber) });
			int noofbookmarks = c.getCount(); // to get rows count/number of
												// rows
			c.close();
			if (noofbookmarks == 0) {
				// inserting Values into DB

				db.execSQL("INSERT INTO bookmarks VALUES(?,?,?,?);",
						new Object[] { String.valueOf(ChapterNumber), ChapterName,
								String.valueOf(ShlokaNumber), ShlokaName });

				Toast.makeText(
						this,
						"Bookmark Saved. \nPlease access bookmark from the Options Menu ",
						Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(
						this,
						"Bookmark already exist. \nPlease access bookmark from the Options Menu ",
						Toast.LENGTH_LONG).show();
			}

			break;

		case R.id.btnFullscreen:
			setFullScreen();
			break;
		}
	}

	int flagFullScreen = 0;

	/**
	 * Toggles the header. When the header is hidden, the reading layout's weight rises from 61 to
	 * 79, giving it a larger share of the parent. setTextvalues reads flagFullScreen to pick the
	 * verse heading.
	 */
	private void setFullScreen() {
		if (flagFullScreen == 0) {
			ll_header.setVisibility(View.GONE);

			LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 79);
			ll_ReadingLayout.setLayoutParams(param1);
			btnFullScreen.setImageResource(R.drawable.exitfullscreen);
			tvShlokaHead.setText("Verse " + ChapterNumber + "."
					+ ShlokaNumberDigit);

			flagFullScreen = 1;
		} else {
			ll_header.setVisibility(View.VISIBLE);

			LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, 0, 61);
			ll_ReadingLayout.setLayoutParams(param1);
			btnFullScreen.setImageResource(R.drawable.icon_fullscreen);

			tvShlokaHead.setText("Verse");

			flagFullScreen = 0;
		}

	}

	/**
	 * At verse 1 or below only prev is hidden, and at the last verse only next is hidden. Any
	 * verse in between shows both buttons.
	 */
	private void setbtnvisibility() {

		if (ShlokaNumber <= 1) {
			btnprev.setVisibility(View.INVISIBLE);
		} else if (ShlokaNumber == maxshloka) {
			btnnext.setVisibility(View.INVISIBLE);
			btnprev.setVisibility(View.VISIBLE);
		} else {
			btnprev.setVisibility(View.VISIBLE);
			btnnext.setVisibility(View.VISIBLE);
		}

	}

	@Override
	protected void onResume() {
		// Reloads the interstitial and applies the font preferences again, so preference changes
		// made while the activity was in the background take effect on return.
		super.onResume();

		if (adView != null) {
			adView.resume();
		}

		interstitial.loadAd(adRequest1);

		setfontsize();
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
		// Closes the database opened by openTable in onCreate.
		db.close();
		super.onDestroy();
	}

}
