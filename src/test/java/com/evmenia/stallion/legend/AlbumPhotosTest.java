/*
 * Drives the album photo grid and the swiping photo pager against data served from stubs/data. The
 * grid fills from the served album and records each photo's URL and caption in the static
 * SocialConstants list and map, and a tap opens the pager at the tapped position. The second test
 * seeds those statics by hand with one URL the server has no file for, so the pager's failure path
 * shows. Screens.waitFor runs the main looper until background fetches and image loads have posted
 * their results.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlbumPhotosTest {

    /**
     * Prefix of the served photo URLs; the tests append 1.png, 2.png or -missing.png to it.
     */
    static final String PHOTO = "http://images.example/albums/photo";

    /** Waits until one of the pager's pages shows url. */
    static void assertPageShows(ViewPager pager, String url) {
        // The pager holds only some pages as children, so each child is checked; a page counts
        // only once its image shows and its loading indicator is GONE, so a half-loaded page keeps
        // the wait going.
        Screens.waitFor(() -> {
            for (int i = 0; i < pager.getChildCount(); i++) {
                if (Screens.showsImage((ImageView) pager.getChildAt(i).findViewById(R.id.image_pager), url)
                        && pager.getChildAt(i).findViewById(R.id.loading).getVisibility() == View.GONE) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void showsTheAlbumsPhotosUpToItsCountAndATapOpensThePagerThere() {
        Screens.serve("stubs/data");
        // The count extra caps how many photos the grid shows; this album is opened with count 2
        // and exactly 2 cells are expected.
        Intent album = new Intent(Screens.app(), AlbumGridView.class).putExtra("albumid", "1001").putExtra("count", "2");
        Activity grid = Robolectric.buildActivity(AlbumGridView.class, album).setup().get();
        GridView photos = grid.findViewById(R.id.gridview);
        Screens.waitFor(() -> photos.getAdapter() != null);
        assertEquals(2, photos.getAdapter().getCount());
        View cell = photos.getAdapter().getView(1, null, photos);
        Screens.waitFor(() -> Screens.showsImage((ImageView) cell, PHOTO + "2.png"));
        // The grid fills the shared statics in album order, and the pager reads them later, so
        // their content decides what the pager pages through.
        assertEquals(Arrays.asList(PHOTO + "1.png", PHOTO + "2.png"), SocialConstants.arrayList);
        assertEquals("First Test hundred", SocialConstants.hashMap.get(PHOTO + "1.png"));
        // A photo without a caption maps to an empty string rather than being absent from the map.
        assertEquals("", SocialConstants.hashMap.get(PHOTO + "2.png"));
        // Tapping position 1 must start the pager at the same position, checked below through
        // getCurrentItem.
        photos.performItemClick(cell, 1, 1);
        ViewPager pager = Screens.follow(grid).findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertPageShows(pager, PHOTO + "2.png");
    }

    @Test
    public void aPhotoThatFailsToLoadToastsAndShowsTheDeleteIcon() {
        Screens.serve("stubs/data");
        String missing = PHOTO + "-missing.png";
        // Replacing the statics makes the pager page through only this one URL.
        SocialConstants.arrayList = new ArrayList<String>(Arrays.asList(missing));
        SocialConstants.hashMap = new HashMap<String, String>();
        SocialConstants.hashMap.put(missing, "");
        Intent page = new Intent(Screens.app(), PagerView.class).putExtra("position", 0);
        ViewPager pager = Robolectric.buildActivity(PagerView.class, page).setup().get().findViewById(R.id.viewpager);
        // The failed load shows as this toast, so waiting for the toast also waits for the load to
        // end.
        Screens.waitFor(() -> "Input/Output Error".equals(ShadowToast.getTextOfLatestToast()));
        View view = pager.getChildAt(0);
        // On failure the page shows the platform delete icon and hides its spinner.
        assertEquals(android.R.drawable.ic_delete,
                shadowOf(((ImageView) view.findViewById(R.id.image_pager)).getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, view.findViewById(R.id.loading).getVisibility());
    }
}
