/*
 * Shows a game score in full screen and then requests and shows an interstitial ad. The score
 * arrives as the int extra "Score" in the starting intent and is displayed as text. The ad request
 * is marked for children and limited to G-rated content, and a listener shows the ad as soon as it
 * loads.
 */
package com.Sydadex.kids;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class ScoreScreen extends Activity {
	private Integer GameScore=0;
	private InterstitialAd mInterstitialVirusAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_score_screen);
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		TextView ScoreText = (TextView) findViewById(R.id.TScore);
        Bundle extras = getIntent().getExtras();
        FontChangeCrawler fontChanger = new FontChangeCrawler(this.getAssets(),"fonts/acmesa.ttf");
	    fontChanger.replaceFonts((ViewGroup)this.findViewById(android.R.id.content));
        
	    // Bundle.getInt returns 0 when "Score" is missing; the extras bundle itself must be
	    // present.
	    GameScore =extras.getInt("Score");
	    ScoreText.setText(GameScore.toString());
        // Load an interstitial ad and show it as soon as it is loaded.
        MobileAds.initialize(this,"ca-app-pub-0000000000000000~0000000000");
        mInterstitialVirusAd = new InterstitialAd(this);
        mInterstitialVirusAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        Bundle extras1 = new Bundle();
        // This network extra caps ad content at the G rating.
        extras1.putString("max_ad_content_rating", "G");
        // tagForChildDirectedTreatment(true) marks the request as child-directed.
        AdRequest adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras1).tagForChildDirectedTreatment(true).build();
        mInterstitialVirusAd.loadAd(adRequest);
        // The listener's only action is to display the ad on load, covering the score screen.
        mInterstitialVirusAd.setAdListener(new AdListener()
        {	
        	@Override
    		public void onAdLoaded(){
    			mInterstitialVirusAd.show();
    		}
        });
	}
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * A placeholder fragment.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}
	}

}
