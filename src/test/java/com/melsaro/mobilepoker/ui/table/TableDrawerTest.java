/*
 * Robolectric tests that drive the table screen's side drawers and check both the views and the
 * poker data that the session's service holds. Before each test, setUp joins a ring table through
 * PokerTableActivityTest.joinTable, and tearDown stops the session afterwards. Each test clicks a
 * drawer control and calls session.idle so queued UI work runs before the next click. Effects that
 * depend on a server reply are polled with session.waitFor and a timeout in milliseconds, not read
 * at once.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.chat.ChatFragment;
import com.melsaro.mobilepoker.ui.table.chat.MuteChatFragment;
import com.melsaro.mobilepoker.ui.table.chat.QuickChatFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The table's drawers: table settings (local preferences) and the history drawer's chat, at the
 * stand-in's ring table Springfield joined from the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class TableDrawerTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own AppSession and
     * none of its state carries over between tests.
     */
    private final AppSession session = new AppSession();
    private PokerTableActivity table;

    @Before
    public void setUp() throws Exception {
        // Every test starts from the table screen that joinTable returns, already showing the
        // joined table.
        table = PokerTableActivityTest.joinTable(session);
    }

    @After
    public void tearDown() {
        // Runs after every test, failed ones included, so the session is always stopped.
        session.stop();
    }

    /** Turns the table chat's pager to the page of that fragment type. */
    private void showChatPage(Class<?> type) {
        // Scans every page with no early exit: when no page holds the type the pager stays where
        // it was, and when several do the last match wins.
        ViewPager pager = table.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The cast is needed because getAdapter returns a plain PagerAdapter, which has no
            // getItem.
            if (type.isInstance(((FragmentStatePagerAdapter) pager.getAdapter()).getItem(i))) {
                pager.setCurrentItem(i);
            }
        }
    }

    @Test
    public void warnFoldSwitchInTableSettingsIsStored() throws Exception {
        // The value is read before the click, so the test checks a flip whatever the stored
        // starting value is.
        boolean before = table.getTableSettingsStorage().getWarnFoldStatus();
        table.findViewById(R.id.navigation_open_settings).performClick();
        // Lets the drawer finish opening before its item is clicked.
        session.idle();

        table.findViewById(R.id.navigation_item_warn_fold).performClick();

        // Toggling the switch must leave the settings drawer open.
        assertEquals(View.VISIBLE, table.findViewById(R.id.navigation_table_portrait_container).getVisibility());
        assertEquals(!before, table.getTableSettingsStorage().getWarnFoldStatus());
    }

    @Test
    public void chatMessageSentFromTheChatTabIsShown() throws Exception {
        table.findViewById(R.id.tableChat).performClick();
        session.idle();
        PokerEditText message = table.findViewById(R.id.write_message);

        message.getEditText().setText("nice hand");
        // Sends through the keyboard's send action, the same path a user's IME send key takes.
        message.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);

        RecyclerView chat = table.findViewById(R.id.chat_recycler_view);
        // waitFor returns false on timeout, so a message that never arrives fails the assertion
        // instead of blocking the test.
        assertTrue(session.waitFor(() -> chat.getAdapter().getItemCount() == 1, 5000));
        // The sent text must also land first in the active table's chat history, not only in the
        // list.
        assertEquals("nice hand", session.service.getPokerData().getActiveTable().getChatHistory().get(0).getMessageText());
    }

    @Test
    public void leaveTableInTableSettingsClosesTheTable() throws Exception {
        table.findViewById(R.id.navigation_open_settings).performClick();
        session.idle();

        table.findViewById(R.id.navigation_item_leave_table_button).performClick();

        // Leaving finishes the activity, and after that the session holds no data for the left
        // table.
        assertTrue(session.waitFor(table::isFinishing, 5000));
        assertEquals(null, session.service.getPokerData().getTableData(PokerTableActivityTest.TABLE_ID));
    }

    @Test
    public void historyTabLogsThatITookASeat() throws Exception {
        // A seat is taken first so that the history has an event to log.
        SeatAndBettingTest.takeSeat(session, table);
        table.findViewById(R.id.tableChat).performClick();
        ViewPager pager = table.findViewById(R.id.pager);

        // The history is taken to be the pager's last page.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        session.idle();

        RecyclerView log = table.findViewById(R.id.tableHistoryRecyclerView);
        // Any entry counts, so the check does not depend on how many lines taking a seat logs.
        assertTrue(session.waitFor(() -> log.getAdapter().getItemCount() > 0, 5000));
    }

    @Test
    public void chatHiddenInTheMuteTabIsNotListed() throws Exception {
        table.findViewById(R.id.tableChat).performClick();
        showChatPage(MuteChatFragment.class);
        session.idle();
        // The mute tab's switch is turned on before any message arrives.
        table.findViewById(R.id.dontShowClassicChat).performClick();
        showChatPage(ChatFragment.class);
        session.idle();

        // A chat message from player 2002 at table 1, the joined table.
        session.pushServerMessages("{\"MsgType\":1001,\"IdTable\":1,\"IdPlayer\":2002,\"Text\":\"nice hand\",\"PlayerData\":{\"PlayerId\":2002,\"Name\":\"Carlos\"}}");

        // The message reaches the model's chat history, but the chat list shows none of it: the
        // mute switch filters only what is displayed.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getActiveTable().getChatHistory().size() == 1, 5000));
        assertEquals(0, ((RecyclerView) table.findViewById(R.id.chat_recycler_view)).getAdapter().getItemCount());
        // The switch is kept in a static field, which outlives this test: it is turned off again.
        showChatPage(MuteChatFragment.class);
        // Lets the page switch settle so the switch's view can be found and clicked.
        session.idle();
        table.findViewById(R.id.dontShowClassicChat).performClick();
    }

    @Test
    public void runItTwiceSwitchSetsItForThisTable() throws Exception {
        table.findViewById(R.id.navigation_open_settings).performClick();
        session.idle();

        table.findViewById(R.id.navigation_item_run_2_times_table).performClick();

        // The switch's effect is read from the active table's summary data.
        assertTrue(session.service.getPokerData().getActiveTable().getTableSummariesData().isRun2Times());
    }

    @Test
    public void quickChatItemIsSentToTheTable() throws Exception {
        table.findViewById(R.id.tableChat).performClick();
        showChatPage(QuickChatFragment.class);
        RecyclerView items = table.findViewById(R.id.itemsRecyclerView);
        // The wait result is not asserted; it only gives the list time to bind items, because the
        // click below needs a first child.
        session.waitFor(() -> items.getChildCount() > 0, 3000);

        items.getChildAt(0).findViewById(R.id.textView).performClick();

        assertTrue(session.waitFor(() -> session.service.getPokerData().getActiveTable().getChatHistory().size() == 1, 5000));
        // The sent entry carries an emoticon id rather than text, and the first quick-chat item
        // yields id 1.
        assertEquals(1, session.service.getPokerData().getActiveTable().getChatHistory().get(0).getEmoticonId());
    }

    @Test
    public void handHistoryListsPastHandsAndAClickReplaysOne() throws Exception {
        table.findViewById(R.id.handIdContainer).performClick();
        session.idle();
        RecyclerView hands = table.findViewById(R.id.hand_id_recycler_view);
        // The hand list must fill with exactly the two past hands the session supplies.
        assertTrue(session.waitFor(() -> hands.getAdapter().getItemCount() == 2, 5000));
        // A RecyclerView that has not been laid out has no view holders, so it is measured and
        // laid out by hand before findViewHolderForAdapterPosition is called.
        hands.measure(0, 0);
        hands.layout(0, 0, 600, 800);

        hands.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The replay becomes the active table under id -11, and the test waits for that switch
        // before checking the replay data.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getActiveTableId() == -11, 5000));
        session.idle();
        assertEquals(5000, session.service.getPokerData().getHandReplayData().getHandNumber());
        // The chat button is hidden while a hand is being replayed.
        assertEquals(View.INVISIBLE, table.findViewById(R.id.tableChat).getVisibility());
    }

    @Test
    public void enterOnTheHandSearchShowsThatHand() throws Exception {
        table.findViewById(R.id.handIdContainer).performClick();
        session.idle();
        RecyclerView hands = table.findViewById(R.id.hand_id_recycler_view);
        session.waitFor(() -> hands.getAdapter().getItemCount() == 2, 5000);
        EditText search = ((PokerEditText) table.findViewById(R.id.hand_id_search)).getEditText();

        search.setText("4999");
        // Only a key-down Enter is sent; the search must react to that event alone.
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));

        // The search narrows the list from two hands to one.
        assertTrue(session.waitFor(() -> hands.getAdapter().getItemCount() == 1, 5000));
        hands.measure(0, 0);
        hands.layout(0, 0, 600, 800);
        // The row left in the list shows the searched hand id.
        assertEquals("4999", ((TextView) hands.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.hand_id)).getText().toString());
    }
}
