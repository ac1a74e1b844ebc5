/*
 * Checks the lobby's lists and actions after login. The helpers work on the visible view tree.
 * findText finds a view by its text, clickText taps the nearest clickable ancestor, and selectTab
 * picks a tab by page title. switchCurrency goes through the toolbar's currency popup, and dialog
 * finds a fragment by its class-name tag. Most tests start with ringTab, which shows the ring tab
 * and waits for the Springfield table. They then poll with shows, because the rows arrive from the
 * server.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.LobbyLegendDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby lists as login opens them, against the stand-in poker server: tabs, ring tables,
 * joining, private tables, filters, currency, legend, banners, the tournament popup and the
 * recent-tables bar.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /** The view under root that shows the given text, skipping gone views, or null. */
    public static View findText(View root, String text) {
        // Gone views and their whole subtrees are skipped, so hidden rows never match. Invisible
        // views are still searched.
        if (root.getVisibility() == View.GONE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // The search is depth-first, and the first match in child order is returned.
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the text: the first view from it upwards that listens to clicks gets the click. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("not shown: " + text, view);
        // The text view often has no listener of its own, so the loop climbs parents until it
        // reaches one that does, as a real tap would.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Selects the lobby tab with the given title, as a tap on it does. */
    public static void selectTab(LobbyActivity lobby, int titleId) {
        ViewPager pager = lobby.findViewById(R.id.pager);
        TabLayout tabs = lobby.findViewById(R.id.tab_layout);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The tab at the same index as the page with a matching title is selected, so the tab
            // order must follow the pager's order.
            if (lobby.getString(titleId).contentEquals(pager.getAdapter().getPageTitle(i))) {
                tabs.getTabAt(i).select();
            }
        }
    }

    private LobbyActivity ringTab() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        selectTab(lobby, R.string.lobby_tab_ring);
        // The Springfield row appearing shows that the ring tables have loaded.
        assertTrue(session.waitFor(() -> findText(lobby.getRootView(), "Springfield") != null, 5000));
        return lobby;
    }

    private boolean shows(LobbyActivity lobby, String text) throws InterruptedException {
        return session.waitFor(() -> findText(lobby.getRootView(), text) != null, 5000);
    }

    private Fragment dialog(LobbyActivity lobby, Class<?> type) {
        return lobby.getSupportFragmentManager().findFragmentByTag(type.getName());
    }

    /** Picks a currency from the toolbar's currency menu. */
    private void switchCurrency(LobbyActivity lobby, String name) {
        lobby.findViewById(R.id.currency_menu_item).performClick();
        // findList takes the ListView out of the latest popup's content.
        ListView list = AppSession.findList(shadowOf(session.app).getLatestPopupWindow().getContentView());
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(String.valueOf(((MenuItem) list.getAdapter().getItem(i)).getTitle()))) {
                // Clicks with both the position and the adapter's item ID, as a real selection
                // would.
                list.performItemClick(null, i, list.getAdapter().getItemId(i));
            }
        }
    }

    @Test
    public void lobbyOpensWithTabsAndRingTables() throws Exception {
        LobbyActivity lobby = ringTab();
        TabLayout tabs = lobby.findViewById(R.id.tab_layout);
        // The lobby shows five tabs.
        assertEquals(5, tabs.getTabCount());
        assertTrue(shows(lobby, "Shelbyville"));
    }

    @Test
    public void tappingARingTableOpensTheTable() throws Exception {
        LobbyActivity lobby = ringTab();
        clickText(lobby.getRootView(), "Springfield");
        session.expectStarted(PokerTableActivity.class);
    }

    @Test
    public void switchingCurrencyShowsThatCurrencysTables() throws Exception {
        LobbyActivity lobby = ringTab();
        switchCurrency(lobby, "Play chips");
        // Play chips lists Private room but not Springfield, and the toolbar's currency label
        // changes to the new currency.
        assertTrue(shows(lobby, "Private room"));
        assertNull(findText(lobby.getRootView(), "Springfield"));
        assertEquals("Play chips", ((TextView) lobby.findViewById(R.id.currency_menu_item)).getText().toString());
    }

    private JoinTablePasswordDialog openPrivateRoom(LobbyActivity lobby, String password) throws Exception {
        switchCurrency(lobby, "Play chips");
        assertTrue(shows(lobby, "Private room"));
        clickText(lobby.getRootView(), "Private room");
        // Tapping the private table shows the password dialog, which is found by its class-name
        // tag.
        assertTrue(session.waitFor(() -> dialog(lobby, JoinTablePasswordDialog.class) != null, 5000));
        JoinTablePasswordDialog dialog = (JoinTablePasswordDialog) dialog(lobby, JoinTablePasswordDialog.class);
        ((PokerEditText) dialog.getDialog().findViewById(R.id.password_field)).setText(password);
        dialog.getDialog().findViewById(R.id.join).performClick();
        // Returned right after the join click, because the server's answer arrives later.
        return dialog;
    }

    @Test
    public void privateTableOpensWithItsPassword() throws Exception {
        openPrivateRoom(ringTab(), "letmein");
        session.expectStarted(PokerTableActivity.class);
    }

    @Test
    public void wrongTablePasswordKeepsTheDialogWithAnError() throws Exception {
        LobbyActivity lobby = ringTab();
        JoinTablePasswordDialog dialog = openPrivateRoom(lobby, "guess");
        PokerEditText field = dialog.getDialog().findViewById(R.id.password_field);
        // The wrong-password error appears asynchronously. The field stays enabled, and no table
        // is started.
        assertTrue(session.waitFor(() -> field.getError() != null, 5000));
        assertEquals(lobby.getString(R.string.wrong_password), field.getError().toString());
        assertTrue(field.isEnabled());
        assertNull(shadowOf(session.app).getNextStartedActivity());
    }

    @Test
    public void filteringByLimitHidesOtherTables() throws Exception {
        LobbyActivity lobby = ringTab();
        lobby.findViewById(R.id.filter_menu_item).performClick();
        View filters = lobby.findViewById(R.id.navigation_filters_container);
        assertTrue(shows(lobby, lobby.getString(R.string.limit)));
        // The Limit section must be opened before its Pot Limit option can be tapped.
        clickText(filters, lobby.getString(R.string.limit));
        session.idle();
        clickText(filters, lobby.getString(R.string.pot_limit));
        // Only the pager is searched, so the filter drawer's texts don't count. Springfield is
        // hidden while Shelbyville stays.
        assertTrue(session.waitFor(() -> findText(lobby.findViewById(R.id.pager), "Springfield") == null, 5000));
        assertNotNull(findText(lobby.findViewById(R.id.pager), "Shelbyville"));
    }

    @Test
    public void tappingTheGameIconsShowsTheLegend() throws Exception {
        LobbyActivity lobby = ringTab();
        // The table's row is two levels above the text view showing its name.
        View row = (View) findText(lobby.getRootView(), "Springfield").getParent().getParent();
        row.findViewById(R.id.game_icons_container).performClick();
        session.idle();
        LobbyLegendDialog legend = (LobbyLegendDialog) dialog(lobby, LobbyLegendDialog.class);
        View content = legend.getDialog().findViewById(R.id.cancel).getRootView();
        assertNotNull(findText(content, lobby.getString(R.string.lobby_legend_straddle)));
        // Tapping around the legend closes it.
        legend.getDialog().findViewById(R.id.dismiss_dialog_view_top).performClick();
        session.idle();
        // Closing removes the fragment, so the tag lookup returns null.
        assertNull(dialog(lobby, LobbyLegendDialog.class));
    }

    @Test
    public void tappingABannerOpensItsTab() throws Exception {
        LobbyActivity lobby = ringTab();
        ViewPager pager = lobby.findViewById(R.id.pager);
        // Tapping the banner in the pager must switch it to the tournament tab.
        pager.findViewById(R.id.bannerImage).performClick();
        assertEquals(lobby.getString(R.string.lobby_tab_tournament), pager.getAdapter().getPageTitle(pager.getCurrentItem()));
    }

    @Test
    public void tournamentPopupRegisterOpensTheTournament() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        // The tournament popup appears after login without any tap.
        assertTrue(session.waitFor(() -> dialog(lobby, PopupDialog.class) != null, 5000));
        ((PopupDialog) dialog(lobby, PopupDialog.class)).getDialog().findViewById(R.id.popupRegisterBtn).performClick();
        session.expectStarted(TournamentDetailsActivity.class);
    }

    @Test
    public void recentBarSwitchesToAnOpenTable() throws Exception {
        LobbyActivity lobby = ringTab();
        clickText(lobby.getRootView(), "Springfield");
        session.expectStarted(PokerTableActivity.class);
        View bar = lobby.findViewById(R.id.recent_table_list_recycler_view);
        // Once the table is open, the lobby's recent-tables bar lists it. Tapping it there starts
        // the table again, with active table ID 1.
        assertTrue(session.waitFor(() -> findText(bar, "Springfield") != null, 5000));
        clickText(bar, "Springfield");
        session.expectStarted(PokerTableActivity.class);
        assertEquals(1, session.service.getPokerData().getActiveTableId());
    }
}
