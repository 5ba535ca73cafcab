/*
 * Shows the about screen: onCreate inflates the aboutapp layout, loads a font from the app's
 * assets and applies it to the layout's textView1, so that view must exist in the layout.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import com.nornedor.srimadbhagvadgeeta.R;

public class AboutGita extends Activity {

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.aboutapp);
		Typeface font = Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		TextView tv1 = findViewById(R.id.textView1);
		tv1.setTypeface(font);
	}

}
