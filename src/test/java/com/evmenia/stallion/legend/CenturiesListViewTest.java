/*
 * Checks the list of centuries against CenturyUrls, which holds the names and the links at
 * matching indexes: the row text at index 87, and the VIEW intent that a tap on that row starts
 * with the link from index 87. The second test takes the network away after the screen opens, so a
 * tap must only toast.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CenturiesListViewTest {

    /**
     * Builds the row for the position and clicks it, which reaches the list's item click listener
     * as a tap would.
     */
    private static void tap(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    @Test
    public void listsTheCenturiesAndATapOpensTheLinkAtTheSameIndex() {
        Activity centuries = Robolectric.setupActivity(CenturiesListView.class);
        ListView list = centuries.findViewById(R.id.my_list);
        CenturyUrls centuryUrls = new CenturyUrls();
        // 88 rows, so index 87 is the last one.
        assertEquals(88, list.getAdapter().getCount());
        TextView row = list.getAdapter().getView(87, null, list).findViewById(R.id.contact_name);
        assertEquals(centuryUrls.getCentNames().get(87), row.getText().toString());
        tap(list, 87);
        Intent opened = shadowOf(centuries).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(centuryUrls.getUrls().get(87), opened.getDataString());
    }

    @Test
    public void withoutAConnectionATapOnlyToasts() {
        Activity centuries = Robolectric.setupActivity(CenturiesListView.class);
        // Going offline after setup means the connection check has to happen at tap time.
        Screens.online(false);
        tap((ListView) centuries.findViewById(R.id.my_list), 0);
        assertNull(shadowOf(centuries).getNextStartedActivity());
        assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
    }
}
