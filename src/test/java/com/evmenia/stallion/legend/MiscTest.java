/*
 * Checks the buttons of the Misc screen. The videos button opens the web link unless a launcher
 * activity is registered for the video app's package, in which case it views a vnd.youtube URI;
 * the image, album and tweet buttons start their screens while connected; offline, each of those
 * four only toasts while the quotes button still opens CelebSaying.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MiscTest {

    /**
     * Returns what the click started, or null if it started nothing; taking it off the queue lets
     * the next click be seen alone.
     */
    private static Intent click(Activity misc, int button) {
        misc.findViewById(button).performClick();
        return shadowOf(misc).getNextStartedActivity();
    }

    @Test
    public void videosOpenTheWebLinkWithoutTheYouTubeApp() {
        Activity misc = Robolectric.setupActivity(Misc.class);
        assertEquals("http://youtu.be/BsNIGA8IHc8", click(misc, R.id.mVideos).getDataString());
    }

    @Test
    public void videosOpenTheYouTubeAppWhenItIsInstalled() {
        // Registers an activity with a MAIN/LAUNCHER filter under the video app's package, so the
        // package manager reports that app as present.
        ComponentName youtube = new ComponentName("com.google.android.youtube", "com.google.android.youtube.Main");
        ShadowPackageManager packages = shadowOf(Screens.app().getPackageManager());
        packages.addActivityIfNotPresent(youtube);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(youtube, launcher);
        Activity misc = Robolectric.setupActivity(Misc.class);
        Intent video = click(misc, R.id.mVideos);
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        assertEquals("vnd.youtube://BsNIGA8IHc8", video.getDataString());
    }

    @Test
    public void theNetworkScreensOpenWhenConnected() {
        Activity misc = Robolectric.setupActivity(Misc.class);
        assertEquals(RareImages.class.getName(), click(misc, R.id.mImages).getComponent().getClassName());
        assertEquals(SachinAlbums.class.getName(), click(misc, R.id.fbImages).getComponent().getClassName());
        assertEquals(SachinTweets.class.getName(), click(misc, R.id.mTweets).getComponent().getClassName());
    }

    @Test
    public void offlineOnlyCelebritiesOpenAndTheOthersToast() {
        Activity misc = Robolectric.setupActivity(Misc.class);
        Screens.online(false);
        for (int button : new int[] {R.id.mVideos, R.id.mImages, R.id.fbImages, R.id.mTweets}) {
            // Reset so the toast checked comes from this button's click, not from the one before.
            ShadowToast.reset();
            assertNull(click(misc, button));
            assertEquals("No Internet Connection", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(CelebSaying.class.getName(), click(misc, R.id.bCelebsay).getComponent().getClassName());
    }
}
