/*
 * Checks the tournament, sit-and-go and spin-and-go tabs of the lobby and the tournament details
 * screen with registration, driving the app through AppSession. lobbyAt selects a tab and waits
 * for a known name to render; openDetails builds on it by climbing from that name's text view to
 * its row, clicking the row and opening the details activity the click started. Both helpers take
 * the session as a parameter, and openDetails is public and static so other tests can reach
 * details the same way. Registration goes through the dialog fragment that the register button
 * adds, looked up by its class name as tag.
 */
package com.melsaro.mobilepoker.ui.lobby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * Tournaments: the lists, the details screen with its tabs, registration and the way to my table.
 * The screen is tall enough for the lobby to show every tournament row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TournamentsTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Fails the test if the name is not on screen within 5000 ms after the tab is picked, so
     * callers can look rows up at once.
     */
    private static LobbyActivity lobbyAt(AppSession session, int tabTitle, String shownName) throws Exception {
        LobbyActivity lobby = session.lobby().get();
        LobbyActivityTest.selectTab(lobby, tabTitle);
        assertTrue(session.waitFor(() -> LobbyActivityTest.findText(lobby.getRootView(), shownName) != null, 5000));
        return lobby;
    }

    /** Opens the details of a tournament from its row in the lobby's tournament list. */
    public static TournamentDetailsActivity openDetails(AppSession session, String name) throws Exception {
        LobbyActivity lobby = lobbyAt(session, R.string.lobby_tab_tournament, name);
        View row = LobbyActivityTest.findText(lobby.getRootView(), name);
        // The name must sit inside a view with the row container id; the click is sent to that
        // whole row rather than to the text view.
        while (row.getId() != R.id.tournament_lobby_item_container) {
            row = (View) row.getParent();
        }
        row.performClick();
        // expectStarted returns the intent the row click started, and session.open builds the
        // details activity from that intent.
        TournamentDetailsActivity details = session.open(TournamentDetailsActivity.class, session.expectStarted(TournamentDetailsActivity.class));
        // Waits without failing until a player name view exists, so tests can read the players
        // list right away.
        session.waitFor(() -> details.findViewById(R.id.playerNameTextView) != null, 3000);
        return details;
    }

    @Test
    public void tournamentTabListsTheTournaments() throws Exception {
        LobbyActivity lobby = lobbyAt(session, R.string.lobby_tab_tournament, "Sunday Million");

        assertTrue(LobbyActivityTest.findText(lobby.getRootView(), "Daily Turbo") != null);
        // The status text is read from the app's resources, so the check follows whatever the app
        // shows for running late.
        assertTrue(LobbyActivityTest.findText(lobby.getRootView(), lobby.getString(R.string.lobby_status_running_late)) != null);
    }

    @Test
    public void sitNGoAndSpinNGoTabsListTheirTournaments() throws Exception {
        LobbyActivity lobby = lobbyAt(session, R.string.lobby_tab_sit_n_go, "Sit & Go 6");
        assertTrue(LobbyActivityTest.findText(lobby.getRootView(), "3/6") != null);

        LobbyActivityTest.selectTab(lobby, R.string.lobby_tab_spin_n_go);
        // Switching tab again needs its own wait, since the new list fills in after the tab is
        // picked.
        assertTrue(session.waitFor(() -> LobbyActivityTest.findText(lobby.getRootView(), "Spin & Go") != null, 5000));
    }

    private TextView text(TournamentDetailsActivity details, int id) {
        return details.findViewById(id);
    }

    private Dialog registrationDialog(TournamentDetailsActivity details) {
        details.findViewById(R.id.registerButton).performClick();
        // Runs the pending work so the dialog fragment is committed before the lookup; without it
        // findFragmentByTag could still return null and the call below would throw.
        session.idle();
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(TournamentRegistrationDialog.class.getName());
        return dialog.getDialog();
    }

    @Test
    public void tournamentDetailsShowInfoPlayersAndStructureTabs() throws Exception {
        TournamentDetailsActivity details = openDetails(session, "Daily Turbo");

        assertEquals("Daily Turbo", text(details, R.id.tournamentNameTextView).getText().toString());
        // The pager holds four pages, and the first player's name is readable right after opening.
        assertEquals(4, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Bella", text(details, R.id.playerNameTextView).getText().toString());

        ((ViewPager) details.findViewById(R.id.pager)).setCurrentItem(3);
        // Page 3 is the last of the four; its views are built after the switch, so the wait checks
        // that the blinds view exists before reading its text.
        assertTrue(session.waitFor(() -> details.findViewById(R.id.blindsTextView) != null
                && "50/100".contentEquals(text(details, R.id.blindsTextView).getText()), 5000));
    }

    @Test
    public void registerThenUnregisterFromTheInfoTab() throws Exception {
        TournamentDetailsActivity details = openDetails(session, "Sunday Million");
        Dialog dialog = registrationDialog(details);
        assertEquals("Sunday Million", ((TextView) dialog.findViewById(R.id.tournamentNameTextView)).getText().toString());
        // This tournament shows a ticket description in the dialog.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ticketDescriptionTextView).getVisibility());

        dialog.findViewById(R.id.register).performClick();
        // Registering swaps the register button for the unregister button once the answer arrives;
        // unregistering swaps it back.
        assertTrue(session.waitFor(() -> details.findViewById(R.id.unregisterButton).getVisibility() == View.VISIBLE, 5000));
        details.findViewById(R.id.unregisterButton).performClick();
        assertTrue(session.waitFor(() -> details.findViewById(R.id.registerButton).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void registrationAboveTheBalanceIsRefused() throws Exception {
        TournamentDetailsActivity details = openDetails(session, "High Roller");
        registrationDialog(details).findViewById(R.id.register).performClick();

        // A buy-in above the balance is refused with a not-enough-funds toast, and the register
        // button stays visible.
        assertTrue(session.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(details.getString(R.string.tournament_registration_not_enough_funds), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.registerButton).getVisibility());
    }

    @Test
    public void viewMyTableOpensTheTournamentTable() throws Exception {
        TournamentDetailsActivity details = openDetails(session, "Daily Turbo");

        details.findViewById(R.id.viewMyTableButton).performClick();

        // The button must start the table activity for this tournament.
        session.expectStarted(PokerTableActivity.class);
    }
}
