/*
 * Runs the app from its launcher activity and walks it by the taps in -Dtaps, printing each screen
 * as a tree of its visible views that have an id name or words. After each tap, the shadow of the
 * current screen tells what happened: nothing started means a toast is reported, an intent with no
 * component leaves the app and is only reported, and an intent naming a class becomes the new
 * current screen. Printing first waits until no dialog shows, so a screen is printed after its
 * loading ends.
 */
package com.evmenia.stallion.legend;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app as its users do, with Robolectric as the host: the launcher activity that the manifest names, with
 * the stand-in server answering from -Ddata (stubs/data). -Dtaps names the taps to make in order: a view id, or the
 * row or cell number of the screen's list or grid. Each screen is printed: its controls with their ids and words.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        // The defaults let the run work with no system properties set.
        Screens.serve(System.getProperty("data", "stubs/data"));
        // Registers the bat_hit sound before any screen starts, because the menu plays it on taps.
        Screens.registerSound();
        Intent launcher = Screens.app().getPackageManager().getLaunchIntentForPackage(Screens.app().getPackageName());
        Activity screen = Robolectric.buildActivity(
                Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        print(screen);
        // An empty -Dtaps splits to one empty string, which is skipped, so only the launch screen
        // is printed.
        for (String tap : System.getProperty("taps", "").split(",")) {
            if (tap.isEmpty()) {
                continue;
            }
            System.out.println("> tap " + tap);
            // All-digit taps are positions in the first AdapterView found depth-first; anything
            // else is a resource id name such as records.
            if (tap.matches("\\d+")) {
                AdapterView<?> list = find(screen.getWindow().getDecorView(), AdapterView.class);
                int position = Integer.parseInt(tap);
                // The position is passed as the item id too.
                list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
            } else {
                screen.findViewById(screen.getResources().getIdentifier(tap, "id", screen.getPackageName())).performClick();
            }
            // Peeking leaves the intent queued, so Screens.follow below can still take it.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            if (next == null) {
                System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
            } else if (next.getComponent() == null) {
                // Removes the outside intent so the next tap's peek sees only what that tap
                // started.
                shadowOf(screen).getNextStartedActivity();
                System.out.println("opens " + next.getAction() + " " + next.getData());
            } else {
                screen = Screens.follow(screen);
                print(screen);
            }
        }
    }

    private static void print(Activity screen) {
        // Waits for the latest dialog to be gone or hidden, so the screen is printed after its
        // loading dialog closes.
        Screens.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog == null || !dialog.isShowing();
        });
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        String line = view.getClass().getSimpleName();
        // View.NO_ID is -1, so views without an id skip the lookup; positive ids that have no
        // resource entry throw, and the id is then left out.
        if (view.getId() > 0) {
            try {
                line += " #" + view.getResources().getResourceEntryName(view.getId());
            } catch (RuntimeException unnamed) {
                // an id that the view made for itself
            }
        }
        // Label precedence is text, then content description, then the pager position; for example
        // current item 1 of an adapter with 3 pages prints "page 2 of 3".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line += " \"" + ((TextView) view).getText().toString().replace('\n', ' ') + "\"";
        } else if (view.getContentDescription() != null) {
            line += " \"" + view.getContentDescription() + "\"";
        } else if (view instanceof ViewPager) {
            ViewPager pager = (ViewPager) view;
            line += " \"page " + (pager.getCurrentItem() + 1) + " of " + pager.getAdapter().getCount() + "\"";
        }
        // Only visible views with an id name or words are printed, but the children below are
        // visited either way, so a nameless layout still shows what it holds.
        if (view.getVisibility() == View.VISIBLE && (line.contains("#") || line.contains("\""))) {
            System.out.println(indent + line);
        }
        // Adapter views print every item of their adapter with a fresh row, since their children
        // are only the rows on screen; pagers are not descended into.
        if (view instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view;
            // A list whose adapter is still null prints no items.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
                System.out.println(indent + "  [" + i + "] " + String.valueOf(list.getAdapter().getItem(i)).replace('\n', ' '));
                print(list.getAdapter().getView(i, null, list), indent + "    ");
            }
        } else if (view instanceof ViewGroup && !(view instanceof ViewPager)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * Depth-first search that returns the view itself when it matches, else the first match among
     * its children in order, or null.
     */
    private static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
