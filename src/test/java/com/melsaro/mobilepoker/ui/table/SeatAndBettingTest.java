/*
 * Tests seat-taking, buy-in and the betting controls at the joined table, driving the UI and
 * faking server announcements with pushServerMessages. The static helpers build on each other.
 * takeSeat clicks the first shown empty seat and waits for my seat data and the buy-chips dialog.
 * buyIn then accepts the offered amount and waits for chips on my stack. Most tests follow the
 * order join, seat, buy in, then a pushed turn or dealer-tip message. Results are checked on the
 * active table data, on the requests the server received, or on whether controls are visible.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.dialogs.BuyChipsDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.DealerTipDialog;
import com.melsaro.mobilepoker.ui.views.keyboard.CustomKeyboardEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;


/**
 * Seat, buy-in and betting at the stand-in's ring table Springfield (blind 100), joined from the
 * lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class SeatAndBettingTest {

    private final AppSession session = new AppSession();
    private PokerTableActivity table;

    @Before
    public void setUp() throws Exception {
        table = PokerTableActivityTest.joinTable(session);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    /**
     * Read on each call instead of cached, so every poll sees the service's current active table.
     */
    private TableData activeTable() {
        return session.service.getPokerData().getActiveTable();
    }

    private void takeSeat() throws Exception {
        takeSeat(session, table);
    }

    /** Clicks the first empty seat the table shows, as a watcher picks a seat. */
    static void takeSeat(AppSession session, PokerTableActivity table) throws Exception {
        // Seat views are looked up at runtime by the ids tablePlayerView1 to tablePlayerView10,
        // and a negative player id is taken as an empty seat.
        for (int seat = 1; seat <= 10; seat++) {
            PlayerView playerView = table.findViewById(table.getResources().getIdentifier("tablePlayerView" + seat, "id", table.getPackageName()));
            if (playerView.isShown() && playerView.getPlayerId() < 0) {
                playerView.findViewById(R.id.clickArea).performClick();
                break;
            }
        }
        // Both must hold before returning: the service has my seat data and the buy-in dialog is
        // on screen.
        session.waitFor(() -> session.service.getPokerData().getActiveTable().getMyData() != null
                && AppSession.shown(table, BuyChipsDialog.class) != null, 5000);
    }

    private void buyIn() throws Exception {
        buyIn(session, table);
    }

    /** Takes a seat and buys in with the amount the buy-in dialog offers. */
    static void buyIn(AppSession session, PokerTableActivity table) throws Exception {
        takeSeat(session, table);
        // Buys in with whatever amount the dialog offers by default.
        AppSession.shown(table, BuyChipsDialog.class).getDialog().findViewById(R.id.addChipsBuy).performClick();
        session.waitFor(() -> session.service.getPokerData().getActiveTable().getMyData().getMoney() > 0, 5000);
    }

    /** My turn, as the server announces it: minimum bet 100, minimum raise 200, nothing bet yet. */
    private void myTurn() throws Exception {
        long stack = activeTable().getMyData().getMoney();
        session.pushServerMessages("{\"MsgType\":21,\"IdTable\":1,\"IdPlayer\":1001,"
                + "\"Value\":100,\"Value2\":200,\"Value3\":" + stack + ",\"Values\":[" + stack + ",0,0,300,0]}");
        // The turn counts as applied once the active controls are shown.
        session.waitFor(() -> table.findViewById(R.id.player_active_controls).isShown(), 5000);
    }

    @Test
    public void takingAnEmptySeatSeatsMeAndOffersTheBuyIn() throws Exception {
        takeSeat();

        assertNotNull(PokerTableActivityTest.findText(table.getRootView(), "player1"));
        assertNotNull(AppSession.shown(table, BuyChipsDialog.class));
        assertNotNull(session.service.getPokerData().getPlayer(PokerTableActivityTest.TABLE_ID, 2002));
    }

    @Test
    public void buyingInPutsTheChipsOnMyStack() throws Exception {
        buyIn();

        assertTrue(activeTable().getMyData().getMoney() > 0);
        assertTrue(activeTable().getMyData().isPlaying() || activeTable().getMyData().getMoney() > 0);
    }

    @Test
    public void betOnMyTurnIsSentAndShownOnMySeat() throws Exception {
        buyIn();
        myTurn();

        table.findViewById(R.id.game_commands_bet_raise).performClick();

        // A plain bet click is expected to bid the announced minimum of 100.
        assertTrue(session.waitFor(() -> activeTable().getMyData().getMoneyBid() == 100, 5000));
        assertEquals(View.GONE, table.findViewById(R.id.player_active_controls).getVisibility());
        // The first request numbered 13 must carry the table's current hand number.
        assertEquals(activeTable().getTableInformation().getHandNumber(), session.server.received().stream()
                .filter(request -> request.path("Request").asInt() == 13).findFirst().get().path("HandNumber").asInt());
    }

    @Test
    @Config(qualifiers = "land")
    public void secondRaiseButtonInLandscapeBidsTwiceTheMinimum() throws Exception {
        buyIn();
        myTurn();

        // In landscape the second raise button bids twice the 100 minimum, so 200.
        table.findViewById(R.id.game_commands_double_raise).performClick();

        assertTrue(session.waitFor(() -> activeTable().getMyData().getMoneyBid() == 200, 5000));
    }

    @Test
    public void bidTypedBelowTheMinimumIsRaisedToTheMinimum() throws Exception {
        buyIn();
        myTurn();
        CustomKeyboardEditText raiseValue = table.findViewById(R.id.raiseValueTextView);

        // A typed 0 is lifted to 1 in the field, yet the bet that follows is still sent at the 100
        // minimum.
        raiseValue.onKeyPressed("0");

        assertEquals("1", raiseValue.getText().toString());
        table.findViewById(R.id.game_commands_bet_raise).performClick();
        assertTrue(session.waitFor(() -> activeTable().getMyData().getMoneyBid() == 100, 5000));
    }

    @Test
    public void payingTheBigBlindAfterSwitchingToBigBlindsSendsIt() throws Exception {
        buyIn();
        table.findViewById(R.id.navigation_open_settings).performClick();
        session.idle();
        // Switching the ring display to big blinds is expected to bring up the pay-big-blind
        // button.
        table.findViewById(R.id.navigation_item_bbs_ring).performClick();
        View payBigBlind = table.findViewById(R.id.game_commands_pay_big_blind);
        assertTrue(session.waitFor(payBigBlind::isShown, 5000));

        payBigBlind.performClick();

        // Waits for a request numbered 15, after which the button must be hidden.
        assertTrue(session.waitFor(() -> session.server.received().stream().anyMatch(request -> request.path("Request").asInt() == 15), 5000));
        assertFalse(payBigBlind.isShown());
    }

    @Test
    public void sittingOutForTheNextHandShowsImBack() throws Exception {
        buyIn();
        table.findViewById(R.id.table_seat_out).performClick();
        // The sit-out button opens a popup, and its ListView is found inside the latest popup
        // window's content.
        ListView menu = AppSession.findList(shadowOf(session.app).getLatestPopupWindow().getContentView());

        // Matches the item by menu id, not position, so the test does not depend on the order of
        // the menu.
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (((MenuItem) menu.getAdapter().getItem(i)).getItemId() == R.id.sitout_next_hand) {
                menu.performItemClick(null, i, i);
            }
        }

        assertTrue(session.waitFor(() -> table.findViewById(R.id.table_seat_out_i_am_back).isShown(), 5000));
    }

    /** Buys in, has the server offer the dealer tips (50 to strip, 80 to replace), clicks one and waits for its log line. */
    private void tipTheDealer(int button, int loggedVerb) throws Exception {
        buyIn();
        // Value2 and Value3 carry the tip amounts 50 and 80, and the wait confirms 50 arrived as
        // the upgrade amount before the dealer is clicked.
        session.pushServerMessages("{\"MsgType\":62,\"IdTable\":1,"
                + "\"Text\":\"\",\"Value\":0,\"Value2\":50,\"Value3\":80}");
        session.waitFor(() -> activeTable().getDealerTipStatusData().getUpgradeDealerTipAmount() == 50, 5000);

        table.findViewById(R.id.tableDealerView).performClick();
        session.idle();
        AppSession.shown(table, DealerTipDialog.class).getDialog().findViewById(button).performClick();

        String logged = table.getString(loggedVerb);
        // The tip counts as sent once a logging event's text contains the given verb string.
        assertTrue(session.waitFor(() -> activeTable().getLoggingEvents().stream()
                .anyMatch(event -> event.getTextRepresentation(table).toString().contains(logged)), 5000));
    }

    @Test
    public void tipToStripTheDealerIsSentAndLogged() throws Exception {
        tipTheDealer(R.id.dealer_strip_tip, R.string.history_verb_tip_2_strip_dealer_upgraded);
    }

    @Test
    public void tipToReplaceTheDealerIsSentAndLogged() throws Exception {
        tipTheDealer(R.id.dealer_replace_tip, R.string.history_verb_tip_2_strip_dealer_changed);
    }
}
