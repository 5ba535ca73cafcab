/*
 * Preference screen inflated from R.xml.prefs, with a Save button added as a list footer that only
 * calls finish and writes nothing itself. onPause also finishes the activity, so leaving the
 * screen in any way closes it.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.nornedor.srimadbhagvadgeeta.R;

public class Prefs extends PreferenceActivity {
    /** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);	   
	   
	    addPreferencesFromResource(R.xml.prefs);
	    
	    ListView v = getListView(); 
	    Button btn = new Button(this); 
	    btn.setText("Save");
	    btn.setGravity(Gravity.CENTER_HORIZONTAL);
	    btn.setTextAppearance(this, R.style.btnChapt);
	    btn.setId(1);
	    btn.setOnClickListener(new View.OnClickListener() {  

		      public void onClick(View view) {
		    	   
		        finish();
		      }
		    }); 

		    v.addFooterView(btn); 
}
	@Override
    protected void onPause() {
    super.onPause();
    	
    	finish();
    }
}
