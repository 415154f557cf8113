/*
 * Shows the sms string array as a list, and a tap sends that row's message as a plain-text
 * ACTION_SEND intent for another app to handle.
 */
package db.ganesh.bhakti;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the messages. A tap shares that message's text.
 */
public class SMS extends Activity {
	ListView listView;
	ArrayList<String> listSMS;

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		listView = (ListView) findViewById(R.id.listView);
		// Kept in a field so the click listener reads the same list the adapter shows, with the
		// row position as its index.
		listSMS = new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.sms)));
		listView.setAdapter(new List_Adapter_SMS(this, listSMS));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("text/plain");
				share.putExtra(Intent.EXTRA_TEXT, listSMS.get(position));
				startActivity(share);
			}
		});
	}
}
