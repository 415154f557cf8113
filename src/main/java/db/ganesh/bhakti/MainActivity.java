package db.ganesh.bhakti;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the ringtones. A tap plays that sound in place of the one before; leaving the screen stops
 * it.
 */
public class MainActivity extends Activity {
	ListView listView;
	MediaPlayer mp;
	/**
	 * The sound of each entry of the ringtones array, in the same order.
	 */
	int[] sounds = { R.raw.ringtone1, R.raw.ringtone2 };

	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.list);

		listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new List_Adapter_SMS(this,
				new ArrayList<String>(Arrays.asList(getResources().getStringArray(R.array.ringtones)))));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				stopPlaying();
				mp = MediaPlayer.create(MainActivity.this, sounds[position]);
				mp.start();
			}
		});
	}

	protected void onPause() {
		super.onPause();
		stopPlaying();
	}

	void stopPlaying() {
		if (mp != null) {
			mp.stop();
			mp.release();
			mp = null;
		}
	}
}
