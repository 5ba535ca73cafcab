/*
 * Searches the verse and purport text of every chapter for the entered words and lists the titles
 * of matching verses; tapping one opens ReadVerse at that verse. The keyboard's search action and
 * the search button both hide the keyboard, trim the input and, if it is not empty, call
 * SearchTask.doInBackground directly. That method clears the shared titleList and loads each
 * chapter's string-array resource ids from three typed arrays. It then matches case-insensitively
 * and encodes each hit as title, verse index and chapter index joined by "_=_=". The item click
 * listener splits that string back apart to fill the extras for ReadVerse.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class Search extends CoolMenuNoExit implements View.OnClickListener {

	String[] ShlokaArray, ShlokaArray2, ChapterName, ShlokaNameList,
			ShlokaNumberList, ShlokaArrayTitle, ShlokaArrayTitle2;
	Button[] ShlokaButton;
	String ShlokaName;
	int numberofShlokas, CategoryNumber, TotalChapters;
	int[] ShlokaArrayHomeList, ShlokaArrayHomeListPurports,
			ShlokaArrayHomeListTitle;
	Typeface font, fontheadings;
	TextView tvChapName, tvChapNumber, tvHeading, tvShlokaCount;
	CheckBox chkAllWords;

	EditText searchField;
	ListView listView;
	/**
	 * Backing list shared with SearchAdapter; entries have the form "Chap.
	 * N-title_=_=verseIndex_=_=chapterIndex".
	 */
	ArrayList<String> titleList;
	int[] id, idiv;
	Resources res;
	SearchAdapter adapter;
	ImageButton btnHelp;

	// advt
	private AdView adView;
	private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

	int AvailableButtons = 80;
	int nothingfound = 0;
	/**
	 * Search terms of the last search, read again by the item click listener when a result is
	 * tapped.
	 */
	String[] searched_array = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		// Pan instead of resize, so the layout keeps its size when the keyboard opens.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		// !Ads
		createBannerAd();

		// =Heading=
		tvHeading = findViewById(R.id.tv1);
		font = Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		tvHeading.setTypeface(font);

		titleList = new ArrayList<String>();
		listView = findViewById(R.id.searchList);
		adapter = new SearchAdapter(this, titleList);
		listView.setAdapter(adapter);

		// =Help
		btnHelp = findViewById(R.id.btnHelp);
		btnHelp.setOnClickListener(this);

		// =Check Box CheckBox=
		chkAllWords = findViewById(R.id.radioButton1);

		// =Search=
		searchField = findViewById(R.id.searchField);
		searchField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {
				boolean handled = false;
				// Only the search action is handled; returning false for other actions or for
				// empty input lets the default handling run.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

					String searchString = searchField.getText().toString()
							.trim();
					if (!TextUtils.isEmpty(searchString)) {
						new SearchTask().doInBackground(searchString);
						handled = true;
					}
				}
				return handled;
			}
		});

		// =Search=
		findViewById(R.id.searchButton)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

						String searchString = searchField.getText().toString()
								.trim();
						if (!TextUtils.isEmpty(searchString)) {
							new SearchTask().doInBackground(searchString);
						}
					}
				});

	}

	private void createBannerAd() {
		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		LinearLayout layout = findViewById(R.id.layoutAd);
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();
		adView.loadAd(adRequest);
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnHelp:
			Intent i = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.SEARCHHELP");
			startActivity(i);
			break;
		}
	}

	/**
	 * doInBackground is an ordinary method of a plain inner class and runs on the thread that
	 * calls it; both listeners call it on the UI thread.
	 */
	class SearchTask {
		void doInBackground(String searchString) {

			nothingfound = 0;
			titleList.clear();
			adapter.clear();
			if (chkAllWords.isChecked() == true) {
				// Checked means the whole input is one phrase; otherwise it splits on single
				// spaces, so "karma yoga" becomes two terms, and a double space produces an empty
				// term that every verse contains.
				searched_array = new String[1];
				searched_array[0] = searchString;
			} else
				searched_array = searchString.split(" ");

			res = getResources();
			ChapterName = res.getStringArray(R.array.ChapterName);
			TotalChapters = ChapterName.length;

			// Verse resources
			ShlokaArrayHomeList = new int[TotalChapters];
			// Item i of each typed array is the resource id of chapter i's string array, or 0 if
			// the item has none; ChapterName's length sets how many are read.
			TypedArray arraylist = res
					.obtainTypedArray(R.array.SMSCategoriesTyped);
			for (int i = 0; i < TotalChapters; ++i) {
				ShlokaArrayHomeList[i] = arraylist.getResourceId(i, 0);
			}
			arraylist.recycle();

			// Purport resources
			ShlokaArrayHomeListPurports = new int[TotalChapters];
			TypedArray arraylistpurport = res
					.obtainTypedArray(R.array.SMSCategoriesTypedPurports);
			for (int i = 0; i < TotalChapters; ++i) {
				ShlokaArrayHomeListPurports[i] = arraylistpurport
						.getResourceId(i, 0);
			}
			arraylistpurport.recycle();

			// Title resources
			ShlokaArrayHomeListTitle = new int[TotalChapters];
			TypedArray arraylistTitle = res
					.obtainTypedArray(R.array.SMSCategoriesTypedTitle);
			for (int i = 0; i < TotalChapters; ++i) {
				ShlokaArrayHomeListTitle[i] = arraylistTitle.getResourceId(i, 0);
			}
			arraylistTitle.recycle();

			// **Now compare texts and display
			for (int iter = 0; iter < TotalChapters; iter++) {
				String[] resArray = getResources().getStringArray(
						ShlokaArrayHomeList[iter]); // Verses
				String[] resArrayPurports = getResources().getStringArray(
						ShlokaArrayHomeListPurports[iter]); // Purports
				String[] resArrayTitles = getResources().getStringArray(
						ShlokaArrayHomeListTitle[iter]); // Verse title

				// The verses, purports and titles of a chapter are indexed together, so the
				// purport and title arrays need at least as many entries as the verse array.
				for (int i = 0; i < resArray.length; i++) {
					boolean allContains = true;
					// A verse matches when every term occurs in either its verse or its purport
					// text: terms "soul" and "body" match if the verse holds "soul" and the
					// purport holds "body".
					for (int j = 0; j < searched_array.length; j++) {
						if (!(resArray[i].toLowerCase().contains(searched_array[j]
								.toLowerCase()))
								&& !(resArrayPurports[i].toLowerCase()
										.contains(searched_array[j].toLowerCase()))) {
							allContains = false;
							break;
						}
					}
					if (allContains == true) {
						// For example, the 47th verse of chapter 2 is stored as "Chap. 2-"
						// followed by its title, then "_=_=46_=_=1".
						titleList.add("Chap. "
								+ (iter + 1)
								+ "-"
								+ resArrayTitles[i]
								+ "_=_="
								+ i
								+ "_=_="
								+ iter); // i is the shloka index, iter the chapter index
						nothingfound++; // counts matches
					}
				}
			}

			adapter.notifyDataSetChanged();

			if (nothingfound == 0) {
				Toast.makeText(
						getApplicationContext(),
						"Search returned 0 results. \nPlease try changing keywords.",
						Toast.LENGTH_LONG).show();
				titleList.clear();
				adapter.clear();
			}

			// The listener is set again on every search. It reads titleList and the current search
			// terms at click time.
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int position, long arg3) {
					Bundle basket = new Bundle();
					// Part 2 is the zero-based chapter index and part 1 the zero-based verse
					// index, so both get +1 for the numbers passed on, while the raw chapter index
					// looks up ChapterName; part 0, the "Chap. N-title" label, becomes ShlokaName.
					basket.putInt("ChapterNumber",
							Integer.parseInt(titleList.get(position).split(
									"_=_=")[2]) + 1);
					basket.putString("ChapterName",
							ChapterName[Integer.parseInt(titleList.get(
									position).split("_=_=")[2])]);
					basket.putInt("ShlokaNumber", Integer.parseInt(titleList
							.get(position).split("_=_=")[1]) + 1);
					basket.putString("ShlokaName", titleList.get(position)
							.split("_=_=")[0]);
					// Search Words
					basket.putStringArray("searched_array", searched_array);

					// if check box is checked then have a 1
					if (chkAllWords.isChecked() == true) {
						basket.putInt("chkboxchked", 1);
					} else {
						basket.putInt("chkboxchked", 0);
					}
					Intent inte = new Intent(Search.this, ReadVerse.class);
					inte.putExtras(basket);
					startActivity(inte);
				}
			});

		}
	}
}
