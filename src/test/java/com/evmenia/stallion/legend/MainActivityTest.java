/*
 * Taps each of the six menu buttons in turn and checks the screen it starts and that it plays
 * bat_hit. A create listener collects the shadow of every player made, so after tap i there should
 * be i+1 players with the newest one started; for example the third tap expects three players with
 * players.get(2) STARTED.
 */
package com.evmenia.stallion.legend;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachMenuButtonPlaysTheBatHitAndOpensItsScreen() {
        Screens.registerSound();
        List<ShadowMediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Activity main = Robolectric.setupActivity(MainActivity.class);
        // Buttons and the screens they must start pair by index.
        int[] buttons = {R.id.records, R.id.images, R.id.centuries, R.id.early_years, R.id.quick, R.id.bawards};
        Class<?>[] screens = {RecordsView.class, Misc.class, CenturiesListView.class, EarlyYears.class,
                QuickReference.class, Awards.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(),
                    shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // An effectively final copy for the lambda to capture, since i changes.
            int played = i + 1;
            Screens.waitFor(() -> players.size() == played
                    && players.get(played - 1).getState() == ShadowMediaPlayer.State.STARTED);
            assertEquals(R.raw.bat_hit, players.get(i).getSourceResId());
        }
    }
}
