/*
 * Checks the records tabs with the framework's real tab code: two tabs, ODI and Test, styled by
 * whether each is selected, and the records menu's two buttons. Colors are compared as ints from
 * Color.parseColor, so at start the selected ODI tab must have background #065B8D and a white
 * title.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {

    /**
     * Reads the tab's background as a ColorDrawable and its title TextView's current text color.
     */
    private static void assertTab(TabHost host, int index, String background, String label) {
        View tab = host.getTabWidget().getChildAt(index);
        assertEquals(Color.parseColor(background), ((ColorDrawable) tab.getBackground()).getColor());
        assertEquals(Color.parseColor(label), ((TextView) tab.findViewById(android.R.id.title)).getCurrentTextColor());
    }

    @Test
    public void theCurrentTabIsHighlightedAndChangingTabRestyles() {
        TabHost host = Robolectric.setupActivity(RecordsView.class).getTabHost();
        assertEquals(2, host.getTabWidget().getChildCount());
        assertEquals("ODI", ((TextView) host.getTabWidget().getChildAt(0).findViewById(android.R.id.title)).getText());
        assertEquals("Test", ((TextView) host.getTabWidget().getChildAt(1).findViewById(android.R.id.title)).getText());
        // Selected styles differ by tab: ODI selected is #065B8D with white text, Test selected is
        // #9A9797 with #0A0000 text; the unselected style is #303030 with #7C7C7C text for both.
        assertTab(host, 0, "#065B8D", "#FFFFFF");
        assertTab(host, 1, "#303030", "#7C7C7C");
        host.setCurrentTab(1);
        assertTab(host, 0, "#303030", "#7C7C7C");
        assertTab(host, 1, "#9A9797", "#0A0000");
        // The Test tab's content is an activity started through RealTabs.TabContent, whose window
        // holds a view with id tint.
        assertNotNull(host.getCurrentView().findViewById(R.id.tint));
    }

    @Test
    public void eachButtonOfTheRecordsMenuOpensItsList() {
        Activity records = Robolectric.setupActivity(Records.class);
        records.findViewById(R.id.odi).performClick();
        assertEquals(ODIRecordsList.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
        records.findViewById(R.id.intern).performClick();
        assertEquals(TestRecordList.class.getName(), shadowOf(records).getNextStartedActivity().getComponent().getClassName());
    }
}
