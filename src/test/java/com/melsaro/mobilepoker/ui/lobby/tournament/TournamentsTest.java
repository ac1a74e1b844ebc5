package com.melsaro.mobilepoker.ui.lobby.tournament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tournaments: the lists, the details screen with its tabs, registration and the way to my table.
 */
@RunWith(RobolectricTestRunner.class)
public class TournamentsTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void tournamentDetailsShowTheInfoTab() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        session.login();
        session.service.sendLocalMessage(LocalOpenTableDetailsRequest.create(101, TableType.TOURNAMENT));
        session.waitFor(() -> session.service.getPokerData().getAnyTournamentSummaries(101) != null, 5000);
        System.out.println("DBG active=" + session.service.getPokerData().getActiveTableDetailsSummariesId()
                + " list=" + session.service.getPokerData().getTableSummariesDataList(TableType.TOURNAMENT).size()
                + " logged=" + session.service.getPokerConnection().isUserLoggedIn());
        TournamentDetailsActivity details = session.open(TournamentDetailsActivity.class,
                new Intent(session.app, TournamentDetailsActivity.class));
        session.waitFor(() -> false, 500);
        TextView name = details.findViewById(R.id.tournamentNameTextView);
        assertEquals("Sunday Million", name.getText().toString());
        assertEquals(View.VISIBLE, details.findViewById(R.id.registerButton).getVisibility());
    }
}
