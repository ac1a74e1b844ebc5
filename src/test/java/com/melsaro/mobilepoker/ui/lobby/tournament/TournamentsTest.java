package com.melsaro.mobilepoker.ui.lobby.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.dialogs.TournamentRegistrationDialog;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Tournaments: the lists, the details screen with its tabs, registration and the way to my table.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentsTest {

    private final AppSession session = new AppSession();

    @Before
    public void setUp() {
        // Android does not call onServiceDisconnected when a screen unbinds (here: a dialog that
        // closes); Robolectric does unless told not to.
        shadowOf(session.app).setUnbindServiceCallsOnServiceDisconnected(false);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /** Opens the details of a tournament as the list's item click does. */
    private TournamentDetailsActivity openDetails(int tournamentId) throws Exception {
        session.login();
        session.service.sendLocalMessage(LocalOpenTableDetailsRequest.create(tournamentId, TableType.TOURNAMENT));
        session.waitFor(() -> session.service.getPokerData().getAnyTournamentSummaries(tournamentId) != null
                && session.service.getPokerData().getAnyTournamentSummaries(tournamentId).getTournamentInformationData() != null, 5000);
        return session.open(TournamentDetailsActivity.class, new Intent(session.app, TournamentDetailsActivity.class));
    }

    private TextView text(TournamentDetailsActivity details, int id) {
        return details.findViewById(id);
    }

    private Dialog registrationDialog(TournamentDetailsActivity details) {
        details.findViewById(R.id.registerButton).performClick();
        session.idle();
        DialogFragment dialog = (DialogFragment) details.getSupportFragmentManager()
                .findFragmentByTag(TournamentRegistrationDialog.class.getName());
        return dialog.getDialog();
    }

    @Test
    public void tournamentDetailsShowInfoPlayersAndStructureTabs() throws Exception {
        TournamentDetailsActivity details = openDetails(103);

        assertEquals("Daily Turbo", text(details, R.id.tournamentNameTextView).getText().toString());
        assertEquals(4, ((ViewPager) details.findViewById(R.id.pager)).getAdapter().getCount());
        assertEquals("Bella", text(details, R.id.playerNameTextView).getText().toString());
    }

    @Test
    public void registerThenUnregisterFromTheInfoTab() throws Exception {
        TournamentDetailsActivity details = openDetails(101);
        Dialog dialog = registrationDialog(details);
        assertEquals("Sunday Million", ((TextView) dialog.findViewById(R.id.tournamentNameTextView)).getText().toString());

        dialog.findViewById(R.id.register).performClick();
        assertTrue(session.waitFor(() -> details.findViewById(R.id.unregisterButton).getVisibility() == View.VISIBLE, 5000));
        details.findViewById(R.id.unregisterButton).performClick();
        assertTrue(session.waitFor(() -> details.findViewById(R.id.registerButton).getVisibility() == View.VISIBLE, 5000));
    }

    @Test
    public void registrationAboveTheBalanceIsRefused() throws Exception {
        TournamentDetailsActivity details = openDetails(102);
        registrationDialog(details).findViewById(R.id.register).performClick();

        assertTrue(session.waitFor(() -> ShadowToast.getLatestToast() != null, 5000));
        assertEquals(details.getString(R.string.tournament_registration_not_enough_funds), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, details.findViewById(R.id.registerButton).getVisibility());
    }

    @Test
    public void viewMyTableOpensTheTournamentTable() throws Exception {
        TournamentDetailsActivity details = openDetails(103);

        details.findViewById(R.id.viewMyTableButton).performClick();

        session.expectStarted(PokerTableActivity.class);
    }
}
