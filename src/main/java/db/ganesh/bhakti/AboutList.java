/*
 * Shows a menu of five topic buttons and a banner ad that loads when the screen is created. Each
 * button uses the SHRUTIB.TTF asset font and takes its label from string resources. Tapping a
 * button starts Display with two string extras, "Title" and "Details", both read from resources at
 * tap time, so Display renders whichever topic was chosen. The buttons share no state; each
 * listener builds its own Intent.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class AboutList extends Activity{
	Button btnJanam;
	Button btnPratik;
	Button btnChaturthi;
	Button btnDant;
	Button btnMushak;
	private AdView mAdView;

	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_list);
		
		// The layout must contain an AdView with id adView. The request uses default settings and
		// loads asynchronously, so the rest of onCreate does not wait for it.
		mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		btnJanam = (Button)findViewById(R.id.btnGaneshjiJanam);
		btnPratik = (Button)findViewById(R.id.btnPrtik);
		btnChaturthi = (Button)findViewById(R.id.btnChaturthi);
		btnDant = (Button)findViewById(R.id.btnDant);
		btnMushak = (Button)findViewById(R.id.btnmushak);
		
		
		// The font is loaded once and shared by all five buttons. createFromAsset throws if the
		// asset is absent, which would stop onCreate before any listener is set.
		Typeface Font= Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		
		btnJanam.setTypeface(Font);
		btnPratik.setTypeface(Font);
		btnChaturthi.setTypeface(Font);
		btnDant.setTypeface(Font);
		btnMushak.setTypeface(Font);
		
		// Button labels use the same resources as the titles sent to Display, so a button and the
		// screen it opens show the same heading.
		btnJanam.setText(getResources().getString(R.string.ganeshji_janm_kahani_title));
		btnPratik.setText(getResources().getString(R.string.ganpati_pratik_title));
		btnChaturthi.setText(getResources().getString(R.string.ganesh_chaturthi_title));
		btnDant.setText(getResources().getString(R.string.ganeshji_dant_title));
		btnMushak.setText(getResources().getString(R.string.ganeshji_ke_mushak_title));
		
			
		btnJanam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The extra keys "Title" and "Details" must match the keys Display reads with
				// getStringExtra. A mismatch leaves that TextView empty.
				Intent intentJanam = new Intent(AboutList.this, Display.class);
	            intentJanam.putExtra("Title", getResources().getString(R.string.ganeshji_janm_kahani_title));
	            intentJanam.putExtra("Details", getResources().getString(R.string.ganeshji_janm_kahani));
	            startActivity(intentJanam);
			}
		});
		
		btnPratik.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentPratik = new Intent(AboutList.this, Display.class);
	            intentPratik.putExtra("Title", getResources().getString(R.string.ganpati_pratik_title));
	            intentPratik.putExtra("Details", getResources().getString(R.string.ganpati_pratick));
	            startActivity(intentPratik);
			}
		});
		
		btnChaturthi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentChaturthi = new Intent(AboutList.this, Display.class);
	            intentChaturthi.putExtra("Title", getResources().getString(R.string.ganesh_chaturthi_title));
	            intentChaturthi.putExtra("Details", getResources().getString(R.string.ganesh_chaturthi));
	            startActivity(intentChaturthi);
			}
		});
		
		btnDant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentDant = new Intent(AboutList.this, Display.class);
	            intentDant.putExtra("Title", getResources().getString(R.string.ganeshji_dant_title));
	            intentDant.putExtra("Details", getResources().getString(R.string.ganeshji_dant));
	            startActivity(intentDant);
			}
		});
		
		btnMushak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intentMushak = new Intent(AboutList.this, Display.class);
	            intentMushak.putExtra("Title", getResources().getString(R.string.ganeshji_ke_mushak_title));
	            intentMushak.putExtra("Details", getResources().getString(R.string.ganeshji_ke_mushak));
	            startActivity(intentMushak);
			}
		});
		
	}
	
	 /**
	  * Only calls the superclass; nothing here reloads the ad or the labels when the activity
	  * returns to the front.
	  */
	 protected void onResume() {
			super.onResume();
		}

}
