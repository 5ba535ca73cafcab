/*
 * Shows the searchhelp layout and nothing more: it keeps no state and reads nothing from the
 * intent that opened it.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.Activity;
import android.os.Bundle;

import com.nornedor.srimadbhagvadgeeta.R;

/**
 * Explains the two search modes. Opened by Search's help button through the SEARCHHELP action.
 */
public class SearchHelp extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.searchhelp);
	}

}
