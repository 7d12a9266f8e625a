/*
 * Shows the Catelog list from DBManager.getAllCatelogs in a ListView and hands the tapped entry to
 * a registered Callback. onCreateView builds the adapter and starts loadData, whose worker thread
 * reads the entries and posts them back through the handler. The handler callback then refills the
 * list that the adapter reads and tells the ListView to redraw. The worker thread does not touch
 * list; only the handler callback changes it.
 */
package org.vv.cyidiom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import org.vv.business.DBManager;
import org.vv.vo.Catelog;

/**
 *  分类字母Fragment
 */
public class WordsFragment extends Fragment {
    ListView lvWords;
    ArrayList<Catelog> list=new ArrayList<Catelog>();
    MyAdapter adapter;
    Handler handler;
    private Callback callback;

    private static final int LOAD_DATA_START=0x1200;
    private static final int LOAD_DATA_COMPLETE=0x1201;

    public static WordsFragment newInstance() {
        WordsFragment fragment = new WordsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    // Required empty public constructor
    public WordsFragment() {
        // The Handler is built with MyHandlerCallback, so every message sent to it, from either
        // thread, ends up in handleMessage.
        handler=new Handler(new MyHandlerCallback());
    }

    public void setCallback(Callback callback){
        this.callback=callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_words, container, false);
        lvWords=view.findViewById(R.id.lv_words);

        adapter=new MyAdapter(getActivity());
        lvWords.setAdapter(adapter);
        lvWords.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Catelog catelog=(Catelog)parent.getAdapter().getItem(position);
                // callback is read without a null check, so setCallback must be called before a
                // row can be tapped.
                callback.back(catelog);
            }
        });

        loadData();

        return view;
    }

    private void loadData() {
        // handleMessage has no case for LOAD_DATA_START, so this message has no effect beyond
        // being handled.
        handler.sendEmptyMessage(LOAD_DATA_START);

        new Thread(new Runnable() {
            @Override
            public void run() {
                DBManager dbManager=DBManager.getInstance(getActivity());
                ArrayList<Catelog> catelogs=dbManager.getAllCatelogs();
                // The worker does not touch list or adapter; it hands the whole result over as
                // msg.obj.
                Message msg=handler.obtainMessage(LOAD_DATA_COMPLETE);
                msg.obj=catelogs;
                handler.sendMessage(msg);
            }
        }).start();
    }


    class MyHandlerCallback implements Handler.Callback{
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_DATA_COMPLETE:{
                    // Clearing before addAll replaces the rows instead of appending, so a second
                    // load after the view is rebuilt does not duplicate entries.
                    list.clear();
                    list.addAll((ArrayList<Catelog>)msg.obj);
                    // notifyDataSetInvalidated makes the ListView drop its current views and
                    // rebuild them from the new list.
                    adapter.notifyDataSetInvalidated();
                } break;
            }
            return true;
        }
    }

    class MyAdapter extends BaseAdapter {

        LayoutInflater inflater;
        public MyAdapter(Context context){
            inflater= LayoutInflater.from(context);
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
            // The row id is just the position, so ids do not stay tied to an entry across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertview, ViewGroup parent) {
            Catelog catelog=list.get(position);
            ViewHolder holder;
            // Rows are recycled: a new row is inflated and gets a ViewHolder as its tag, and a
            // reused row gets its holder back from the tag, so findViewById does not run on every
            // call.
            if (convertview == null){
                holder=new ViewHolder();
                convertview=inflater.inflate(R.layout.item_words, parent, false);
                holder.tvName=convertview.findViewById(R.id.tv_name);
                convertview.setTag(holder);
            }else {
                holder= (ViewHolder) convertview.getTag();
            }

            holder.tvName.setText(catelog.getName());
            return convertview;
        }
    }

    static class ViewHolder{
        TextView tvName;
    }

    public interface Callback{
        void back(Catelog catelog);
    }

}
