/*
 * Shows a grid of index entries from IndexData.getIndex() and reports the tapped entry's "index"
 * value through a Callback. The grid binds each map's "index" and "name" values to two text views
 * per cell. The host must call setCallback before the user taps a cell, because the click handler
 * calls the callback directly.
 */
package org.vv.cyidiom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.SimpleAdapter;

import androidx.fragment.app.Fragment;

import org.vv.business.IndexData;

public class PYFragment extends Fragment {
	GridView gvIndex;
	
	private Callback callback;
	
	/**
	 * Creates the fragment with an empty arguments bundle; it reads no arguments.
	 */
	public static PYFragment newInstance() {
		PYFragment fragment = new PYFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
	}
	
	public PYFragment() {
		
	}
	
	public void setCallback(Callback callback) {
		this.callback = callback;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_py, container, false);
		
		gvIndex = view.findViewById(R.id.gv_index);
		// SimpleAdapter copies the values of the "index" and "name" keys into tv_index and
		// tv_name, matching the two arrays position by position.
		SimpleAdapter sa = new SimpleAdapter(getActivity(), IndexData.getIndex(), R.layout.search_index_item, new String[]{"index", "name"}, new int[]{R.id.tv_index, R.id.tv_name});
		gvIndex.setAdapter(sa);
		
		gvIndex.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The tapped position is looked up again in IndexData.getIndex(), so that call
				// must return entries in the same order as the list given to the adapter.
				String str = IndexData.getIndex().get(position).get("index");
				callback.back(str);
			}
		});

		return view;
	}

	
	public interface Callback {
		public void back(String charType);
	}
		
}
