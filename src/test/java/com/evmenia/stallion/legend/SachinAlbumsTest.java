package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SachinAlbumsTest {

    private static ListView albums(Activity screen) {
        ListView list = screen.findViewById(android.R.id.list);
        Screens.waitFor(() -> list.getAdapter() != null);
        return list;
    }

    @Test
    public void listsEachNamedAlbumOnceWithItsCoverAndATapOpensItsPhotos() {
        Screens.serve("stubs/data");
        Activity screen = Robolectric.setupActivity(SachinAlbums.class);
        ListView list = albums(screen);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("Centuries", ((TextView) row.findViewById(R.id.album_name)).getText().toString());
        assertEquals("Farewell Test",
                ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.album_name)).getText().toString());
        ImageView cover = row.findViewById(R.id.cover_image);
        Screens.waitFor(() -> Screens.showsImage(cover, "http://images.example/albums/photo1.png?width=480"));
        list.performItemClick(row, 1, 1);
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumGridView.class.getName(), photos.getComponent().getClassName());
        assertEquals("1002", photos.getStringExtra("albumid"));
        assertEquals("2", photos.getStringExtra("count"));
    }

    @Test
    public void aGraphErrorLeavesTheListEmpty() throws Exception {
        Screens.serve(Files.createTempDirectory("nothing").toString());
        assertEquals(0, albums(Robolectric.setupActivity(SachinAlbums.class)).getAdapter().getCount());
    }
}
