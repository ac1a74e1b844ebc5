package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalFetchTablesRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The table screen reached as the app reaches it: log in, join the stand-in's ring table 1
 * ("Springfield": Bella on seat 0, Carlos on seat 3), open the table activity that the join starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {

    static final int TABLE_ID = 1;

    private final AppSession session = new AppSession();

    @Before
    public void setUp() throws Exception {
        org.robolectric.shadows.ShadowLog.stream = System.out;
        session.login();
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Loads the ring list as the lobby does, joins ring table 1 as the lobby's ring item click
     * does, and opens the table that the join starts.
     */
    static PokerTableActivity joinTable(AppSession session) throws Exception {
        session.service.sendLocalMessage(LocalFetchTablesRequest.create(TableType.RING, 1));
        session.waitFor(() -> session.service.getPokerData().getRingSummaries(TABLE_ID) != null, 10000);
        System.out.println("DBG ring=" + session.service.getPokerData().getRingSummaries(TABLE_ID));
        session.service.sendLocalMessage(LocalJoinTableRequest.create(TABLE_ID, TableType.RING));
        PokerTableActivity table = session.open(PokerTableActivity.class, session.expectStarted(PokerTableActivity.class));
        session.waitFor(() -> {
            TableData active = session.service.getPokerData().getActiveTable();
            return active != null && active.getTableInformation() != null;
        }, 10000);
        TableData a = session.service.getPokerData().getActiveTable();
        System.out.println("DBG id=" + session.service.getPokerData().getActiveTableId() + " t=" + session.service.getPokerData().getTableData(TABLE_ID) + " active=" + a + " info=" + (a == null ? null : a.getTableInformation()) + " summ=" + (a == null ? null : a.getTableSummariesData()));
        return table;
    }

    @Test
    public void joiningRingTableShowsItsGame() throws Exception {
        PokerTableActivity table = joinTable(session);

        assertEquals("Springfield", ((TextView) table.findViewById(R.id.tableNameTextView)).getText().toString());
        assertTrue(session.waitFor(() -> seatShows(table, "Bella") && seatShows(table, "Carlos"), 5000));
    }

    static boolean seatShows(PokerTableActivity table, String name) {
        for (int seat = 1; seat <= 10; seat++) {
            View playerView = table.findViewById(table.getResources().getIdentifier("tablePlayerView" + seat, "id", table.getPackageName()));
            TextView playerName = playerView.findViewById(R.id.playerName);
            if (playerView.getVisibility() == View.VISIBLE && name.contentEquals(playerName.getText())) {
                return true;
            }
        }
        return false;
    }
}
