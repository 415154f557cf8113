/*
 * Shows two buttons in the SHRUTIB.TTF asset font, titled from the starting intent's Title1 and
 * Title2 extras. A tap starts Display with that button's title and text as the Title and Details
 * extras. Subclasses such as MantraSelection put the four extras on their own intent before
 * calling onCreate, because the titles are read here.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Offers two texts, handed in as the extras Title1/Details1 and Title2/Details2. Each button opens
 * Display with its own pair.
 */
public class Selection extends Activity {
	Button btnFirst;
	Button btnSecond;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.selection);

		btnFirst = (Button) findViewById(R.id.btnFirst);
		btnSecond = (Button) findViewById(R.id.btnSecond);

		Typeface Font = Typeface.createFromAsset(getAssets(), "SHRUTIB.TTF");
		btnFirst.setTypeface(Font);
		btnSecond.setTypeface(Font);

		// Final so the click listeners can use it; they read the extras again at tap time rather
		// than caching them.
		final Intent extras = getIntent();
		btnFirst.setText(extras.getStringExtra("Title1"));
		btnSecond.setText(extras.getStringExtra("Title2"));

		btnFirst.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(extras.getStringExtra("Title1"), extras.getStringExtra("Details1"));
			}
		});

		btnSecond.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				show(extras.getStringExtra("Title2"), extras.getStringExtra("Details2"));
			}
		});
	}

	void show(String title, String details) {
		Intent intent = new Intent(this, Display.class);
		intent.putExtra("Title", title);
		intent.putExtra("Details", details);
		startActivity(intent);
	}
}
