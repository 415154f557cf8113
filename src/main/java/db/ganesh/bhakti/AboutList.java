package db.ganesh.bhakti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Menu of five topics. Each button opens Display with that topic's title and full text, both taken
 * from string resources.
 */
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
		
		// The layout must contain adView. Otherwise findViewById returns null and loadAd throws.
		mAdView = (AdView)findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);
		
		btnJanam = (Button)findViewById(R.id.btnGaneshjiJanam);
		btnPratik = (Button)findViewById(R.id.btnPrtik);
		btnChaturthi = (Button)findViewById(R.id.btnChaturthi);
		btnDant = (Button)findViewById(R.id.btnDant);
		btnMushak = (Button)findViewById(R.id.btnmushak);
		
		
		// SHRUTIB.TTF must exist in assets, since createFromAsset throws if it is missing. All
		// five buttons share this one Typeface.
		Typeface Font= Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		
		btnJanam.setTypeface(Font);
		btnPratik.setTypeface(Font);
		btnChaturthi.setTypeface(Font);
		btnDant.setTypeface(Font);
		btnMushak.setTypeface(Font);
		
		btnJanam.setText(getResources().getString(R.string.ganeshji_janm_kahani_title));
		btnPratik.setText(getResources().getString(R.string.ganpati_pratik_title));
		btnChaturthi.setText(getResources().getString(R.string.ganesh_chaturthi_title));
		btnDant.setText(getResources().getString(R.string.ganeshji_dant_title));
		btnMushak.setText(getResources().getString(R.string.ganeshji_ke_mushak_title));
		
			
		// Display reads exactly the extras "Title" and "Details". If a key is renamed here,
		// getStringExtra returns null there and the view shows empty text.
		btnJanam.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent9 = new Intent(AboutList.this, Display.class);
	            intent9.putExtra("Title", getResources().getString(R.string.ganeshji_janm_kahani_title));
	            intent9.putExtra("Details", getResources().getString(R.string.ganeshji_janm_kahani));
	            startActivity(intent9);
			}
		});
		
		btnPratik.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent10 = new Intent(AboutList.this, Display.class);
	            intent10.putExtra("Title", getResources().getString(R.string.ganpati_pratik_title));
	            intent10.putExtra("Details", getResources().getString(R.string.ganpati_pratick));
	            startActivity(intent10);
			}
		});
		
		btnChaturthi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent11 = new Intent(AboutList.this, Display.class);
	            intent11.putExtra("Title", getResources().getString(R.string.ganesh_chaturthi_title));
	            intent11.putExtra("Details", getResources().getString(R.string.ganesh_chaturthi));
	            startActivity(intent11);
			}
		});
		
		btnDant.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent12 = new Intent(AboutList.this, Display.class);
	            intent12.putExtra("Title", getResources().getString(R.string.ganeshji_dant_title));
	            intent12.putExtra("Details", getResources().getString(R.string.ganeshji_dant));
	            startActivity(intent12);
			}
		});
		
		btnMushak.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent13 = new Intent(AboutList.this, Display.class);
	            intent13.putExtra("Title", getResources().getString(R.string.ganeshji_ke_mushak_title));
	            intent13.putExtra("Details", getResources().getString(R.string.ganeshji_ke_mushak));
	            startActivity(intent13);
			}
		});
		
	}
	
	 /**
	  * Only delegates to the superclass.
	  */
	 protected void onResume() {
			super.onResume();
		}

}
