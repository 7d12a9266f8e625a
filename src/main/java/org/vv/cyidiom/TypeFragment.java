/*
 * Shows the sub-types of one category as a list and reports the tapped one through a callback.
 * newInstance stores the category name in the arguments and onCreate reads it back. onCreateView
 * builds the list and starts a background thread that parses a bundled XML file; the handler then
 * copies the parsed items into the list the adapter reads, on the main thread. Callers must set
 * the callback before the user taps a row.
 */
package org.vv.cyidiom;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.vv.vo.WordType;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class TypeFragment extends Fragment {

    ListView lvWords;
    MyAdapter adapter;
    ArrayList<WordType> list = new ArrayList<>();
    private Callback callback;

    private String categoryName;
    private final static int LOAD_DATA_START = 0x1200;
    private final static int LOAD_DATA_COMPLETE = 0x1201;

    /**
     * Created on the main thread, so the list shared with the adapter is only changed there.
     */
    Handler handler = new Handler(new MyHandlerCallback());
    class MyHandlerCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case LOAD_DATA_COMPLETE:
                    list.clear();
                    // Contents are replaced in place because the adapter reads this same list
                    // object.
                    list.addAll((List<WordType>) msg.obj);
                    adapter.notifyDataSetInvalidated();
                    break;
            }
            return true;
        }
    }

    public static TypeFragment newInstance(String categoryName){

        TypeFragment fragment = new TypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("categoryName",categoryName);
        fragment.setArguments(bundle);

        return fragment;
    }

    public interface Callback{
        void back(WordType type);
    }
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The name comes from the arguments set by newInstance and selects which XML group is
        // listed.
        categoryName = getArguments().getString("categoryName");
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_type,container,false);
        lvWords = view.findViewById(R.id.lv_words);

        adapter = new MyAdapter(getActivity());
        lvWords.setAdapter(adapter);
        lvWords.setOnItemClickListener((parent, itemView, position, id) -> {
            WordType type = (WordType) parent.getAdapter().getItem(position);
            // Passes the WordType behind the tapped row; setCallback must have been called before
            // the first tap.
            callback.back(type);
        });
        loadData();

        return view;
    }

    private void loadData() {
        handler.sendEmptyMessage(LOAD_DATA_START);
        new Thread(() -> {
            DocumentBuilder builder;
            Document doc = null;
            List<WordType> list = new ArrayList<>();
            try {
                builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
                // type.xml is read from the class path through the class loader, not from Android
                // resources.
                doc = builder.parse(getClass().getClassLoader().getResourceAsStream("org/vv/data/type.xml"));
            } catch (IOException e) {
                e.printStackTrace();
            } catch (SAXException e) {
                e.printStackTrace();
            } catch (ParserConfigurationException e) {
                e.printStackTrace();
            }
            Element rootElement = doc.getDocumentElement();

            // Each p element is a category: its n attribute is matched against categoryName and z
            // gives the type name; each s element inside has an id in i and a name in n.
            NodeList nodeList = rootElement.getElementsByTagName("p");
            for (int i=0;i<nodeList.getLength();i++) {
                Element element = (Element) nodeList.item(i);
                String typeName = element.getAttribute("z");
                String s = element.getAttribute("n");
                // Only the first p with a matching name is used; with no match the list stays
                // empty and the list view shows nothing.
                if (s.equals(categoryName)) {
                    NodeList nodes = element.getElementsByTagName("s");
                    for (int j=0;j<nodes.getLength();j++){
                        Element e = (Element) nodes.item(j);

                        // The i attribute must hold an integer, or parseInt throws.
                        int id = Integer.parseInt(e.getAttribute("i"));
                        String name = e.getAttribute("n");
                        list.add(new WordType(id,name,typeName));
                    }
                    break;
                }
            }
            // The locally built list travels in the message, so this thread never touches the
            // field the adapter reads.
            Message message = handler.obtainMessage(LOAD_DATA_COMPLETE);
            message.obj = list;
            handler.sendMessage(message);
        }).start();
    }

    class MyAdapter extends BaseAdapter {
        LayoutInflater inflater;

        public MyAdapter(Context context) {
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
            // Positions serve as ids.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            WordType type = list.get(position);
            // Rows are recycled: a new row stores its TextView in a ViewHolder kept as the row's
            // tag, and a reused row takes it back from there.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.item_words, parent, false);
                holder.tvName = convertView.findViewById(R.id.tv_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvName.setText(type.getName());
            return convertView;
        }
    }

    static class ViewHolder {
        TextView tvName;
    }
}
