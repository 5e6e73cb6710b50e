package com.evmenia.stallion.legend;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.File;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.util.DataSource;
import standin.StandInServer;

/** What the tests share: following a screen to the next one, waiting for background work, going offline. */
final class Screens {

    private Screens() {
    }

    /** Opens the screen that {@code from} started last, with its intent, as the system would. */
    static Activity follow(Activity from) {
        return build(shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** The screen that intent names, not created yet. */
    static ActivityController<? extends Activity> build(Intent intent) {
        try {
            return Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds; background tasks and image loads post their results there. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static StandInServer server;

    /** Has the stand-in server answer from the data folder {@code data}. */
    static void serve(String data) {
        try {
            if (server != null) {
                server.stop();
            }
            server = StandInServer.start(new File(data));
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Whether view shows the image that the loader fetched from url, no longer a placeholder. */
    static boolean showsImage(ImageView view, String url) {
        Bitmap shown = view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
        return shown != null && shadowOf(shown).getCreatedFromResId() == -1
                && ImageLoader.getInstance().getDiscCache().get(url).exists();
    }

    /** Gives the player the bat_hit sound, which Robolectric can't read from the resource itself. */
    static void registerSound() {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
                "android.resource://" + app().getPackageName() + "/" + R.raw.bat_hit), new MediaInfo(150, 0));
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Gives the device a connected network, or none. */
    static void online(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }
}
