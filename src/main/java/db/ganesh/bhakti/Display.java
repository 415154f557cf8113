/*
 * Shows one text item whose title and body come from the "Title" and "Details" intent extras, with
 * zoom buttons that resize the body text. On creation it loads a banner ad and an interstitial ad.
 * On back press the interstitial is shown only if it has finished loading by then. The font size
 * lives in fontsize, which both zoom listeners and the initial setTextSize call share.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Display extends Activity {
	TextView lblTitle, lblDetails;
	/**
	 * Body text size in sp. Each zoom tap changes it by 1, so 18 becomes 17 or 19. It stays at 1 or more.
	 */
	int fontsize = 18;
	Button btnZoomMinus, btnZoomPlus;
	 private InterstitialAd mInterstitialAd;
	private AdView mAdView;
	

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.display);
		
		
		this.mInterstitialAd = new InterstitialAd(this);
		this.mInterstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial_id));
		this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
		
		
		mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		

		lblTitle = (TextView) findViewById(R.id.lblTitleGanpatiindfo);
		lblDetails = (TextView) findViewById(R.id.lblGanpatiinfo);
		
		btnZoomMinus =  (Button) findViewById(R.id.zoom_minus);
		btnZoomPlus = (Button) findViewById(R.id.zoom_plus);
		
		
		btnZoomMinus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (fontsize > 1) {
					fontsize--;
				}
				// setTextSize with a bare number treats it as sp, so the body tracks fontsize in
				// scaled pixels.
				lblDetails.setTextSize(fontsize);
			}
		});
		
		btnZoomPlus.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Plus has no upper limit, so repeated taps keep enlarging the text; twelve taps
				// from 18 give 30.
				fontsize++;
				lblDetails.setTextSize(fontsize);
			}
		});
		
		Typeface Font= Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		lblDetails.setTypeface(Font);
		lblTitle.setTypeface(Font);
		
		lblDetails.setTextSize(fontsize);
		
		

		// If an extra is missing, getStringExtra returns null and the TextView shows empty text.
		lblTitle.setText(getIntent().getStringExtra("Title"));
		lblDetails.setText(getIntent().getStringExtra("Details"));
	}
	
	@Override
	public void onBackPressed() {
	   // If the ad is still loading or failed to load, the screen closes without it;
	   // super.onBackPressed finishes the activity in either case.
	   if(this.mInterstitialAd.isLoaded())
	   {
	        this.mInterstitialAd.show();
	   }
		super.onBackPressed();
		
	}

	protected void onResume() {
		super.onResume();
	}
}
