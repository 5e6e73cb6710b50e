/*
 * Checks the rare images grid: it fetches its image URLs into the static RareImageUrls.urls, shows
 * a cell for each, and a tap opens the pager on a black background at the tapped index. The second
 * test starts the screen offline and finds no adapter set, then goes online and restarts it
 * through pause, stop, restart, start and resume, after which the grid fills with 3 cells.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RareImagesTest {

    private static final String RARE = "http://images.example/sachin/rare";

    /**
     * Waits for the adapter, which is set only once the fetch posts back.
     */
    private static GridView grid(Activity screen) {
        GridView grid = screen.findViewById(R.id.rare_gridview);
        Screens.waitFor(() -> grid.getAdapter() != null);
        return grid;
    }

    @Test
    public void showsTheStoredImagesAndATapOpensThePagerThere() {
        Screens.serve("stubs/data");
        Activity screen = Robolectric.setupActivity(RareImages.class);
        GridView grid = grid(screen);
        assertEquals(Arrays.asList(RARE + "1.png", RARE + "2.png", RARE + "3.png"), RareImageUrls.urls);
        assertEquals(3, grid.getAdapter().getCount());
        View cell = grid.getAdapter().getView(2, null, grid);
        Screens.waitFor(() -> Screens.showsImage((ImageView) cell, RARE + "3.png"));
        grid.performItemClick(cell, 2, 2);
        ViewPager pager = Screens.follow(screen).findViewById(R.id.viewpager);
        // The pager background is a plain color, read through ColorDrawable.
        assertEquals(Color.BLACK, ((ColorDrawable) pager.getBackground()).getColor());
        assertEquals(2, pager.getCurrentItem());
        AlbumPhotosTest.assertPageShows(pager, RARE + "3.png");
    }

    @Test
    public void aScreenFirstOpenedOfflineFetchesOnRestart() {
        Screens.serve("stubs/data");
        Screens.online(false);
        ActivityController<RareImages> controller = Robolectric.buildActivity(RareImages.class).setup();
        assertNull(((GridView) controller.get().findViewById(R.id.rare_gridview)).getAdapter());
        Screens.online(true);
        // The screen stays the same instance; only the restart path brings the fetch that the
        // first, offline start skipped.
        controller.pause().stop().restart().start().resume();
        assertEquals(3, grid(controller.get()).getAdapter().getCount());
    }
}
