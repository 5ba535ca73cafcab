/*
 * Home screen activity that shows a smart banner ad and ten image buttons, each leading elsewhere
 * in the app or out of it. onCreate inflates the layout, adds the banner to the layoutAd container
 * and starts loading it. initializeData then wires every button to this activity's onClick, which
 * picks the action from the clicked view's id. onResume, onPause and onDestroy pass the activity
 * lifecycle on to the banner. The layout must be set before initializeData runs, because every
 * lookup it does goes through findViewById.
 */
package com.nornedor.srimadbhagvadgeetaenglish;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornedor.srimadbhagvadgeeta.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class LandingPage extends CoolMenu implements View.OnClickListener {
	// The AdMob ad unit id
		private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
		private AdView adView;
		private InterstitialAd interstitial;
		
	/**
	 * Sizes the id and HomeButton arrays and bounds the wiring loop, so it must equal the number
	 * of id entries set in initializeData.
	 */
	int TotalButtons=10;
	TextView tvheading;
	Typeface font;
	Resources res;
	String[] ChapterNumber;
	String[] ChapterName;
	ImageView[] ChapterImages;
	ImageButton[] HomeButton;
	int[] id;
	int[] idiv;
	Intent chapterIntent;
	Bundle basket;
	ImageButton btnSearch, btnshare,btnsettings,btninfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.landingpage);
		// Create the adView
	    adView = new AdView(this);
	    // The banner needs both its size and its unit id set before loadAd is called below.
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(AD_UNIT_ID);

	    // Add the AdView to the view hierarchy. The view will have no size
	    // until the ad is loaded.
	    LinearLayout layout = findViewById(R.id.layoutAd);
	    layout.addView(adView);
	    	    
	    // Create an ad request. Check logcat output for the hashed device ID to
	    // get test ads on a physical device.
	  AdRequest adRequest =
	      new AdRequest.Builder()
	          .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
	          .build();

	    // Start loading the ad in the background.
	    adView.loadAd(adRequest);
		initializeData();

}
private void initializeData() {
		
		res=getResources();
		ChapterName=res.getStringArray(R.array.ChapterName);
		ChapterNumber=res.getStringArray(R.array.ChapterNumber);
		font=Typeface.createFromAsset(getAssets(), "ERASMD.TTF");
		tvheading=findViewById(R.id.tvHeadingtxt);
		tvheading.setTypeface(font);
		HomeButton=new ImageButton[TotalButtons];
				
		
		
		// Built once here and reused for every btn1 click.
		chapterIntent=new Intent(this,MainActivity.class);
		basket=new Bundle();
		chapterIntent.putExtra("clearCache", true);
		 // setFlags replaces any earlier flags; with CLEAR_TOP, an existing MainActivity in the
		 // task is brought forward and the activities above it are closed, rather than a second
		 // copy being stacked.
		 chapterIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		 
    id=new int[TotalButtons];
	idiv=new int[TotalButtons];
	id[0]=R.id.btn1;
	id[1]=R.id.btn2;
	id[2]=R.id.btn3;
	id[3]=R.id.btn4;
	id[4]=R.id.btn5;
	id[5]=R.id.btn6;
	id[6]=R.id.btn7;
	id[7]=R.id.btn8;
	id[8]=R.id.btn9;
	id[9]=R.id.btn10;
	
	
	// Pairs id[start] with HomeButton[start], e.g. start 0 finds btn1; the padding of 5 left and
	// right and 10 top and bottom is in pixels.
	for (int start = 0; start < TotalButtons; start++)
	{
		HomeButton[start] = findViewById(id[start]);
		HomeButton[start].setOnClickListener(this);
		HomeButton[start].setPadding(5,10,5,10);
    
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
		Intent intent;
		// Only the ten listed ids do anything; any other view routed here falls through with no
		// action.
		switch(v.getId())
		{
		case R.id.btn1:
			
			startActivity(chapterIntent);
			
			break;
		case R.id.btn2:
			 intent = new Intent(this, JumptoBookmark.class);
			startActivity(intent);
			
			break;
			
			
		case R.id.btn3:
			 intent = new Intent(this, RemoveBookmark.class);
			startActivity(intent);
			
			
			break;
			
		case R.id.btn4:
			// Cases 4 to 7 start activities by action string rather than by class, so they go to
			// whichever activity declares that action.
			Intent searchIntent =new Intent("com.nornedor.srimadbhagvadgeetaenglish.Search");
			startActivity(searchIntent);
			break;
			
		case R.id.btn5:
			Intent ai=new Intent("com.nornedor.srimadbhagvadgeetaenglish.AboutGita");
			startActivity(ai);
			break;
			
		case R.id.btn6:
			Intent p= new Intent("com.nornedor.srimadbhagvadgeetaenglish.PREFS");
			startActivity(p);
		
			
			break;
		case R.id.btn7:
			
			Intent pc= new Intent("com.nornedor.srimadbhagvadgeetaenglish.PREFSCOLOUR");
			startActivity(pc);
			
			break;
		case R.id.btn8:
			Intent q= new Intent(Intent.ACTION_SEND);
			q.setType("text/plain");
			q.putExtra(Intent.EXTRA_SUBJECT, "Download Bhagavad Gita Free!!!");
			q.putExtra(Intent.EXTRA_TEXT, "'Bhagavad Gita-as it is' in your Android Mobile. Download Now Free!!! https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta");
			
			// createChooser shows the app picker every time, even when the user has a default
			// share target.
			startActivity(Intent.createChooser(q, "Share via"));
			
			
			
			break;
		case R.id.btn9:
			Intent intentrate = new  Intent(Intent.ACTION_VIEW);
			// Tries the store app's market scheme first; MyStartActivity reports a missing handler
			// as false, so the same intent is retried with the web store address, and the toast
			// appears only if both attempts fail.
			intentrate.setData(Uri.parse("market://details?id=com.nornedor.srimadbhagvadgeeta"));
			// Fall back to the web store when no market app is installed
			if( !MyStartActivity(intentrate) )
			{
				intentrate.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.nornedor.srimadbhagvadgeeta"));
				
				if( !MyStartActivity(intentrate) )
				{
					Toast.makeText( LandingPage.this, "Could not open Android market, please install the market app.", Toast.LENGTH_SHORT ).show();
				}
			}
			
			break;
		case R.id.btn10:
			finish();
			break;
		    
			
		}
		
			
				
		
	}
	/**
	 * Returns true once startActivity succeeds and false only for ActivityNotFoundException; any
	 * other exception still propagates to the caller.
	 */
	private boolean MyStartActivity(Intent intent)
	{
		try {
			startActivity(intent);
			return true;
		} catch (ActivityNotFoundException e) {
			
			return false;
		}
	}
	 


}
