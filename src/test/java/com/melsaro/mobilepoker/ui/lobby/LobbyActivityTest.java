package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby as login opens it, against the stand-in poker server.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /** The view under root that shows the given text, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Selects the lobby tab with the given title, as a tap on it does. */
    static void selectTab(LobbyActivity lobby, int titleId) {
        ViewPager pager = lobby.findViewById(R.id.pager);
        TabLayout tabs = lobby.findViewById(R.id.tab_layout);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (lobby.getString(titleId).contentEquals(pager.getAdapter().getPageTitle(i))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    @Test
    public void lobbyOpensWithTabsAndRingTables() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        TabLayout tabs = lobby.findViewById(R.id.tab_layout);
        assertEquals(5, tabs.getTabCount());

        selectTab(lobby, R.string.lobby_tab_ring);
        assertTrue(session.waitFor(() -> findText(lobby.getRootView(), "Springfield") != null, 5000));
        assertTrue(findText(lobby.getRootView(), "Shelbyville") != null);
    }
}
