/*
 * Shows the list of verses for one chapter. It reads the chapter number and name from the
 * launching intent, loads that chapter's string-array resource, and labels one button for each
 * entry from a fixed pool of 80 layout buttons, hiding the rest. It also hosts a banner ad.
 * onCreate must load both typefaces before it calls setdata, because setdata applies them to the
 * headings and buttons. A click on a verse button starts ReadVerse with the chapter data, the
 * 1-based verse number and that verse's label. The header buttons share the app, open search, open
 * the options menu or show an info screen.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * One onClick handler serves the header buttons and every visible verse button, telling them apart
 * by view id.
 */
public class VerseList extends CoolMenuNoExit implements View.OnClickListener {

	/** Ad unit used for the banner. */
	private static final String AD_UNIT_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
	/**
	 * Kept as a field so the lifecycle callbacks below can pass pause, resume and destroy on to
	 * the same ad view.
	 */
	private AdView adView;

	/**
	 * AvailableButtons sets the length of the id and ShlokaButton arrays, and the id table fills
	 * all 80 slots. A chapter array longer than 80 entries would send the first loop in setdata
	 * past the end of both arrays.
	 */
	int AvailableButtons = 80, TotalShlokas;
	/**
	 * Maps a 0-based chapter index to that chapter's string-array resource id, so chapter 1 sits
	 * at index 0.
	 */
	int[] ShlokaArrayHomeList;
	/**
	 * ChapterNumber is 1-based, as it arrives in the intent extras. numberofShlokas is the length
	 * of the chosen array and is passed on to ReadVerse as TotalShlokas.
	 */
	int ChapterNumber, numberofShlokas;
	/**
	 * Slot i holds the view id of button btnSh(i+1), so a loop index can be turned into a layout
	 * view.
	 */
	int[] id;
	int[] idiv;
	int fetchlist;
	String[] ChapterNameArray;
	String ChapterName;
	/**
	 * Labels for the chapter's verses. Index i labels button i and becomes the ShlokaName extra
	 * for verse number i+1.
	 */
	String[] ShlokaArray;
	Typeface font, fonttahoma;
	TextView tvChapName, tvChapNumber;
	/**
	 * Filled in setdata for all 80 slots, visible or hidden.
	 */
	Button ShlokaButton[];
	Bundle gotBasket;
	ImageButton btnshare, btnsettings, btninfo, btnSearch;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those lookups would find
		// nothing.
		setContentView(R.layout.shlokalist);
		
		// Create an ad.
		adView = new AdView(this);
		// SMART_BANNER lets the ad size its width to the screen, and the size must be set before
		// the ad is loaded.
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(AD_UNIT_ID);
		// Add the AdView to the view hierarchy. The view will have no size
		// until the ad is loaded.
		LinearLayout layout = findViewById(R.id.layoutAd);
		// The ad goes into the container from the layout, so the banner takes its place in the
		// shlokalist screen.
		layout.addView(adView);
		// Create an ad request. Check logcat output for the hashed device ID to
		// get test ads on a physical device.
		AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				.build();

		// Start loading the ad in the background.
		adView.loadAd(adRequest);

		// Objects
		font = Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		// Both typefaces must exist before setdata runs, since it passes font and fonttahoma to
		// setTypeface.
		fonttahoma = Typeface.createFromAsset(getAssets(), "tahoma.ttf");
		
		// These four header buttons are wired to this activity's onClick, as are the verse buttons
		// later.
		btnshare = findViewById(R.id.btnshare);
		btnsettings = findViewById(R.id.btnsettings);
		btninfo = findViewById(R.id.btninfo);
		btnSearch = findViewById(R.id.btnsearch);

		// Setting All Elements to clickable
		btnshare.setOnClickListener(this);
		btnsettings.setOnClickListener(this);
		btninfo.setOnClickListener(this);
		btnSearch.setOnClickListener(this);

		// Runs last, after the layout, fonts and header listeners are in place.
		setdata();

	}

	/**
	 * Builds the chapter screen from the intent extras: it selects the chapter's resource array,
	 * sets both headings, then shows and labels the first numberofShlokas buttons and hides the
	 * remainder.
	 */
	private void setdata() {

		// The launching intent must carry extras. getInt returns 0 when ChapterNumber is absent,
		// which gives index -1 below and throws ArrayIndexOutOfBoundsException.
		gotBasket = getIntent().getExtras();
		ChapterNumber = gotBasket.getInt("ChapterNumber");
		ChapterName = gotBasket.getString("ChapterName");

		ShlokaArrayHomeList = new int[18];

		ShlokaArrayHomeList[0] = R.array.Chapter1homelist;
		ShlokaArrayHomeList[1] = R.array.Chapter2homelist;
		ShlokaArrayHomeList[2] = R.array.Chapter3homelist;
		ShlokaArrayHomeList[3] = R.array.Chapter4homelist;
		ShlokaArrayHomeList[4] = R.array.Chapter5homelist;
		ShlokaArrayHomeList[5] = R.array.Chapter6homelist;
		ShlokaArrayHomeList[6] = R.array.Chapter7homelist;
		ShlokaArrayHomeList[7] = R.array.Chapter8homelist;
		ShlokaArrayHomeList[8] = R.array.Chapter9homelist;
		ShlokaArrayHomeList[9] = R.array.Chapter10homelist;
		ShlokaArrayHomeList[10] = R.array.Chapter11homelist;
		ShlokaArrayHomeList[11] = R.array.Chapter12homelist;
		ShlokaArrayHomeList[12] = R.array.Chapter13homelist;
		ShlokaArrayHomeList[13] = R.array.Chapter14homelist;
		ShlokaArrayHomeList[14] = R.array.Chapter15homelist;
		ShlokaArrayHomeList[15] = R.array.Chapter16homelist;
		ShlokaArrayHomeList[16] = R.array.Chapter17homelist;
		ShlokaArrayHomeList[17] = R.array.Chapter18homelist;

		Resources res = getResources();
		// The 1-based chapter number becomes an index into the table. For example, ChapterNumber 2
		// selects index 1, which is Chapter2homelist. Only values 1 to 18 stay inside the 18-slot
		// table.
		ShlokaArray = res.getStringArray(ShlokaArrayHomeList[ChapterNumber - 1]);

		// The array length alone decides how many verse buttons appear.
		numberofShlokas = ShlokaArray.length;

		// Setting all data on Display
		tvChapName = findViewById(R.id.tvHeadingtxt);
		tvChapName.setText(ChapterName);
		tvChapName.setTypeface(fonttahoma);

		tvChapNumber = findViewById(R.id.tv1);
		// Concatenation gives, for example, "Chapter 2" when ChapterNumber is 2.
		tvChapNumber.setText("Chapter " + ChapterNumber);
		tvChapNumber.setTypeface(font);

		// Declaring all Buttons
		ShlokaButton = new Button[AvailableButtons];

		id = new int[AvailableButtons];
		id[0] = R.id.btnSh1;
		id[1] = R.id.btnSh2;
		id[2] = R.id.btnSh3;
		id[3] = R.id.btnSh4;
		id[4] = R.id.btnSh5;
		id[5] = R.id.btnSh6;
		id[6] = R.id.btnSh7;
		id[7] = R.id.btnSh8;
		id[8] = R.id.btnSh9;
		id[9] = R.id.btnSh10;
		id[10] = R.id.btnSh11;
		id[11] = R.id.btnSh12;
		id[12] = R.id.btnSh13;
		id[13] = R.id.btnSh14;
		id[14] = R.id.btnSh15;
		id[15] = R.id.btnSh16;
		id[16] = R.id.btnSh17;
		id[17] = R.id.btnSh18;
		id[18] = R.id.btnSh19;
		id[19] = R.id.btnSh20;
		id[20] = R.id.btnSh21;
		id[21] = R.id.btnSh22;
		id[22] = R.id.btnSh23;
		id[23] = R.id.btnSh24;
		id[24] = R.id.btnSh25;
		id[25] = R.id.btnSh26;
		id[26] = R.id.btnSh27;
		id[27] = R.id.btnSh28;
		id[28] = R.id.btnSh29;
		id[29] = R.id.btnSh30;
		id[30] = R.id.btnSh31;
		id[31] = R.id.btnSh32;
		id[32] = R.id.btnSh33;
		id[33] = R.id.btnSh34;
		id[34] = R.id.btnSh35;
		id[35] = R.id.btnSh36;
		id[36] = R.id.btnSh37;
		id[37] = R.id.btnSh38;
		id[38] = R.id.btnSh39;
		id[39] = R.id.btnSh40;
		id[40] = R.id.btnSh41;
		id[41] = R.id.btnSh42;
		id[42] = R.id.btnSh43;
		id[43] = R.id.btnSh44;
		id[44] = R.id.btnSh45;
		id[45] = R.id.btnSh46;
		id[46] = R.id.btnSh47;
		id[47] = R.id.btnSh48;
		id[48] = R.id.btnSh49;
		id[49] = R.id.btnSh50;
		id[50] = R.id.btnSh51;
		id[51] = R.id.btnSh52;
		id[52] = R.id.btnSh53;
		id[53] = R.id.btnSh54;
		id[54] = R.id.btnSh55;
		id[55] = R.id.btnSh56;
		id[56] = R.id.btnSh57;
		id[57] = R.id.btnSh58;
		id[58] = R.id.btnSh59;
		id[59] = R.id.btnSh60;
		id[60] = R.id.btnSh61;
		id[61] = R.id.btnSh62;
		id[62] = R.id.btnSh63;
		id[63] = R.id.btnSh64;
		id[64] = R.id.btnSh65;
		id[65] = R.id.btnSh66;
		id[66] = R.id.btnSh67;
		id[67] = R.id.btnSh68;
		id[68] = R.id.btnSh69;
		id[69] = R.id.btnSh70;
		id[70] = R.id.btnSh71;
		id[71] = R.id.btnSh72;
		id[72] = R.id.btnSh73;
		id[73] = R.id.btnSh74;
		id[74] = R.id.btnSh75;
		id[75] = R.id.btnSh76;
		id[76] = R.id.btnSh77;
		id[77] = R.id.btnSh78;
		id[78] = R.id.btnSh79;
		id[79] = R.id.btnSh80;

		// Shows one button per verse. For a chapter with 47 entries, indices 0 to 46 get a label,
		// the font and this listener.
		for (int i = 0; i < numberofShlokas; i++) {
			ShlokaButton[i] = findViewById(id[i]);
			// Visibility is set explicitly, so the button shows whatever visibility the layout
			// gives it.
			ShlokaButton[i].setVisibility(View.VISIBLE);
			ShlokaButton[i].setText(ShlokaArray[i]);
			ShlokaButton[i].setOnClickListener(this);
			ShlokaButton[i].setTypeface(font);
		}

		// Hides the unused slots. In the 47-entry example, indices 47 to 79 become GONE, so they
		// take no space. They also get no listener, so their onClick cases cannot fire for this
		// chapter.
		for (int i = numberofShlokas; i < AvailableButtons; i++) {
			ShlokaButton[i] = findViewById(id[i]);
			ShlokaButton[i].setVisibility(View.GONE);
		}

	}

	/** Called when leaving the activity */
	@Override
	public void onPause() {
		// The null check keeps the ad calls from running when no ad view was assigned.
		if (adView != null) {
			adView.pause();
		}
		// The ad is paused before the superclass handles the pause.
		super.onPause();
	}

	/** Called when returning to the activity */
	@Override
	protected void onResume() {
		// The superclass resumes first, then the ad resumes.
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

	@Override
	public void onDestroy() {
		// The ad view is destroyed before the activity is torn down, which releases its resources.
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		// The ReadVerse intent and its bundle are built on every click. Only the verse cases
		// attach the bundle and start the activity; the header cases ignore them.
		Intent i = new Intent(VerseList.this, ReadVerse.class);
		Bundle basket = new Bundle();
		basket.putInt("ChapterNumber", ChapterNumber);
		basket.putString("ChapterName", ChapterName);
		// Each verse launch receives the chapter's verse count along with the chapter number and
		// name.
		basket.putInt("TotalShlokas", numberofShlokas);

		// The clicked view's id chooses the action. Ids that match no case fall through to default
		// and do nothing.
		switch (v.getId()) {

		case R.id.btnshare:
			// A plain-text ACTION_SEND share. The chooser lets the user pick any app that accepts
			// plain text.
			Intent q = new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT,
					"Download Srimad Bhagavad Gita Free!!!");
			q.putExtra(
					Intent.EXTRA_TEXT,
					"'Bhagavad Gita as it is' in your phone with English Translation. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");
			// createChooser wraps the send intent in a "Share via" picker.
			startActivity(Intent.createChooser(q, "Share via"));

			break;

		case R.id.btnsearch:
			// Both this screen and the info screen are opened by action string, so the system
			// resolves them through an intent filter for that action. If no activity matches,
			// startActivity throws ActivityNotFoundException.
			Intent searchIntent = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.Search");
			startActivity(searchIntent);

			break;

		case R.id.btnsettings:
			// Opens the activity's options menu from code, as if the menu key had been pressed.
			openOptionsMenu();

			break;

		// Starts the info screen through its action string, in the same way as search.
		case R.id.btninfo:
			Intent ai = new Intent(
					"com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);
			break;
		// Each verse case follows the same pattern: button btnShN sends ShlokaNumber N and the
		// label at ShlokaArray[N-1]. This case sends number 1 with ShlokaArray[0].
		case R.id.btnSh1:
			basket.putInt("ShlokaNumber", 1);
			basket.putString("ShlokaName", ShlokaArray[0]);
			// The bundle is attached only here, after ShlokaNumber and ShlokaName are set, so
			// ReadVerse receives all five extras together.
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh2:
			basket.putInt("ShlokaNumber", 2);
			basket.putString("ShlokaName", ShlokaArray[1]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// For example, btnSh3 sends ShlokaNumber 3 and ShlokaArray[2], the third label.
		case R.id.btnSh3:
			basket.putInt("ShlokaNumber", 3);
			basket.putString("ShlokaName", ShlokaArray[2]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh4:
			basket.putInt("ShlokaNumber", 4);
			basket.putString("ShlokaName", ShlokaArray[3]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh5:
			basket.putInt("ShlokaNumber", 5);
			basket.putString("ShlokaName", ShlokaArray[4]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh6:
			basket.putInt("ShlokaNumber", 6);
			basket.putString("ShlokaName", ShlokaArray[5]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh7:
			basket.putInt("ShlokaNumber", 7);
			basket.putString("ShlokaName", ShlokaArray[6]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh8:
			basket.putInt("ShlokaNumber", 8);
			basket.putString("ShlokaName", ShlokaArray[7]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh9:
			basket.putInt("ShlokaNumber", 9);
			basket.putString("ShlokaName", ShlokaArray[8]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh10:
			basket.putInt("ShlokaNumber", 10);
			basket.putString("ShlokaName", ShlokaArray[9]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh11:
			basket.putInt("ShlokaNumber", 11);
			basket.putString("ShlokaName", ShlokaArray[10]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh12:
			basket.putInt("ShlokaNumber", 12);
			basket.putString("ShlokaName", ShlokaArray[11]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh13:
			basket.putInt("ShlokaNumber", 13);
			basket.putString("ShlokaName", ShlokaArray[12]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh14:
			basket.putInt("ShlokaNumber", 14);
			basket.putString("ShlokaName", ShlokaArray[13]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh15:
			basket.putInt("ShlokaNumber", 15);
			basket.putString("ShlokaName", ShlokaArray[14]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh16:
			basket.putInt("ShlokaNumber", 16);
			basket.putString("ShlokaName", ShlokaArray[15]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh17:
			basket.putInt("ShlokaNumber", 17);
			basket.putString("ShlokaName", ShlokaArray[16]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh18:
			basket.putInt("ShlokaNumber", 18);
			basket.putString("ShlokaName", ShlokaArray[17]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh19:
			basket.putInt("ShlokaNumber", 19);
			basket.putString("ShlokaName", ShlokaArray[18]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh20:
			basket.putInt("ShlokaNumber", 20);
			basket.putString("ShlokaName", ShlokaArray[19]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh21:
			basket.putInt("ShlokaNumber", 21);
			basket.putString("ShlokaName", ShlokaArray[20]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh22:
			basket.putInt("ShlokaNumber", 22);
			basket.putString("ShlokaName", ShlokaArray[21]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// As in the earlier cases, the array index is always one less than the ShlokaNumber sent,
		// here 23 and index 22.
		case R.id.btnSh23:
			basket.putInt("ShlokaNumber", 23);
			basket.putString("ShlokaName", ShlokaArray[22]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh24:
			basket.putInt("ShlokaNumber", 24);
			basket.putString("ShlokaName", ShlokaArray[23]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh25:
			basket.putInt("ShlokaNumber", 25);
			basket.putString("ShlokaName", ShlokaArray[24]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh26:
			basket.putInt("ShlokaNumber", 26);
			basket.putString("ShlokaName", ShlokaArray[25]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh27:
			basket.putInt("ShlokaNumber", 27);
			basket.putString("ShlokaName", ShlokaArray[26]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh28:
			basket.putInt("ShlokaNumber", 28);
			basket.putString("ShlokaName", ShlokaArray[27]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh29:
			basket.putInt("ShlokaNumber", 29);
			basket.putString("ShlokaName", ShlokaArray[28]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh30:
			basket.putInt("ShlokaNumber", 30);
			basket.putString("ShlokaName", ShlokaArray[29]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh31:
			basket.putInt("ShlokaNumber", 31);
			basket.putString("ShlokaName", ShlokaArray[30]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh32:
			basket.putInt("ShlokaNumber", 32);
			basket.putString("ShlokaName", ShlokaArray[31]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh33:
			basket.putInt("ShlokaNumber", 33);
			basket.putString("ShlokaName", ShlokaArray[32]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh34:
			basket.putInt("ShlokaNumber", 34);
			basket.putString("ShlokaName", ShlokaArray[33]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh35:
			basket.putInt("ShlokaNumber", 35);
			basket.putString("ShlokaName", ShlokaArray[34]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh36:
			basket.putInt("ShlokaNumber", 36);
			basket.putString("ShlokaName", ShlokaArray[35]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh37:
			basket.putInt("ShlokaNumber", 37);
			basket.putString("ShlokaName", ShlokaArray[36]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh38:
			basket.putInt("ShlokaNumber", 38);
			basket.putString("ShlokaName", ShlokaArray[37]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh39:
			basket.putInt("ShlokaNumber", 39);
			basket.putString("ShlokaName", ShlokaArray[38]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh40:
			basket.putInt("ShlokaNumber", 40);
			basket.putString("ShlokaName", ShlokaArray[39]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// Cases from here on can only run for chapters with at least as many entries as the button
		// number, because the listener is set only on buttons below numberofShlokas.
		case R.id.btnSh41:
			basket.putInt("ShlokaNumber", 41);
			basket.putString("ShlokaName", ShlokaArray[40]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh42:
			basket.putInt("ShlokaNumber", 42);
			basket.putString("ShlokaName", ShlokaArray[41]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh43:
			basket.putInt("ShlokaNumber", 43);
			basket.putString("ShlokaName", ShlokaArray[42]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh44:
			basket.putInt("ShlokaNumber", 44);
			basket.putString("ShlokaName", ShlokaArray[43]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh45:
			basket.putInt("ShlokaNumber", 45);
			basket.putString("ShlokaName", ShlokaArray[44]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh46:
			basket.putInt("ShlokaNumber", 46);
			basket.putString("ShlokaName", ShlokaArray[45]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh47:
			basket.putInt("ShlokaNumber", 47);
			basket.putString("ShlokaName", ShlokaArray[46]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh48:
			basket.putInt("ShlokaNumber", 48);
			basket.putString("ShlokaName", ShlokaArray[47]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh49:
			basket.putInt("ShlokaNumber", 49);
			basket.putString("ShlokaName", ShlokaArray[48]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh50:
			basket.putInt("ShlokaNumber", 50);
			basket.putString("ShlokaName", ShlokaArray[49]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh51:
			basket.putInt("ShlokaNumber", 51);
			basket.putString("ShlokaName", ShlokaArray[50]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh52:
			basket.putInt("ShlokaNumber", 52);
			basket.putString("ShlokaName", ShlokaArray[51]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh53:
			basket.putInt("ShlokaNumber", 53);
			basket.putString("ShlokaName", ShlokaArray[52]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh54:
			basket.putInt("ShlokaNumber", 54);
			basket.putString("ShlokaName", ShlokaArray[53]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh55:
			basket.putInt("ShlokaNumber", 55);
			basket.putString("ShlokaName", ShlokaArray[54]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh56:
			basket.putInt("ShlokaNumber", 56);
			basket.putString("ShlokaName", ShlokaArray[55]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh57:
			basket.putInt("ShlokaNumber", 57);
			basket.putString("ShlokaName", ShlokaArray[56]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh58:
			basket.putInt("ShlokaNumber", 58);
			basket.putString("ShlokaName", ShlokaArray[57]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh59:
			basket.putInt("ShlokaNumber", 59);
			basket.putString("ShlokaName", ShlokaArray[58]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh60:
			basket.putInt("ShlokaNumber", 60);
			basket.putString("ShlokaName", ShlokaArray[59]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// Button 61 sends index 60. That index exists because this button is clickable only when
		// the chapter has 61 or more entries.
		case R.id.btnSh61:
			basket.putInt("ShlokaNumber", 61);
			basket.putString("ShlokaName", ShlokaArray[60]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh62:
			basket.putInt("ShlokaNumber", 62);
			basket.putString("ShlokaName", ShlokaArray[61]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh63:
			basket.putInt("ShlokaNumber", 63);
			basket.putString("ShlokaName", ShlokaArray[62]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh64:
			basket.putInt("ShlokaNumber", 64);
			basket.putString("ShlokaName", ShlokaArray[63]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh65:
			basket.putInt("ShlokaNumber", 65);
			basket.putString("ShlokaName", ShlokaArray[64]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh66:
			basket.putInt("ShlokaNumber", 66);
			basket.putString("ShlokaName", ShlokaArray[65]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh67:
			basket.putInt("ShlokaNumber", 67);
			basket.putString("ShlokaName", ShlokaArray[66]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh68:
			basket.putInt("ShlokaNumber", 68);
			basket.putString("ShlokaName", ShlokaArray[67]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh69:
			basket.putInt("ShlokaNumber", 69);
			basket.putString("ShlokaName", ShlokaArray[68]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh70:
			basket.putInt("ShlokaNumber", 70);
			basket.putString("ShlokaName", ShlokaArray[69]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh71:
			basket.putInt("ShlokaNumber", 71);
			basket.putString("ShlokaName", ShlokaArray[70]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh72:
			basket.putInt("ShlokaNumber", 72);
			basket.putString("ShlokaName", ShlokaArray[71]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh73:
			basket.putInt("ShlokaNumber", 73);
			basket.putString("ShlokaName", ShlokaArray[72]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh74:
			basket.putInt("ShlokaNumber", 74);
			basket.putString("ShlokaName", ShlokaArray[73]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh75:
			basket.putInt("ShlokaNumber", 75);
			basket.putString("ShlokaName", ShlokaArray[74]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh76:
			basket.putInt("ShlokaNumber", 76);
			basket.putString("ShlokaName", ShlokaArray[75]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh77:
			basket.putInt("ShlokaNumber", 77);
			basket.putString("ShlokaName", ShlokaArray[76]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh78:
			basket.putInt("ShlokaNumber", 78);
			basket.putString("ShlokaName", ShlokaArray[77]);
			i.putExtras(basket);
			startActivity(i);
			break;
		case R.id.btnSh79:
			basket.putInt("ShlokaNumber", 79);
			basket.putString("ShlokaName", ShlokaArray[78]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// The last case uses index 79, the highest slot allowed by AvailableButtons and the id
		// table.
		case R.id.btnSh80:
			basket.putInt("ShlokaNumber", 80);
			basket.putString("ShlokaName", ShlokaArray[79]);
			i.putExtras(basket);
			startActivity(i);
			break;
		// Any other clicked view leaves the prepared intent unused and starts nothing.
		default:
			break;
		}

	}

}
