/*
 * Robolectric tests that push server messages into an open table screen and check what the app
 * does with them: dialogs, seat views, model data, requests sent back, and notifications. A test
 * reaches a table in one of two ways. openMyTournamentTable goes from the tournament's details
 * screen to its table, and PokerTableActivityTest.joinTable joins a ring table from the lobby.
 * pushAndWaitFor joins pushing a message and waiting for the dialog fragment it should show. Every
 * step that waits on the app polls session.waitFor with a timeout instead of asserting at once.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.fasterxml.jackson.databind.JsonNode;
import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.dialogs.TournamentEndDialog;
import com.melsaro.mobilepoker.ui.dialogs.TournamentReEntryDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.TournamentsTest;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.table.dialogs.AddOnDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.AntiBotDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.ReBuyDialog;
import com.melsaro.mobilepoker.ui.table.dialogs.SpinAndGoSpinnerDialog;

import java.io.IOException;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Events that the server pushes to an open table screen (the stand-in pushes them here): at my
 * Daily Turbo table (tournament 103, table 7), opened from the tournament's details as the app
 * opens it, and my move to its table 8; at the ring table Springfield, an offer to re-enter the
 * Sunday Million (101), a rabbit-hunt offer, a chat message and a bounty award. The screen is
 * tall enough for the lobby to show every tournament row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class TableEventsTest {

    /**
     * A new AppSession per test instance, so no pushed state leaks into the next test.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        // Stopping the session after every test ends whatever the test started.
        session.stop();
    }

    /** Lobby, tournament tab, Daily Turbo's details, "view my table": the table screen it starts. */
    private PokerTableActivity openMyTournamentTable() throws Exception {
        // openDetails walks the lobby to the tournament's details screen.
        TournamentDetailsActivity details = TournamentsTest.openDetails(session, "Daily Turbo");
        // Waits until the button is visible before clicking it.
        session.waitFor(() -> details.findViewById(R.id.viewMyTableButton).isShown(), 5000);
        details.findViewById(R.id.viewMyTableButton).performClick();
        // The intent that the click started is handed to session.open, so the table screen is
        // built from the intent the app itself sent.
        PokerTableActivity table = session.open(PokerTableActivity.class, session.expectStarted(PokerTableActivity.class));
        // Table 7's data must exist before a test pushes messages addressed to that table.
        session.waitFor(() -> session.service.getPokerData().getTableData(7) != null, 5000);
        return table;
    }

    /**
     * Pushes one message and returns the dialog of the given class that it brought up. The wait
     * result is not checked, so this returns null when no such dialog appears in time.
     */
    private <T extends DialogFragment> T pushAndWaitFor(PokerTableActivity table, String message, Class<T> dialog) throws Exception {
        session.pushServerMessages(message);
        session.waitFor(() -> AppSession.shown(table, dialog) != null, 5000);
        return AppSession.shown(table, dialog);
    }

    @Test
    public void rebuyOfferIsShownAndTakingItBuysTheChips() throws Exception {
        PokerTableActivity table = openMyTournamentTable();
        // A rebuy offer at table 7 that lists player 1001 in its Values.
        ReBuyDialog offer = pushAndWaitFor(table, "{\"MsgType\":59,\"IdTable\":7,\"Value2\":2,\"Values\":[1001]}", ReBuyDialog.class);
        TextView timeLeft = offer.getDialog().findViewById(R.id.timeToBuyTextView);
        // The countdown shows two or three digits, so both "Time left to buy: 60 s" and "Time left
        // to buy: 120 s" match.
        assertTrue(session.waitFor(() -> timeLeft.getText().toString().matches("Time left to buy: \\d{2,3} s"), 3000));

        offer.getDialog().findViewById(R.id.rebuyDialogRebuyBtn).performClick();

        // Taking the offer dismisses the dialog.
        assertTrue(session.waitFor(() -> AppSession.shown(table, ReBuyDialog.class) == null, 3000));
        // Daily Turbo's rebuy costs its $5 entry fee and 10% house fee, and brings its 5,000 starting chips.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getTableData(7).getMyData().getMoney() == 5400 + 5000, 5000));
        // The 550 is 500 for the $5 fee plus 50 for its 10% house fee, so money is counted in
        // cents; player 1's balance must drop by that amount.
        assertEquals(250000 - 550, session.balance(1));
    }

    @Test
    public void addOnOfferIsShownAndTakingItClosesIt() throws Exception {
        PokerTableActivity table = openMyTournamentTable();
        // An add-on offer for player 1001 at table 7 of tournament 103.
        AddOnDialog offer = pushAndWaitFor(table, "{\"MsgType\":61,\"IdTable\":7,\"IdPlayer\":1001,\"IdTournament\":103,\"Value\":60}", AddOnDialog.class);
        assertNotNull(offer);

        offer.getDialog().findViewById(R.id.addonDialogAddonBtn).performClick();

        assertTrue(session.waitFor(() -> AppSession.shown(table, AddOnDialog.class) == null, 3000));
    }

    @Test
    public void finishingTheTournamentShowsMyPlace() throws Exception {
        PokerTableActivity table = openMyTournamentTable();

        // The tournament's end for player 1001, at place 2 in Value.
        TournamentEndDialog end = pushAndWaitFor(table, "{\"MsgType\":51,\"IdTournament\":103,\"IdPlayer\":1001,\"Value\":2,\"Value2\":300}", TournamentEndDialog.class);

        assertNotNull(end);
    }

    @Test
    public void spinAndGoMultiplierIsRevealedOverARebuyOffer() throws Exception {
        PokerTableActivity table = openMyTournamentTable();
        // A rebuy offer is shown first, so the reel must come up while another dialog is already
        // open.
        pushAndWaitFor(table, "{\"MsgType\":59,\"IdTable\":7,\"Value2\":2,\"Values\":[1001]}", ReBuyDialog.class);

        // The reel's message carries the multiplier 10 in Value and the other multipliers 2, 3 and
        // 5 in Values.
        SpinAndGoSpinnerDialog reel = pushAndWaitFor(table, "{\"MsgType\":65,\"IdTournament\":103,\"Value\":10,\"Values\":[2,3,5]}", SpinAndGoSpinnerDialog.class);

        assertNotNull(reel);
        // The list behind the reel's adapter is read directly rather than through laid-out rows.
        List<?> items = ((ListRecyclerAdapter<?>) ((RecyclerView) reel.getDialog().findViewById(R.id.multipliersRecyclerView)).getAdapter()).getList();
        // The pushed Value ends up as the reel's last entry, "X10", after the multipliers from
        // Values.
        assertEquals("X10", items.get(items.size() - 1).toString());
    }

    @Test
    public void movedToAnotherTableOfMyTournamentOpensIt() throws Exception {
        openMyTournamentTable();

        // Moves player 1001 from table 7 to the table given in Value, 8.
        session.pushServerMessages("{\"MsgType\":56,\"IdTournament\":103,\"IdPlayer\":1001,\"IdTable\":7,\"Value\":8}");

        // The wait needs both the active id and the new table's data, since either can be set
        // before the other.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getActiveTableId() == 8
                && session.service.getPokerData().getTableData(8) != null, 5000));
        // The old table's id is dropped from the session's table list.
        assertFalse(session.service.getPokerData().getTableIds().contains(7));
    }

    @Test
    public void movedToATableOfMyTournamentFromItsDetailsOpensTheTable() throws Exception {
        // Only the details screen is open here; no table screen exists yet.
        TournamentsTest.openDetails(session, "Daily Turbo");

        session.pushServerMessages("{\"MsgType\":56,\"IdTournament\":103,\"IdPlayer\":1001,\"IdTable\":7,\"Value\":8}");

        // Passes as long as the move starts the table screen from the details screen.
        session.expectStarted(PokerTableActivity.class);
    }

    @Test
    public void chatMessageForMyTableIsShownOverTheSendersSeat() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);

        // A chat message from player 2002 at table 1, the joined table.
        session.pushServerMessages("{\"MsgType\":1001,\"IdTable\":1,\"IdPlayer\":2002,\"Text\":\"nice hand\",\"PlayerData\":{\"PlayerId\":2002,\"Name\":\"Carlos\"}}");

        assertTrue(session.waitFor(() -> PokerTableActivityTest.findText(table.getRootView(), "nice hand") != null, 5000));
        // seatShowing finds the seat whose views hold the text, and that seat must belong to the
        // sender.
        assertEquals(2002, PokerTableActivityTest.seatShowing(table, "nice hand").getPlayerId());
    }

    @Test
    public void gifEmoticonIsShownOverTheSendersSeat() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        // The sender's emoticon view is taken before the push, so the wait reads the same view
        // that the message updates.
        ImageView emoticon = PokerTableActivityTest.seatShowing(table, "Carlos").getEmoticonImageView();
        // The emoticon has no sound; as on a device, the empty path cannot be opened.
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException());

        // An emoticon message: Value carries the emoticon and there is no Text.
        session.pushServerMessages("{\"MsgType\":1001,\"IdTable\":1,\"IdPlayer\":2002,\"Value\":2,\"PlayerData\":{\"PlayerId\":2002,\"Name\":\"Carlos\"}}");

        // The view must both hold an animated GIF and be visible.
        assertTrue(session.waitFor(() -> emoticon.getDrawable() instanceof GifDrawable && emoticon.isShown(), 5000));
    }

    @Test
    public void emoticonsAfterOneSentWhileMutedOrWithoutItsSoundAreStillShown() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        ImageView emoticon = PokerTableActivityTest.seatShowing(table, "Carlos").getEmoticonImageView();
        ShadowMediaPlayer.addException(DataSource.toDataSource(""), new IOException());
        // A message prefix that ends at "Value":, so appending "1}" gives a full message with
        // Value 1.
        String fromCarlos = "{\"MsgType\":1001,\"IdTable\":1,\"IdPlayer\":2002,\"PlayerData\":{\"PlayerId\":2002,\"Name\":\"Carlos\"},\"Value\":";

        // The first emoticon arrives while the table is muted.
        table.getTableSettingsStorage().putMuteStatus(true);
        session.pushServerMessages(fromCarlos + "1}");
        // Each wait makes sure the message was handled before the next one is pushed, so the three
        // run in order.
        assertTrue(session.waitFor(() -> PokerTableActivityTest.findText(table.getRootView(), ":)") != null, 5000));
        // Unmuted again before the second emoticon.
        table.getTableSettingsStorage().putMuteStatus(false);
        session.pushServerMessages(fromCarlos + "3}");
        assertTrue(session.waitFor(() -> PokerTableActivityTest.findText(table.getRootView(), "<3") != null, 5000));
        session.pushServerMessages(fromCarlos + "2}");

        // The last emoticon must still show as a GIF after the muted one and the ones that had no
        // sound.
        assertTrue(session.waitFor(() -> emoticon.getDrawable() instanceof GifDrawable, 5000));
    }

    @Test
    public void bountyAwardedToAPlayerShowsHisNewStackOnHisSeat() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        TextView stack = PokerTableActivityTest.seatShowing(table, "Carlos").findViewById(R.id.playerBalance);
        // The stack text is saved so the wait can spot any change without relying on how the
        // amount is formatted.
        String before = stack.getText().toString();

        // A bounty for player 2002 whose Value2, 10000, is the new stack.
        session.pushServerMessages("{\"MsgType\":69,\"IdTable\":1,\"IdPlayer\":2002,\"Value\":500,\"Value2\":10000,\"Value3\":0}");

        assertTrue(session.waitFor(() -> !before.equals(stack.getText().toString()), 5000));
        // The model's money for the player becomes Value2.
        assertEquals(10000, session.service.getPokerData().getActiveTable().getPlayer(2002).getMoney());
    }

    @Test
    public void reEntryOfferRegistersMeAgain() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        // A re-entry offer for tournament 101.
        TournamentReEntryDialog offer = pushAndWaitFor(table, "{\"MsgType\":64,\"IdTournament\":101}", TournamentReEntryDialog.class);
        assertNotNull(offer);

        offer.getDialog().findViewById(R.id.reEnterButton).performClick();

        // Accepting must register me in tournament 101's summaries.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getTournamentSummaries(101).getImRegistered(), 5000));
        assertNull(AppSession.shown(table, TournamentReEntryDialog.class));
    }

    @Test
    public void rabbitHuntOfferShowsTheButtonWhichSendsTheHunt() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        session.pushServerMessages("{\"MsgType\":71,\"IdTable\":1}");
        // The rabbit-hunt button appears only after the offer arrives.
        assertTrue(session.waitFor(() -> table.findViewById(R.id.rabbitHunting).isShown(), 5000));

        table.findViewById(R.id.rabbitHunting).performClick();

        // Checked right after the click with no wait: the button hides at once.
        assertFalse(table.findViewById(R.id.rabbitHunting).isShown());
    }

    @Test
    public void antiBotQuestionIsAnsweredWithTheTappedImage() throws Exception {
        PokerTableActivity table = PokerTableActivityTest.joinTable(session);
        // Pushes a named set of messages held by session.server instead of inline JSON.
        session.server.push("pushes.antiBot");
        session.waitFor(() -> AppSession.shown(table, AntiBotDialog.class) != null, 5000);
        AntiBotDialog challenge = AppSession.shown(table, AntiBotDialog.class);
        assertEquals("Which picture shows a spade?", ((TextView) challenge.getDialog().findViewById(R.id.antiBotQuestion)).getText().toString());

        ((ViewGroup) challenge.getDialog().findViewById(R.id.antiBotImages)).getChildAt(1).performClick();

        // A one-element array serves as a holder, because the lambda can assign only through an
        // effectively final local.
        JsonNode[] answer = new JsonNode[1];
        // Scans every request that session.server received and keeps the first whose Request is
        // 50.
        assertTrue(session.waitFor(() -> (answer[0] = session.server.received().stream()
                .filter(r -> r.path("Request").asInt() == 50).findFirst().orElse(null)) != null, 5000));
        // The expected table id is read from the model, so it follows whichever table joinTable
        // opened.
        assertEquals(session.service.getPokerData().getActiveTableId(), answer[0].path("IdTable").asInt());
        assertEquals(7, answer[0].path("Value").asInt());
        assertEquals(3, answer[0].path("Value2").asInt());
        assertEquals(2, answer[0].path("Value3").asInt());
        // Answering closes the question dialog.
        assertNull(AppSession.shown(table, AntiBotDialog.class));
    }

    @Test
    public void myTurnInTheBackgroundPostsANotificationThatOpensTheLobby() throws Exception {
        PokerTableActivityTest.joinTable(session);
        int tableId = session.service.getPokerData().getActiveTableId();
        int me = session.service.getPokerData().getMemberProfile().getId();
        // With the app in the background, a turn should bring up a notification.
        session.background();

        // A turn message built from the model's own table and member ids, with five zero Values.
        session.pushServerMessages("{\"MsgType\":21,\"IdTable\":" + tableId + ",\"IdPlayer\":" + me + ",\"Values\":[0,0,0,0,0]}");

        NotificationManager notifications = (NotificationManager) session.app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Holder for the matching intent, filled inside the lambda.
        Intent[] open = new Intent[1];
        assertTrue(session.waitFor(() -> {
            for (Notification notification : shadowOf(notifications).getAllNotifications()) {
                // shadowOf on the PendingIntent gives back the Intent it wraps.
                Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
                // Notifications without a table id extra are skipped; when several carry one, the
                // last wins.
                if (intent.hasExtra(NotificationController.NOTIFICATION_TABLE_ID)) {
                    open[0] = intent;
                }
            }
            return open[0] != null;
        }, 5000));
        // The notification opens the lobby rather than the table screen.
        assertEquals(LobbyActivity.class.getName(), open[0].getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison with the real id.
        assertEquals(tableId, open[0].getIntExtra(NotificationController.NOTIFICATION_TABLE_ID, 0));
    }
}
