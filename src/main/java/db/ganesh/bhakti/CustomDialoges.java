/*
 * Exit dialog that HomePage shows on back press. It shows an ad title and description in the
 * SHRUTIB.TTF font and offers two buttons. Install opens a store page through a market URI built
 * from a package id in resources. Exit dismisses the dialog and finishes the activity passed to
 * the constructor.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class CustomDialoges extends Dialog {
	public Activity activity;
	public Dialog d;
	Button btnInstall, btnExit;
	TextView lblAdname, lblAdDes;

	public CustomDialoges(Activity activity) {
		super(activity);
		this.activity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because the framework rejects window feature requests
		// once content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.customedialog);
		
		btnInstall = (Button) findViewById(R.id.btnInstall);
		btnExit = (Button) findViewById(R.id.btnExit);
		lblAdname = (TextView) findViewById(R.id.lblAdName);
		lblAdDes = (TextView) findViewById(R.id.lblAdDes);
		
		Typeface Font= Typeface.createFromAsset(activity.getAssets(), "SHRUTIB.TTF");
		lblAdname.setTypeface(Font);
		lblAdDes.setTypeface(Font);
		
		lblAdname.setText(activity.getResources().getString(R.string.ad_title));
		lblAdDes.setText(activity.getResources().getString(R.string.ad_des));
		
		btnInstall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The market scheme needs a store app to handle it; with none installed,
				// startActivity throws ActivityNotFoundException.
				activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id="+activity.getResources().getString(R.string.ad_url))));
			}
		});
		btnExit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Closes the dialog and finishes the owning activity.
				dismiss();
				activity.finish();
			}
		});
		
	}

}
