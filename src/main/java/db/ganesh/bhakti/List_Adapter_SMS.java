/*
 * ListView adapter over a list of strings. Each row view inflates list_row once, keeps its
 * TextView in a KirtanHolder tag for reuse, and shows the string at its position in the
 * SHRUTIB.TTF font. Callers may change the public listname and then call notifyDataSetChanged to
 * redraw.
 */
package db.ganesh.bhakti;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class List_Adapter_SMS extends BaseAdapter {
	Context context;
	public ArrayList<String> listname;
	LayoutInflater inflater;

	public List_Adapter_SMS(Context con, ArrayList<String> list) {
		context = con;
		this.listname = list;
		inflater = (LayoutInflater.from(context));
	}

	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return listname.size();
	}

	@Override
	public Object getItem(int position) {
		return listname.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Positions double as ids, so an item's id changes when items before it are added or
		// removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		KirtanHolder holder;

		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.list_row, parent, false);
			holder = new KirtanHolder();
			holder.name = (TextView) convertView.findViewById(R.id.tvDownloadedList);
			convertView.setTag(holder);
		} else {
			holder = (KirtanHolder) convertView.getTag();
		}
		// Loads the typeface from assets on every getView call, for new and reused rows alike.
		Typeface Font = Typeface.createFromAsset(context.getAssets(),"SHRUTIB.TTF");
		holder.name.setTypeface(Font);
		holder.name.setText(listname.get(position));
		return convertView;
	}

	public class KirtanHolder {
		TextView name;
	}

}
