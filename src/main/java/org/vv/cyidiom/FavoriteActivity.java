/*
 * Shows the favorite idioms in a list, loading them on a worker thread and passing control back to
 * the main thread through a Handler. loadFavorite replaces favoriteList off the UI thread and
 * posts LOAD_COMPLETE. The callback then builds FavoriteAdapter, which reads favoriteList
 * directly. A long press removes an entry from both the database and the list. A tap fetches the
 * record again by id and opens ContentActivity.
 */
package org.vv.cyidiom;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.vv.business.ChineseCode;
import org.vv.business.DBManager;
import org.vv.vo.CY;

public class FavoriteActivity extends AppCompatActivity {

	DBManager dbManager;
	ListView lvFavorite;

	/**
	 * The loader thread replaces this reference, while the adapter and both list listeners read
	 * whatever reference is current.
	 */
	List<CY> favoriteList = new ArrayList<>();

	/**
	 * Message codes dispatched by MyHandlerCallback.
	 */
	private final static int LOAD_COMPLETE = 4096;
	private final static int FAVORITE_NOTIFY_DATA = 4097;

	FavoriteAdapter favoriteAdapter; // 收藏列表适配器

	/**
	 * Created during activity construction, so handleMessage runs on the main thread and may touch
	 * views.
	 */
	Handler handler = new Handler(new MyHandlerCallback());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_favorite);

		dbManager = DBManager.getInstance(this);

		lvFavorite = findViewById(R.id.lv_favorite);

		Button btnBack = findViewById(R.id.btn_back);

		btnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			}
		});

		// 删除收藏功能
		lvFavorite.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// Clears the favorite flag and deletes it from the database, then removes the
				// entry by position and notifies the adapter so the remaining rows renumber.
				// Returning true consumes the long press so no item click follows.
				CY cy = favoriteList.get(position);
				cy.setIsFavorite(0);
				dbManager.removeFavorite(cy);
				favoriteList.remove(position);
				favoriteAdapter.notifyDataSetChanged();

				Toast.makeText(FavoriteActivity.this, getText(R.string.remove_favorite_tip), Toast.LENGTH_SHORT).show();
				return true;
			}
		});

		lvFavorite.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Passes a fresh copy read by id to ContentActivity instead of the list entry
				// itself.
				CY cy = dbManager.findById(favoriteList.get(position).getId());

				Intent intent = new Intent(FavoriteActivity.this, ContentActivity.class);
				intent.putExtra("cy", cy);

				startActivity(intent);
				overridePendingTransition(R.anim.view_move_left_show, R.anim.view_move_left_hide);
			}
		});

		loadFavorite();
	}

	private void loadFavorite() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				// Runs off the main thread; the view is only touched after the message reaches the
				// handler.
				favoriteList = dbManager.getAllFavorite();
				handler.sendEmptyMessage(LOAD_COMPLETE);
			}
		}).start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();// 返回
			overridePendingTransition(R.anim.view_move_right_show, R.anim.view_move_right_hide);
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	class MyHandlerCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
				case LOAD_COMPLETE:
					// The adapter is attached only after loading finishes, so the list stays empty
					// until then.
					favoriteAdapter = new FavoriteAdapter(FavoriteActivity.this);
					lvFavorite.setAdapter(favoriteAdapter);
					break;

				case FAVORITE_NOTIFY_DATA:
					favoriteAdapter.notifyDataSetChanged();
			}

			return true;

		}
	}

	class FavoriteAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public FavoriteAdapter(Context context) {
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return favoriteList.size();
		}

		@Override
		public Object getItem(int position) {
			return favoriteList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are list positions, so they shift when an entry is removed.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CY cy = favoriteList.get(position);
			ViewHolder holder;
			// Inflates and caches the row's views on first use; a recycled row reuses its holder
			// from the tag.
			if (convertView == null) {
				holder = new ViewHolder();

				convertView = inflater.inflate(R.layout.search_list_item, parent, false);
				holder.tvId = convertView.findViewById(R.id.tv_id);
				holder.tvName = convertView.findViewById(R.id.tv_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Shows a 1-based ordinal, e.g. position 0 shows "1".
			holder.tvId.setText(String.valueOf(position + 1));

			if (ChineseCode.isTW()) {
				holder.tvName.setText(ChineseCode.toLong(cy.getName()));
			} else {
				holder.tvName.setText(cy.getName());
			}

			return convertView;
		}

	}

	static class ViewHolder {
		TextView tvId; // 序号
		TextView tvName; // 成语
	}

}
