/*
 * Robolectric tests drive the lobby activity that a per-test AppSession provides, clicking views
 * and polling with session.waitFor until the UI or the session's poker data reaches the expected
 * state. The helpers openDrawer and joinClub first bring the lobby to a known point. The helper
 * dialog then waits for a fragment by its tag before returning it. After each test, tearDown stops
 * the session.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static com.melsaro.mobilepoker.ui.lobby.LobbyActivityTest.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby's settings drawer, club and alignment bars, and leaving the app from the lobby,
 * against the stand-in poker server.
 */
@RunWith(RobolectricTestRunner.class)
public class LobbyDrawerTest {

    /**
     * JUnit builds a new test object for each test method, so every test gets its own session.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        // @After runs even when the test fails, so the session is stopped either way.
        session.stop();
    }

    /**
     * Returns the lobby only after the drawer reports open at the start edge, and fails the test
     * if that doesn't happen within the 3000 passed to waitFor.
     */
    private LobbyActivity openDrawer() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_open_settings).performClick();
        DrawerLayout drawer = lobby.findViewById(R.id.drawer_layout);
        // The drawer slides in on drawing frames, which the test runs by hand.
        assertTrue(session.waitFor(() -> {
            drawer.computeScroll();
            return drawer.isDrawerOpen(GravityCompat.START);
        }, 3000));
        return lobby;
    }

    /**
     * The result of waitFor is ignored here, so on timeout the lookup returns null and the caller
     * fails at its own assert or dereference.
     */
    private DialogFragment dialog(LobbyActivity lobby, String tag) throws InterruptedException {
        session.waitFor(() -> lobby.getSupportFragmentManager().findFragmentByTag(tag) != null, 5000);
        return (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void settingsDrawerItemOpensItsScreen() throws Exception {
        LobbyActivity lobby = openDrawer();
        lobby.findViewById(R.id.navigation_item_about).performClick();
        session.expectStarted(AboutActivity.class);
    }

    @Test
    public void drawerShowsProfileBalanceAndPlayersOnline() throws Exception {
        LobbyActivity lobby = openDrawer();
        View drawer = lobby.findViewById(R.id.nav_view_left);
        assertNotNull(findText(drawer, "player1"));
        assertNotNull(findText(drawer, "$2,500"));
        assertNotNull(findText(drawer, "128"));
        // The emotikens balance is named and written in its own currency.
        View emotikens = (View) findText(drawer, "Emotikens:").getParent();
        // The value is looked up inside the row that holds the "Emotikens:" label, so this checks
        // the balance next to that label rather than any matching text in the drawer.
        assertEquals("120E", ((TextView) emotikens.findViewById(R.id.balanceValue)).getText().toString());
    }

    /** Types the club's name in the lobby's join dialog and presses join. */
    private LobbyActivity joinClub(String name) throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.join_club).performClick();
        DialogFragment join = dialog(lobby, "JoinClubDialog");
        ((PokerEditText) join.getDialog().findViewById(R.id.club_name)).setText(name);
        join.getDialog().findViewById(R.id.join).performClick();
        return lobby;
    }

    @Test
    public void joiningAClubShowsItsInfoAndLeavingShowsTheJoinButtonAndTheTables() throws Exception {
        LobbyActivity lobby = joinClub("Aces");
        // The congrats dialog appearing shows the join of "Aces" went through.
        assertNotNull(dialog(lobby, "JoinClubCongratsDialog"));
        View clubInfo = lobby.findViewById(R.id.edit_club_info);
        assertEquals(View.VISIBLE, clubInfo.getVisibility());
        assertNotNull(findText(clubInfo, "Aces"));

        clubInfo.findViewById(R.id.info).performClick();
        // The leave option sits in a popup window opened by the info button, outside the
        // activity's view tree, so it is reached through the latest popup recorded by the app's
        // shadow.
        shadowOf(session.app).getLatestPopupWindow().getContentView().findViewById(R.id.leave_club).performClick();
        assertTrue(session.waitFor(() -> lobby.findViewById(R.id.join_club).getVisibility() == View.VISIBLE, 5000));
        // After leaving, the session's ring table data must hold six summaries again; this is read
        // from the service, not from visible views.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getTableSummariesDataList(TableType.RING).size() == 6, 5000));
    }

    @Test
    public void joiningAClubTheServerDoesNotKnowShowsNoResults() throws Exception {
        LobbyActivity lobby = joinClub("Nowhere");
        DialogFragment noResults = dialog(lobby, "JoinClubNoResultsDialog");
        // The no-results dialog echoes the typed name wrapped in double quotes.
        assertEquals("\"Nowhere\"", ((TextView) noResults.getDialog().findViewById(R.id.club_name)).getText().toString());
    }

    @Test
    public void externalAlignmentOpensTheServersUrl() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        assertEquals(View.VISIBLE, lobby.findViewById(R.id.external_alignment_layout).getVisibility());
        lobby.findViewById(R.id.okButton).performClick();
        Intent url = session.nextStarted();
        // The whole intent is the failure message, so a wrong intent is printed in full.
        assertEquals(url.toString(), Intent.ACTION_VIEW, url.getAction());
        assertEquals("http://127.0.0.1:8765/align?user=player1", url.getDataString());
    }
}
