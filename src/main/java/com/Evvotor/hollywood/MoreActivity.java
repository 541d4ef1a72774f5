/*
 * Lists other apps read from a bundled JSON file and opens an app's link when its row is tapped.
 * onCreate attaches the adapter to the ListView before setListItem fills the shared items list, so
 * the adapter and the click handler index the same list by row position. Each button tap re-reads
 * the stored sound setting before playing the click sound. Leaving by the close button or the back
 * key ends the activity.
 */
package com.Evvotor.hollywood;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreActivity extends Activity implements View.OnClickListener {
	private ImageButton closeButton;
	private ListView listView;
	/**
	 * Shared by the adapter and the row click handler and filled once by setListItem, so a row's
	 * position is its index here.
	 */
	private List<AppInfo> items;
	private boolean isSound = true;
	private EfficientAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_app_list);
		items = new ArrayList<AppInfo>();
		closeButton = findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this);
		listView = findViewById(R.id.listView);
		adapter = new EfficientAdapter(this);
		listView.setAdapter(adapter);
		setListItem();

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position,
					long arg3) {
				isSound = Utils.getSoundValue(MoreActivity.this, "key_sound");
				Utils.playButtonSound(MoreActivity.this, isSound);
				// position is the row index in items, so the nth row opens the url of the nth JSON
				// entry.
				Utils.loadSiteURL(MoreActivity.this, items.get(position).url);
			}
		});
	}

	/**
	 * Expects a JSON array of objects, each carrying app_name, description, icon and url strings,
	 * in the order the rows should appear.
	 */
	private void setListItem() {
		try {
			byte[] data = Utils.getFileData(this, "app_list.json");
			JSONArray ja = new JSONArray(new String(data));
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);
				// A missing key or malformed JSON throws out of the loop: the stack trace is
				// printed, entries already added stay in items, and the adapter is not notified.
				items.add(new AppInfo(jo.getString("app_name"), jo
						.getString("description"), jo.getString("icon"), jo
						.getString("url")));
			}
			// Rows are added after the adapter was attached, so the ListView must be told to query
			// getCount again.
			adapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		isSound = Utils.getSoundValue(this, "key_sound");
		Utils.playButtonSound(this, isSound);
		if (v.getId() == R.id.closeButton) {
			finish();
		}
	}

	class AppInfo {
		String name;
		String description;
		String image;
		String url;

		public AppInfo(String name, String description, String image,
				String url) {
			super();
			this.name = name;
			this.description = description;
			this.image = image;
			this.url = url;
		}

	}

	public class EfficientAdapter extends BaseAdapter {
		private LayoutInflater mInflater;
		private Context cxt;

		public EfficientAdapter(Context context) {

			mInflater = LayoutInflater.from(context);
			this.cxt = context;
		}

		public int getCount() {
			return items.size();
		}

		public long getItemId(int position) {
			// Every row reports id 0, so clicks are resolved by position.
			return 0;
		}

		public Object getItem(int position) {
			return items.get(position);
		}

		ViewHolder holder;

		public View getView(int position, View convertView, ViewGroup parent) {
			// Only a new row is inflated and gets its child views cached in a ViewHolder tag; a
			// recycled row reuses the holder stored in its tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.app_container, null);
				holder = new ViewHolder();

				holder.nameView = convertView
						.findViewById(R.id.nameView);
				holder.numView = convertView
						.findViewById(R.id.numberView);
				holder.imageView = convertView
						.findViewById(R.id.imageView);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			AppInfo item = items.get(position);
			holder.nameView.setText(item.name);
			// The JSON icon value is looked up by name as a raw resource in this class's package.
			// getIdentifier returns 0 when nothing matches, and the image view is then left as it
			// was.
			int id = cxt.getResources().getIdentifier(item.image, "raw",
					getClass().getPackage().getName());
			if (id != 0) {
				holder.imageView.setImageBitmap(BitmapFactory.decodeResource(
						cxt.getResources(), id));
			}
			holder.numView.setText(item.description);
			return convertView;
		}

		class ViewHolder {
			TextView nameView;
			TextView numView;
			ImageView imageView;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Stores the current time under key_time_start before finishing, as PausedActivity's
			// close and resume do.
			Utils.putLong(this, "key_time_start", System.currentTimeMillis());
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
