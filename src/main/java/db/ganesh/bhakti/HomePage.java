/*
 * Main menu. It initializes the ads SDK, sets up nine buttons in the SHRUTIB.TTF font that open
 * the other screens or store pages, and shows a self-served house ad. When a connection is
 * present, loadAds fetches a JSON campaign list in the background, picks one entry at random and
 * shows its description; its nested LoadImageNativeAd task then downloads the image and reveals
 * the ad views. The shared fields arrayListAds and random link the fetch to the ad's click
 * handler, which opens the chosen campaign URL. Back press shows the exit dialog instead of
 * closing.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePage extends Activity {
	Button btn108Name, btnChalisa, btnAarti, btnMantra, btnRingtones,
			btnAboutGanpati, btnMoreApps, btnSMS, btnRate;
	ConnectionDetector cd;
	Random rand = new Random();
	Animation zoomin, zoomout;
	/**
	 * Index into arrayListAds of the ad on show; it stays 0 until onPostExecute picks one.
	 */
	int random;
	/**
	 * Filled by loadAds on a background thread and read on the UI thread afterwards. It stays
	 * empty if there is no connection or the fetch fails.
	 */
	ArrayList<AdsClass> arrayListAds;
	ImageView imgViewNative, imgAd;
	Bitmap bitmapNative;
	TextView lblNative;
	RelativeLayout linearNative;
	
	// ads json
	String strImageURL;
	/**
	 * These fields are overwritten for each JSON element in turn, so after parsing they hold the
	 * values of the last element read.
	 */
	String strAdsURL, strCampURL, strCampDesc;
	/**
	 * JSON keys the feed must use: a top-level object whose Campaign array holds objects with
	 * CampDesc, CampURL and ImagURL strings.
	 */
	private static final String TAG_Campaign = "Campaign";
	private static final String TAG_CampDesc = "CampDesc";
	private static final String TAG_CampURL = "CampURL";
	private static final String TAG_ImagURL = "ImagURL";
	JSONObject element;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		// Initializes the Mobile Ads SDK with the app id taken from resources.
		MobileAds.initialize(this, getResources().getString(R.string.admob_app_id));
		
		lblNative = (TextView) findViewById(R.id.lblNative);
		linearNative = (RelativeLayout) findViewById(R.id.linearNative);
		
		imgViewNative = (ImageView) findViewById(R.id.imgViewNative);
		imgAd = (ImageView) findViewById(R.id.imgAd);
		// The ad image and its marker stay hidden until LoadImageNativeAd gets a non-null bitmap.
		imgAd.setVisibility(View.GONE);
		imgViewNative.setVisibility(View.GONE);
		
		Typeface Font= Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		lblNative.setTypeface(Font);
		
		strAdsURL = getResources().getString(R.string.AdURL);
		arrayListAds = new ArrayList<AdsClass>();
		

		cd = new ConnectionDetector(getApplicationContext());
		// Without a connection no fetch starts, so the list stays empty and the ad image never
		// appears.
		if (cd.isConnectingToInternet()) {
			new loadAds().execute();
		}

		

		// Opens the campaign URL of the ad picked in onPostExecute. Does nothing while no ad has loaded.
		linearNative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Once the list has entries, random is either its initial 0 or an index drawn
				// below the list size, so get(random) stays in range.
				if (!arrayListAds.isEmpty() && arrayListAds.get(random).getCampURL() != null) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(arrayListAds.get(random).getCampURL())));
				}
			}
		});

		zoomin = AnimationUtils.loadAnimation(this, R.anim.zoomin);
		zoomout = AnimationUtils.loadAnimation(this, R.anim.zoomout);

		imgViewNative.setAnimation(zoomin);
		imgViewNative.setAnimation(zoomout);

		// zoom in and out alternately, forever
		imgViewNative.startAnimation(zoomin);
		// End callbacks fire after onCreate returns, so attaching this listener after
		// startAnimation still catches the end of the first zoomin.
		zoomin.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgViewNative.startAnimation(zoomout);
			}
		});

		zoomout.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				imgViewNative.startAnimation(zoomin);
			}
		});

		btn108Name = (Button) findViewById(R.id.btn108Name);
		btnAarti = (Button) findViewById(R.id.btnAarti);
		btnRingtones = (Button) findViewById(R.id.btnRingtones);
		btnMantra = (Button) findViewById(R.id.btnMantra);
		btnAboutGanpati = (Button) findViewById(R.id.btnAboutGanpati);
		btnChalisa = (Button) findViewById(R.id.btnChalisa);
		btnMoreApps = (Button) findViewById(R.id.btnMoreApps);
		btnSMS = (Button) findViewById(R.id.btnSMS);
		btnRate = (Button) findViewById(R.id.btnRate);
		
		Font= Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		btn108Name.setTypeface(Font);
		btnAarti.setTypeface(Font);
		btnAboutGanpati.setTypeface(Font);
		btnChalisa.setTypeface(Font);
		btnMantra.setTypeface(Font);
		btnRingtones.setTypeface(Font);
		btnMoreApps.setTypeface(Font);
		btnSMS.setTypeface(Font);
		btnRate.setTypeface(Font);
		
		btnAboutGanpati.setText(getResources().getString(R.string.ganesh_info_title));
		btn108Name.setText(getResources().getString(R.string.ganesh_108_title));
		btnChalisa.setText(getResources().getString(R.string.ganesh_chalisa_title));
		btnAarti.setText(getResources().getString(R.string.aarti_title));
		btnMantra.setText(getResources().getString(R.string.ganesh_mantra_title));
		btnRingtones.setText(getResources().getString(R.string.ringtones_title));
		btnRate.setText(getResources().getString(R.string.rate_title));
		btnSMS.setText(getResources().getString(R.string.message_title));
		btnMoreApps.setText(getResources().getString(R.string.moreapp_title));
		
		btnAboutGanpati.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomePage.this, AboutList.class));
			}
		});
		
		
		btnSMS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only this button checks the connection at tap time. Without one it shows a
				// dismissible alert and does not start SMS.
				if (!cd.isConnectingToInternet()) {
					AlertDialog.Builder alert = new AlertDialog.Builder(HomePage.this);
					alert.setTitle("Internet Connection");
					alert.setMessage("Please turn on your internet connection for access this.");
					alert.setIcon(R.drawable.ic_launcher);
					alert.setCancelable(true).setPositiveButton("Close",new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog,int which) {
							dialog.cancel();
						}
					});

					AlertDialog alertDialog = alert.create();
					alertDialog.show();

				} else {
					Intent intentSMS = new Intent(HomePage.this, SMS.class);
					startActivity(intentSMS);
				}
			}
		});

		
		btnChalisa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Display reads these same "Title" and "Details" keys.
				Intent intentChalisa = new Intent(HomePage.this,Display.class);
				intentChalisa.putExtra("Title",	getResources().getString(R.string.ganesh_chalisa_title));
				intentChalisa.putExtra("Details", getResources().getString(R.string.ganesh_chalisa_hindi));
				startActivity(intentChalisa);
			}
		});
		
		
		btnRingtones.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomePage.this, MainActivity.class));
			}
		});

		btnMantra.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(HomePage.this, MantraSelection.class));
			}
		});

		
		btn108Name.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// Selection receives two title and body pairs under numbered keys, here the 108
				// names and the namavali text.
				Intent intent108Name = new Intent(HomePage.this, Selection.class);
		        intent108Name.putExtra("Title1", getResources().getString(R.string.ganesh_108_name_title));
		        intent108Name.putExtra("Details1", getResources().getString(R.string.ganesh_108_names));
		        intent108Name.putExtra("Title2", getResources().getString(R.string.ganesh_namavali_title));
		        intent108Name.putExtra("Details2", getResources().getString(R.string.ganesh_namavali));
		        startActivity(intent108Name);
		        
			}
		});

		btnAarti.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intentAarti = new Intent(HomePage.this, Selection.class);
		        intentAarti.putExtra("Title1", getResources().getString(R.string.ganesh_aarti_sukh_title));
		        intentAarti.putExtra("Details1", getResources().getString(R.string.ganesh_aarti_sukh_karta_hindi));
		        intentAarti.putExtra("Title2", getResources().getString(R.string.ganesh_aarti_ganesh_deva_title));
		        intentAarti.putExtra("Details2", getResources().getString(R.string.aarti_hindi));
		        startActivity(intentAarti);
			}
		});
		

		
		btnMoreApps.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio")));
			}
		});
		
		
		btnRate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Builds the store link from this app's own package name, so it follows any
				// package rename.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+ getPackageName())));
			}
		});

	}

	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action. The activity closes only through the dialog's Exit
		// button, which calls finish.
		CustomDialoges cdd = new CustomDialoges(HomePage.this);
		cdd.show();
	}

	/**
	 * Fetches and parses the campaign feed on a worker thread, then picks and shows one ad on the
	 * UI thread. doInBackground takes no input and returns null; its only effect is filling
	 * arrayListAds.
	 */
	class loadAds extends AsyncTask<String, String, String> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}
		@Override
		protected String doInBackground(String... params) {
			try {
				HttpHandler hh = new HttpHandler();

				// The JSON constructor throws on a malformed or missing response; the catch below
				// absorbs it and leaves the list empty.
				String strJSON = hh.makeServiceCall(strAdsURL);
				JSONObject jsonObject = new JSONObject(strJSON);
				JSONArray jsonArray = jsonObject.getJSONArray(TAG_Campaign);
				Log.i("TAG", "JSON ARRAY: " + jsonArray);
				for (int i = 0; i < jsonArray.length(); i++) {
					element = jsonArray.getJSONObject(i);

					// getString throws if a key is absent, which ends the loop at that element
					// while earlier entries stay. For example, if the third of five elements lacks
					// ImagURL, the list keeps two ads.
					strCampDesc = element.getString(TAG_CampDesc);
					strCampURL = element.getString(TAG_CampURL);
					strImageURL = element.getString(TAG_ImagURL);

					Log.i("TAG", "Camp Description: " + TAG_CampDesc);

					arrayListAds.add(new AdsClass(strCampDesc, strCampURL,strImageURL));

				}
			} catch (Exception e) {
				Log.i("TAG", "Exception: " + e);
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			try {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The list size bounds the index: with 3 ads, nextInt(3) yields 0, 1 or 2.
						// With no ads, nextInt(0) throws. Because onPostExecute already runs on
						// the UI thread, runOnUiThread runs this Runnable at once, so the
						// exception reaches the catch below and no ad is shown.
						random = rand.nextInt(arrayListAds.size());
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								lblNative.setText(arrayListAds.get(random).getCampDesc());
								// Starts the image download for the chosen ad, so the description
								// appears before the image arrives.
								new LoadImageNativeAd().execute(arrayListAds.get(random).getImgURL());
							}
						});
					}
				});
			} catch (Exception e) {
			}
		}

		private class LoadImageNativeAd extends AsyncTask<String, String, Bitmap> {

			@Override
			protected void onPreExecute() {
				super.onPreExecute();
			}

			@Override
			protected Bitmap doInBackground(String... args) {
				try {
					// Opens the URL and decodes the stream into a bitmap; decodeStream returns
					// null for data that is not an image.
					InputStream in = (InputStream) new URL(args[0]).getContent();
					bitmapNative = BitmapFactory.decodeStream(in);
					in.close();

				} catch (Exception e) {
					e.printStackTrace();
				}
				// Returns the shared outer field, so after a failed download it holds whatever
				// earlier value it had, which is null on the first run.
				return bitmapNative;
			}

			@Override
			protected void onPostExecute(Bitmap image) {
				
				// Only a decoded image reveals the ad views; a null result leaves them hidden as
				// onCreate set them.
				if (image != null) {
					imgViewNative.setVisibility(View.VISIBLE);
					lblNative.setVisibility(View.VISIBLE);
					imgAd.setVisibility(View.VISIBLE);
					lblNative.setSelected(true);
					imgViewNative.setImageBitmap(image);
				} 
			}
		}

	}

}
