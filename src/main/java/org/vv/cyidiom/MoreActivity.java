/*
 * Shows a list of apps read from a bundled XML resource, and acts on a tap: it closes this screen,
 * launches an installed app, or opens a market page. onCreate wires the list view and adapter,
 * then starts a worker thread that runs loadData. loadData parses the XML into App objects,
 * resolving each icon name to a drawable id, and posts the finished list to the handler. The
 * handler's callback runs on the main thread, appends the entries to the shared list and notifies
 * MyAdapter. MyAdapter reads that same list and calls checkInstall each time it binds a row.
 */
package org.vv.cyidiom;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.vo.App;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class MoreActivity extends Activity {
	/**
	 * What-codes for messages the loading thread posts to the handler.
	 */
	private final static int LOAD_DATA_START = 0x1000;
	private final static int LOAD_DATA_COMPLETE = 0x1001;
	private final static int LOAD_DATA_ERROR = 0x1002;
	
	/**
	 * Backing store for MyAdapter; entries are added only in MyHandlerCallback.handleMessage.
	 */
	ArrayList<App> list = new ArrayList<App>();
	ListView lvApps;
	MyAdapter adapter;
	
	/**
	 * No looper is passed, so the Handler binds to the thread that constructs the activity, which
	 * is the main thread, and its callback runs there.
	 */
	Handler handler = new Handler(new MyHandlerCallback());
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_more);
		
		lvApps = findViewById(R.id.lv_apps);
		lvApps.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The item comes from the adapter, so the position indexes the same list that is
				// drawn.
				App a = (App) parent.getAdapter().getItem(position);
				if (MoreActivity.this.getPackageName().equals(a.getPackageName())) {
					// same app
					MoreActivity.this.finish();
				} else {
					if (checkInstall(a.getPackageName())) {
						// Expects a WelcomeActivity at the root of the target package; for package
						// "a.b" this is "a.b.WelcomeActivity".
						ComponentName cn = new ComponentName(a.getPackageName(), a.getPackageName() + ".WelcomeActivity");
						Intent intent = new Intent();
						intent.setComponent(cn);
						intent.setAction(Intent.ACTION_VIEW);
						MoreActivity.this.startActivity(intent);
					} else {
						// not installed, open the market
						Intent it = new Intent(Intent.ACTION_VIEW);
				        // The market scheme needs an app that handles it; when none exists,
				        // startActivity throws ActivityNotFoundException and a toast is shown
				        // instead.
				        it.setData(Uri.parse("market://details?id=" + a.getPackageName()));
				        try {
							MoreActivity.this.startActivity(it);
						} catch (ActivityNotFoundException e) {
							// no market match this intent
							Toast.makeText(MoreActivity.this, "not find any market", Toast.LENGTH_SHORT).show();
						}
					}
				}
			}
		});
		
		adapter = new MyAdapter(this);
		lvApps.setAdapter(adapter);
		

		// Parsing runs off the main thread; results come back only through the handler message
		// sent at the end of loadData.
		new Thread(new Runnable() {
			@Override
			public void run() {
				handler.sendEmptyMessage(LOAD_DATA_START);
				loadData();
			}
		}).start();
	}


	private void loadData() {
		// load xml
		Document doc = null;
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Read through the class loader from the classpath, not from Android assets or raw
			// resources.
			InputStream is = getClass().getClassLoader().getResourceAsStream("org/vv/data/more.xml");
			doc = builder.parse(is);
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
		// getElementsByTagName matches every <app> element at any depth under the root, in
		// document order.
		NodeList nl = doc.getDocumentElement().getElementsByTagName("app");
		// Filled here on the worker thread and handed to the main thread whole, so the adapter's
		// list only changes where the list view is notified.
		ArrayList<App> loaded = new ArrayList<App>();
		String iconString = null;
		String packageName = null;
		int drawableId = 0;
		for (int i = 0; i < nl.getLength(); i++) {
			Element el = (Element) nl.item(i);
			iconString = el.getAttribute("icon");
			packageName = el.getAttribute("packageName");
			
			App app = new App(el.getAttribute("name"), el.getAttribute("intro"), iconString, packageName);
			
			// The icon attribute is looked up as a drawable name in this app's package;
			// getIdentifier returns 0 when no such drawable exists.
			drawableId = getResources().getIdentifier(iconString, "drawable", getPackageName());
			app.setIconResId(drawableId);
			
			loaded.add(app);
		}
		// The whole list travels as the message's obj, and the main thread takes it from there.
		handler.obtainMessage(LOAD_DATA_COMPLETE, loaded).sendToTarget();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}


	/**
	 * Returns true when the package manager knows the package; a NameNotFoundException means it is
	 * not installed, so the method returns false.
	 */
	private boolean checkInstall(String apppkg) {
	      PackageManager pm = getPackageManager();
	      try {
			pm.getPackageInfo(apppkg,0);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	      return true;
	}
	
	class MyHandlerCallback implements Handler.Callback {
		@Override
		public boolean handleMessage(Message msg) {
			if (msg.what == LOAD_DATA_COMPLETE) {
				// Entries are appended rather than replacing the list, so every completed load
				// adds its apps again; notifyDataSetChanged then redraws the rows.
				list.addAll((ArrayList<App>) msg.obj);
				adapter.notifyDataSetChanged();
			}
			// Returning true marks every message as handled, including codes this callback
			// ignores.
			return true;
		}

	}
	
	/**
	 * Reads the activity's list directly; entries are added to it only on the main thread.
	 */
	class MyAdapter extends BaseAdapter {
		LayoutInflater inflater;

		public MyAdapter(Context context) {
			super();
			inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			App a = list.get(position);

			View view = null;
			ViewHolder holder = null;
			// A new row is inflated and its views looked up only when there is no recycled view; a
			// recycled view reuses the holder stored in its tag.
			if (convertView == null) {
				holder = new ViewHolder();
				view = inflater.inflate(R.layout.more_item, null, false);
				holder.tvName = view.findViewById(R.id.tv_name);
				holder.tvIntro = view.findViewById(R.id.tv_intro);
				holder.ivLogo = view.findViewById(R.id.iv_logo);
				holder.tvInstall = view.findViewById(R.id.tv_install);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (ViewHolder) view.getTag();
			}
			
			holder.tvName.setText(a.getName());
			holder.tvIntro.setText(a.getIntro());
			holder.ivLogo.setImageResource(a.getIconResId());
			// Install state is checked again on every bind, so the badge matches the state at the
			// time the row is drawn.
			if (checkInstall(a.getPackageName())) {
				holder.tvInstall.setVisibility(View.VISIBLE);
			} else {
				holder.tvInstall.setVisibility(View.GONE);
			}

			return view;
		}

	}
	
	/**
	 * Caches a row's child views so that rebinding a recycled row skips findViewById.
	 */
	static class ViewHolder {
		TextView tvName;
		TextView tvIntro;
		ImageView ivLogo;
		TextView tvInstall;
	}
}
