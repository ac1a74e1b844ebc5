/*
 * Robolectric tests of in-game table options on ring tables joined from the lobby through
 * PokerTableActivityTest.joinTable: showing or mucking cards, straddle, the wait list, auto muck,
 * jackpot display, draw replacement and a mixed table's rotation. Each test takes an action or
 * pushes a server message, then polls session.waitFor until the views and the session's poker data
 * reflect it. Some options live in popup windows, which are reached through Robolectric's
 * application shadow instead of the activity's views. Tests whose table sits lower in the lobby
 * list raise the screen height in their own @Config.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Table options at the stand-in's ring tables, joined from the lobby: show or muck and a jackpot
 * at Springfield, straddle at Ogdenville (a straddle table), the wait list at Capital City (full),
 * the rotation of the mixed table Brockway. The screen is tall enough for the lobby to show
 * every ring table.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TableOptionsTest {

    /**
     * A fresh session per test instance, stopped in tearDown.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    @Test
    public void askedToShowMyCardsShowingThemRevealsThem() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        // A seat is needed so the show-or-muck request applies to me.
        SeatAndBettingTest.takeSeat(session, table);

        // The request to show or muck, for table 1 with Value 10.
        session.pushServerMessages("{\"MsgType\":40,\"IdTable\":1,\"Value\":10}");
        assertTrue(session.waitFor(() -> table.findViewById(R.id.mack_controls).isShown(), 5000));
        table.findViewById(R.id.game_commands_show_cards).performClick();

        PlayerData me = session.service.getPokerData().getActiveTable().getMyData();
        // Showing fills my card list with two cards; the null check covers the moment before they
        // arrive.
        assertTrue(session.waitFor(() -> me.getCardDatas() != null && me.getCardDatas().size() == 2, 5000));
        // The controls hide at once after the click.
        assertFalse(table.findViewById(R.id.mack_controls).isShown());
    }

    @Test
    public void switchingStraddleOnSendsItAndTurnsTheIconOn() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session, "Ogdenville");
        View icon = table.findViewById(R.id.straddleIcon);
        // The straddle icon shows right after joining, with no wait.
        assertTrue(icon.isShown());

        icon.performClick();
        // The icon opens a popup window, so the switch is found in the latest popup's content, not
        // in the activity's views.
        PokerSwitch straddle = shadowOf(session.app).getLatestPopupWindow().getContentView().findViewById(R.id.straddleSwitch);
        straddle.performClick();

        // The straddle flag is read from the active table in the model.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getActiveTable().isStraddleOnForTable(), 5000));
        // getCreatedFromResId shows which drawable resource the icon's background was built from.
        assertEquals(R.drawable.straddle_background_on, shadowOf(icon.getBackground()).getCreatedFromResId());
    }

    @Test
    public void joiningTheWaitListOfAFullTableShowsMyPlaceUntilILeaveIt() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session, "Capital City");
        TextView join = table.findViewById(R.id.wait_list_join_leave_button);
        // A full table offers the join button.
        assertTrue(session.waitFor(join::isShown, 5000));

        join.performClick();

        // My entry appears in the wait list labelled with the "you" string, at position "1.".
        assertTrue(session.waitFor(() -> PokerTableActivityTest.findText(table.getRootView(), table.getString(R.string.you)) != null, 5000));
        assertNotNull(PokerTableActivityTest.findText(table.getRootView(), "1."));
        // The same button now reads "leave".
        assertEquals(table.getString(R.string.leave), join.getText().toString());
        // The wait-list state is stored per table id, here 5.
        assertTrue(session.service.getPokerData().amIOnWaitList(5));

        // A second click on the same button leaves the list.
        join.performClick();

        assertTrue(session.waitFor(() -> PokerTableActivityTest.findText(table.getRootView(), table.getString(R.string.you)) == null, 5000));
        assertFalse(session.service.getPokerData().amIOnWaitList(5));
    }

    @Test
    public void switchingAutoMuckOffIsKeptInMyProfile() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        table.findViewById(R.id.navigation_open_settings).performClick();
        session.idle();
        PokerSwitch autoMuck = table.findViewById(R.id.navigation_item_auto_muck);
        // Auto muck starts switched on, as the profile holds it.
        assertTrue(autoMuck.isChecked());

        autoMuck.performClick();

        // The change is waited for in the member profile's preferences, because it is stored
        // there.
        assertTrue(session.waitFor(() -> !session.service.getPokerData().getMemberProfile().getPreferencesMessageData().isAutoMuck(), 5000));
        assertFalse(autoMuck.isChecked());
    }

    @Test
    public void aJackpotWonAtMyTableShowsItsWinners() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);

        // A jackpot result at table 1 that lists one winner with a 5000 prize.
        session.pushServerMessages("{\"MsgType\":160,\"IdTable\":1,\"IdPlayer\":2002,\"Value\":5000,\"Value2\":10,\"Text\":\"Bad beat\","
                + "\"JackPotWinnersTable\":[{\"Name\":\"Carlos\",\"Prize\":5000}]}");

        assertTrue(session.waitFor(() -> table.findViewById(R.id.jackpotGroup).isShown(), 5000));
        // The winners appear in a popup window, so the text is looked up in that popup's content.
        assertTrue(session.waitFor(() -> shadowOf(session.app).getLatestPopupWindow() != null
                && PokerTableActivityTest.findText(shadowOf(session.app).getLatestPopupWindow().getContentView(), "Carlos") != null, 5000));
    }

    /** North Haverbrook, a 2-7 triple draw table, is low in the lobby's ring list. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void replacingASelectedCardDrawsANewOne() throws Exception {
        // buyIn rather than takeSeat, so the draw hand is dealt to me.
        PokerTableActivity table = PokerTableActivityTest.joinTable(session, "North Haverbrook");
        SeatAndBettingTest.buyIn(session, table);
        TableData drawTable = session.service.getPokerData().getActiveTable();
        // Deals a draw hand from a named set of pushed messages.
        session.server.push("pushes.drawDeal");
        View replaceSelected = table.findViewById(R.id.game_commands_replace_selected);
        // The wait result is not asserted; the enabled check below fails if the controls never
        // appear.
        session.waitFor(replaceSelected::isShown, 5000);

        table.findViewById(R.id.myCard1).performClick();
        // Selecting a card enables the replace button.
        assertTrue(replaceSelected.isEnabled());
        replaceSelected.performClick();

        // After the replacement, the first card's number becomes 5.
        assertTrue(session.waitFor(() -> drawTable.getMyData().getCardDatas().get(0).getNumber() == 5, 5000));
    }

    /** Brockway, a mixed table, is the last ring table of the lobby. */
    @Test
    @Config(qualifiers = "h1400dp")
    public void tappingTheInfoOfAMixedTableShowsItsRotation() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session, "Brockway");

        // At a mixed table, the info view opens the rotation dialog.
        table.findViewById(R.id.tournamentInfoView).performClick();

        assertTrue(session.waitFor(() -> AppSession.shown(table, MixTableDetailsDialog.class) != null, 3000));
        TextView rotation = AppSession.shown(table, MixTableDetailsDialog.class).getDialog().findViewById(R.id.rotateEveryTextView);
        // contentEquals is used because getText returns a CharSequence, not necessarily a String.
        assertTrue(session.waitFor(() -> "Rotates every 8 hands".contentEquals(rotation.getText()), 5000));
    }
}
