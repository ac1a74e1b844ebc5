/*
 * Checks the play-now card, the lobby's first tab after login, through AppSession. playNowCard
 * waits for the card to show; the tests then read its labels, change the table size through its
 * popup, seat the player with the play button, and check the active table, buy-in and balance in
 * the service's data. A second press at the same table and a pushed settings message cover the
 * refusal and the keeping of play-now tables.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import static com.melsaro.mobilepoker.ui.lobby.LobbyActivityTest.clickText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The lobby's play-now tab, the first tab login opens, against the stand-in's play-now tables.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayNowTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    private String text(LobbyActivity lobby, int id) {
        return ((TextView) lobby.findViewById(id)).getText().toString();
    }

    /**
     * Fails the test unless the card becomes visible within 5000 ms; it shows only once there are
     * tables to offer.
     */
    private LobbyActivity playNowCard() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        assertTrue(session.waitFor(() -> lobby.findViewById(R.id.play_now_container).getVisibility() == View.VISIBLE, 5000));
        return lobby;
    }

    @Test
    public void playNowShowsTheFirstGameOfTheTables() throws Exception {
        LobbyActivity lobby = playNowCard();
        // With tables present the no-tables note stays gone, and the card opens on 6 players with
        // a $100 seat.
        assertEquals(View.GONE, lobby.findViewById(R.id.play_now_no_tables).getVisibility());
        assertEquals("6 players", text(lobby, R.id.play_now_number_of_players));
        assertEquals("Take a seat $100", text(lobby, R.id.play_now_button));
    }

    @Test
    public void pickingATableSizeUpdatesTheCard() throws Exception {
        LobbyActivity lobby = playNowCard();
        lobby.findViewById(R.id.play_now_card_num_of_players).performClick();
        PopupWindow popup = shadowOf(session.app).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        View list = popup.getContentView();
        // The popup's list is measured at an exact 320 px width and laid out by hand, so clickText
        // can find a laid-out row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        list.layout(0, 0, 320, list.getMeasuredHeight());
        clickText(list, "9 players");
        // Picking 9 players updates the count and moves the seat price from $100 to $200.
        assertTrue(session.waitFor(() -> "9 players".equals(text(lobby, R.id.play_now_number_of_players)), 5000));
        assertEquals("Take a seat $200", text(lobby, R.id.play_now_button));
    }

    @Test
    public void playButtonSeatsAtAPlayNowTableWithTheCardsBuyIn() throws Exception {
        LobbyActivity lobby = playNowCard();
        lobby.findViewById(R.id.play_now_button).performClick();
        session.expectStarted(PokerTableActivity.class);
        // The asserted figures fit amounts kept in cents: the $100 on the button is 10000 at table
        // 11, and balance(1) drops by the same 10000 from 250000, the $2,500 the drawer shows.
        assertEquals(11, session.service.getPokerData().getActiveTableId());
        TableData table = session.service.getPokerData().getTableData(11);
        assertEquals(10000, table.getMyData().getMoney());
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 - 10000, 5000));
    }

    @Test
    public void playingNowAgainAtTheTableISitAtIsRefused() throws Exception {
        LobbyActivity lobby = playNowCard();
        lobby.findViewById(R.id.play_now_button).performClick();
        session.expectStarted(PokerTableActivity.class);

        // The second press happens while already seated at that table, and a toast refuses it.
        lobby.findViewById(R.id.play_now_button).performClick();

        String refused = lobby.getString(R.string.play_now_join_same_table_error);
        assertTrue(session.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void aSettingsMessageWithNoClubKeepsThePlayNowTables() throws Exception {
        LobbyActivity lobby = playNowCard();
        // Keeps the current settings object so the wait can tell, by reference, when a new one
        // replaced it.
        SettingsData settings = session.service.getPokerData().getSettings();
        // The pushed settings carry no club, yet the play-now button must still start a table
        // afterwards.
        session.server.push("pushes.settings");
        assertTrue(session.waitFor(() -> session.service.getPokerData().getSettings() != settings, 5000));
        lobby.findViewById(R.id.play_now_button).performClick();
        session.expectStarted(PokerTableActivity.class);
    }
}
