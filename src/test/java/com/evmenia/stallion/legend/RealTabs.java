package com.evmenia.stallion.legend;

import android.app.LocalActivityManager;
import android.app.TabActivity;
import android.content.Intent;
import android.view.Window;
import android.widget.TabHost;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Robolectric's own shadows of TabActivity, TabHost and its TabSpec stand in for them with a detached TabHost that has no
 * TabWidget; these shadows let the framework's real tab code run instead (robolectric.properties).
 */
public final class RealTabs {

    private RealTabs() {
    }

    @Implements(TabActivity.class)
    public static class RealTabActivity extends ShadowActivityGroup {
    }

    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }

    /**
     * The framework starts a tab's activity through ActivityThread, which Robolectric lacks: start it as a screen,
     * whose window the TabHost then shows.
     */
    @Implements(LocalActivityManager.class)
    public static class TabContent {

        @Implementation
        protected Window startActivity(String id, Intent intent) {
            return Screens.build(intent).create().start().resume().get().getWindow();
        }
    }
}
