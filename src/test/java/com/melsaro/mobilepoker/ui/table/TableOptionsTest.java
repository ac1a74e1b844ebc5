package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Table options at the stand-in's tables, joined from the lobby: show or muck, straddle, the wait
 * list and the bounty, jackpot and mixed-game info.
 */
@RunWith(RobolectricTestRunner.class)
public class TableOptionsTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    private void push(String message) {
        session.server.pushMessage("{\"Response\":\"ServerMsg\",\"ServerMsg\":[" + message + "]}");
    }

    @Test
    public void askedToShowMyCardsShowingThemRevealsThem() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        SeatAndBettingTest.takeSeat(session, table);

        push("{\"MsgType\":40,\"IdTable\":1,\"Value\":10}");
        assertTrue(session.waitFor(() -> table.findViewById(R.id.mack_controls).isShown(), 5000));
        table.findViewById(R.id.game_commands_show_cards).performClick();

        PlayerData me = session.service.getPokerData().getActiveTable().getMyData();
        assertTrue(session.waitFor(() -> me.getCardDatas() != null && me.getCardDatas().size() == 2, 5000));
        assertFalse(table.findViewById(R.id.mack_controls).isShown());
    }
}
