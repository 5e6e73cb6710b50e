/*
 * Checks the tweets list against served data: only the tweets that are not replies remain, two
 * here, each item's text is decoded as the expected & and <3 show, row text is white, and the
 * profile image loads beside it.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SachinTweetsTest {

    @Test
    public void listsTheTweetsThatAreNoRepliesDecodedBesideTheProfileImage() {
        Screens.serve("stubs/data");
        ListView list = Robolectric.setupActivity(SachinTweets.class).findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getAdapter() != null);
        ListAdapter tweets = list.getAdapter();
        assertEquals(2, tweets.getCount());
        // The adapter item's toString is the decoded tweet text.
        assertEquals("Nets at Wankhede this morning & a long session with the young ones", tweets.getItem(0).toString());
        assertEquals("Grateful for every message <3", tweets.getItem(1).toString());
        View row = tweets.getView(1, null, list);
        assertEquals(Color.WHITE, ((TextView) row.findViewById(R.id.tweet_text)).getCurrentTextColor());
        ImageView picture = row.findViewById(R.id.twit_profile_image);
        Screens.waitFor(() -> Screens.showsImage(picture, "http://images.example/profile/sachin_rt.png"));
    }
}
