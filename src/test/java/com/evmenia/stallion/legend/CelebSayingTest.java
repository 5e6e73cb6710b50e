/*
 * Checks the quote list of CelebSaying: its 19 rows, its mic background, and that rows alternate
 * between two row layouts by position parity, each row showing its picture and its quote.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CelebSayingTest {

    /**
     * Builds a fresh row view for the position, then checks the image by the drawable resource it
     * was created from and the text only by its opening words.
     */
    private static void assertRow(ListView list, int position, int image, int text, int picture, String quote) {
        View row = list.getAdapter().getView(position, null, list);
        assertEquals(picture, shadowOf(((ImageView) row.findViewById(image)).getDrawable()).getCreatedFromResId());
        assertTrue(((TextView) row.findViewById(text)).getText().toString().startsWith(quote));
    }

    @Test
    public void evenRowsAndOddRowsShowEachQuoteWithItsPictureInTheirOwnLayouts() {
        ListView list = Robolectric.setupActivity(CelebSaying.class).getListView();
        assertEquals(19, list.getAdapter().getCount());
        assertEquals(R.drawable.mic, shadowOf(list.getBackground()).getCreatedFromResId());
        // Positions 0 and 18 are even and use the celeb_1 views; position 1 is odd and uses the
        // celeb_2 views.
        assertRow(list, 0, R.id.celeb_1_image, R.id.celeb_1_text, R.drawable.brain_lara, "\"I want my son");
        assertRow(list, 1, R.id.celeb_2_image, R.id.celeb_2_text, R.drawable.mark_taylor, "\"We did not lose");
        assertRow(list, 18, R.id.celeb_1_image, R.id.celeb_1_text, R.drawable.viv_richards, "\"I think he is marvellous");
    }
}
