/*
 * Lists century names in a ListView3d and opens the matching link on tap. Names and URLs come from
 * a CenturyUrls object as two lists read with the same position, so both must line up by index.
 * Each tap checks the network first and shows a toast instead of opening the link when there is no
 * connection.
 */
package com.evmenia.stallion.legend;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

public class CenturiesListView extends Activity {
    private List<String> urls;
    private List<String> name;
    private ListView3d listView;


    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.list3d);

        // Century links and names
        CenturyUrls urlObj = new CenturyUrls();

        // urls.get(position) is opened for the row showing name.get(position), so the two lists
        // must stay the same length and order.
        urls = urlObj.getUrls();
        name = urlObj.getCentNames();

        listView = (ListView3d) findViewById(R.id.my_list);
        MyAdapter adapter = new MyAdapter();
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long rowid) {
                // The connection is checked fresh on every tap.
                CheckWeb netCheck = new CheckWeb(
                        CenturiesListView.this);

                if (netCheck != null) {

                    if (netCheck.isNetConnect()) {

                        // ACTION_VIEW with the parsed URL lets the system pick an app, such as a
                        // browser, to open it.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri
                                .parse(urls.get(position))));
                    }

                    else {
                        Toast.makeText(CenturiesListView.this,
                                "No Internet Connection", Toast.LENGTH_LONG)
                                .show();
                    }
                }

            }
        });

    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return name.size();
        }

        @Override
        public Object getItem(int position) {
            return name.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so click handling relies on position instead of the id.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on each call and convertView is not reused, so every visible
            // row is built from list_item.
            View v = getLayoutInflater().inflate(R.layout.list_item, parent,
                    false);

            TextView tv = (TextView) v.findViewById(R.id.contact_name);

            tv.setText(name.get(position));

            return v;
        }

    }

    @SuppressWarnings("unused")
    private static final int TOGGLE_ROTATION_MENU_ITEM = 0;
    @SuppressWarnings("unused")
    private static final int TOGGLE_LIGHTING_MENU_ITEM = 1;
}
