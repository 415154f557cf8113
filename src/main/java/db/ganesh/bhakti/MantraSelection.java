package db.ganesh.bhakti;

import android.os.Bundle;

/**
 * Selection of the two mantras, whose titles and texts are string resources.
 */
public class MantraSelection extends Selection {

	public void onCreate(Bundle savedInstanceState) {
		getIntent().putExtra("Title1", getResources().getString(R.string.ganesh_mantra1_title));
		getIntent().putExtra("Details1", getResources().getString(R.string.ganesh_mantra1));
		getIntent().putExtra("Title2", getResources().getString(R.string.ganesh_mantra2_title));
		getIntent().putExtra("Details2", getResources().getString(R.string.ganesh_mantra2));
		super.onCreate(savedInstanceState);
	}
}
