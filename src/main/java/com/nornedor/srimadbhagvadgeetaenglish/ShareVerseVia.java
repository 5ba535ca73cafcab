/*
 * Wraps the received verse text in a plain-text ACTION_SEND intent and opens the chooser titled
 * "Share via".
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Offers the verse text that ReadVerse sends in "SMSData" to the system's share chooser, then
 * closes.
 */
public class ShareVerseVia extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent q = new Intent(Intent.ACTION_SEND);
		q.setType("text/plain");
		q.putExtra(Intent.EXTRA_TEXT, getIntent().getExtras().getString("SMSData"));
		startActivity(Intent.createChooser(q, "Share via"));
		// Finishing at once leaves only the chooser on screen; this activity sets no layout of its
		// own.
		finish();
	}

}
