/*
 * Drives the albums list against served graph JSON and images: named albums are listed once with
 * their covers, a tap carries the album id and photo count to the photo grid, a failed fetch
 * leaves an empty list, and covers fall back when missing. The third test writes its own data
 * folder under a temp directory. The last test holds all background work so each screen can be
 * destroyed in the middle of its fetch.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class SachinAlbumsTest {

    /**
     * The list is android.R.id.list, and its adapter appears only once the fetch posts back.
     */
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
        // The cover is requested with a width parameter, so the cached file is found under that
        // full URL.
        Screens.waitFor(() -> Screens.showsImage(cover, "http://images.example/albums/photo1.png?width=480"));
        // Row 1 is the second album, whose id and count travel as the extras.
        list.performItemClick(row, 1, 1);
        Intent photos = shadowOf(screen).getNextStartedActivity();
        assertEquals(AlbumGridView.class.getName(), photos.getComponent().getClassName());
        assertEquals("1002", photos.getStringExtra("albumid"));
        assertEquals("2", photos.getStringExtra("count"));
    }

    @Test
    public void aGraphErrorLeavesTheListEmpty() throws Exception {
        // An empty folder makes every graph request fail; the list still gets an adapter, with no
        // rows.
        Screens.serve(Files.createTempDirectory("nothing").toString());
        assertEquals(0, albums(Robolectric.setupActivity(SachinAlbums.class)).getAdapter().getCount());
    }

    @Test
    public void anAlbumWhoseCoverHasOneImageOrNoneKeepsItsRowWithItsOwnCover() throws Exception {
        Path data = Files.createTempDirectory("covers");
        Files.createDirectories(data.resolve("graph/344128252278047"));
        Files.createDirectories(data.resolve("images/albums"));
        // Three albums: cover 21 has one image, cover 22 has no JSON file at all, and cover 23 has
        // two images.
        Files.writeString(data.resolve("graph/344128252278047/albums.json"), "{\"data\": ["
                + "{\"id\": \"1\", \"name\": \"One image\", \"cover_photo\": \"21\", \"count\": 1},"
                + "{\"id\": \"2\", \"name\": \"No cover\", \"cover_photo\": \"22\", \"count\": 1},"
                + "{\"id\": \"3\", \"name\": \"Two images\", \"cover_photo\": \"23\", \"count\": 1}]}");
        Files.writeString(data.resolve("graph/21.json"), "{\"images\": [{\"source\": \"http://images.example/albums/photo2.png\"}]}");
        Files.writeString(data.resolve("graph/23.json"), "{\"images\": [{\"source\": \"http://images.example/albums/photo3.png\"},"
                + " {\"source\": \"http://images.example/albums/photo5.png\"}]}");
        // photo5 is not copied, so the cover with two images must show its first source, photo3.
        for (String photo : new String[] {"photo2.png", "photo3.png"}) {
            Files.copy(Paths.get("stubs/data/images/albums", photo), data.resolve("images/albums/" + photo));
        }
        Screens.serve(data.toString());
        ListView list = albums(Robolectric.setupActivity(SachinAlbums.class));
        // No album is dropped for a missing cover or a cover with a single image.
        assertEquals(3, list.getAdapter().getCount());
        ImageView oneImage = list.getAdapter().getView(0, null, list).findViewById(R.id.cover_image);
        ImageView noCover = list.getAdapter().getView(1, null, list).findViewById(R.id.cover_image);
        ImageView twoImages = list.getAdapter().getView(2, null, list).findViewById(R.id.cover_image);
        Screens.waitFor(() -> Screens.showsImage(oneImage, "http://images.example/albums/photo2.png")
                && Screens.showsImage(twoImages, "http://images.example/albums/photo3.png"));
        // The cover whose JSON is missing shows the no_urls drawable instead of an image.
        assertEquals(R.drawable.no_urls, shadowOf(noCover.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aScreenDestroyedWhileItFetchesStopsTheFetchAndItsDialog() {
        Screens.serve("stubs/data");
        // The album grid needs the albumid and count extras that the albums list sends.
        Intent photos = new Intent(Screens.app(), AlbumGridView.class).putExtra("albumid", "1001").putExtra("count", "3");
        Intent[] screens = {new Intent(Screens.app(), SachinAlbums.class), photos,
                new Intent(Screens.app(), RareImages.class), new Intent(Screens.app(), SachinTweets.class)};
        // The adapter view of each screen, paired with the screens by index.
        int[] lists = {android.R.id.list, R.id.gridview, R.id.rare_gridview, android.R.id.list};
        for (int i = 0; i < screens.length; i++) {
            // A paused executor holds every AsyncTask's background work until runAll, so destroy
            // happens while the fetch is still pending.
            PausedExecutorService background = new PausedExecutorService();
            ShadowPausedAsyncTask.overrideExecutor(background);
            ActivityController<? extends Activity> screen = Screens.build(screens[i]).setup();
            // The loading dialog that the screen shows while fetching.
            Dialog loading = ShadowDialog.getLatestDialog();
            screen.pause().stop().destroy();
            assertFalse(loading.isShowing());
            // Running the held work and idling after destroy lets any late result post; the
            // adapter must still be null.
            background.runAll();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(((AdapterView<?>) screen.get().findViewById(lists[i])).getAdapter());
        }
    }
}
