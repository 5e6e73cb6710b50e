/*
 * Robolectric tests check that five text screens each show their HTML string resource rendered as
 * plain text, in an expected color and at 18.5 sp. Each test passes the screen class, view id,
 * string id and color to one shared helper.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextScreensTest {

    private static void assertShowsRendered(Class<? extends Activity> screen, int view, int html, int color) {
        Activity activity = Robolectric.setupActivity(screen);
        TextView text = activity.findViewById(view);
        String markup = activity.getString(html);
        // The expected text is the same resource run through Html.fromHtml, so tags are stripped
        // and entities turned into characters before comparing.
        assertEquals(Html.fromHtml(markup).toString(), text.getText().toString());
        assertFalse(text.getText().toString().contains("<"));
        assertEquals(color, text.getCurrentTextColor());
        // getTextSize is in pixels; dividing by scaledDensity gives sp, so at scaledDensity 2 a 37
        // px size passes as 18.5.
        assertEquals(18.5f, text.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    }

    @Test
    public void odiRecords() {
        assertShowsRendered(ODIRecordsList.class, R.id.todi, R.string.odiRecords, Color.WHITE);
    }

    @Test
    public void testRecords() {
        assertShowsRendered(TestRecordList.class, R.id.tint, R.string.testRecords, Color.WHITE);
    }

    @Test
    public void awards() {
        assertShowsRendered(Awards.class, R.id.awards, R.string.awards, Color.WHITE);
    }

    @Test
    public void earlyYears() {
        assertShowsRendered(EarlyYears.class, R.id.tContent, R.string.early, Color.WHITE);
    }

    @Test
    public void quickReferenceInDarkRed() {
        // Only this screen expects a color other than white.
        assertShowsRendered(QuickReference.class, R.id.quickreff, R.string.quickref, Color.parseColor("#4C0000"));
    }
}
