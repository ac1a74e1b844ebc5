/*
 * Joins a ring table the way a user does and holds the helpers other table tests reuse: joinTable,
 * seatShowing and findText. joinTable selects the lobby's ring tab and polls for the table's name.
 * It then climbs to the row container and clicks it, and takes a seat through the variants dialog
 * when one is shown. Finally it opens the started table screen and waits until the service's
 * active table has its player list. findText searches the view tree depth first for a shown
 * TextView with matching text.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivityTest;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * The table screen reached as the app reaches it: log in, click the stand-in's ring table
 * "Springfield" (Bella on seat 0, Carlos on seat 3) in the lobby, open the table that starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PokerTableActivityTest {

    /**
     * The same value the table tests send as IdTable in the server messages they push.
     */
    static final int TABLE_ID = 1;

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /** Opens the lobby, clicks the ring table Springfield and opens the table screen it starts. */
    static PokerTableActivity joinTable(AppSession session) throws Exception {
        return joinTable(session, "Springfield");
    }

    /** Opens the lobby, clicks the ring table of that name and opens the table screen it starts. */
    static PokerTableActivity joinTable(AppSession session, String name) throws Exception {
        return joinTable(session, session.lobby().get(), name);
    }

    /**
     * Clicks the ring table of that name in the shown lobby (a mixed table shows its variants
     * first, whose take-seat button joins) and opens the table screen it starts.
     */
    static PokerTableActivity joinTable(AppSession session, LobbyActivity lobby, String name) throws Exception {
        LobbyActivityTest.selectTab(lobby, R.string.lobby_tab_ring);
        // A one-element array lets the lambda keep the row it found, since a lambda cannot assign
        // a local variable.
        View[] row = new View[1];
        // The assignment inside the condition keeps the latest lookup; the lobby list fills
        // asynchronously, so the name may not be shown at first.
        session.waitFor(() -> (row[0] = findText(lobby.getRootView(), name)) != null, 5000);
        // Climbs from the name's text to the row that holds the clickable container.
        while (row[0].findViewById(R.id.ring_lobby_item_container) == null) {
            row[0] = (View) row[0].getParent();
        }
        row[0].findViewById(R.id.ring_lobby_item_container).performClick();
        session.idle();
        // A mixed table shows a variants dialog first; shown returns null for a plain table, and
        // the code then goes straight to the started table screen.
        MixTableDetailsDialog variants = AppSession.shown(lobby, MixTableDetailsDialog.class);
        if (variants != null) {
            variants.getDialog().findViewById(R.id.takeSeatButton).performClick();
        }
        PokerTableActivity table = session.open(PokerTableActivity.class, session.expectStarted(PokerTableActivity.class));
        // The table screen exists before its data arrives, so the helper waits until the active
        // table and its players are set.
        session.waitFor(() -> session.service.getPokerData().getActiveTable() != null
                && session.service.getPokerData().getActiveTable().getTableInformation().getPlayers() != null, 5000);
        session.idle();
        return table;
    }

    /** The seat (player view) that shows the given text. */
    static PlayerView seatShowing(PokerTableActivity table, String text) {
        View view = findText(table.getRootView(), text);
        // The text must lie inside a PlayerView, or the climb runs past the root.
        while (!(view instanceof PlayerView)) {
            view = (View) view.getParent();
        }
        return (PlayerView) view;
    }

    /** The shown view under root with the given text, or null. */
    static View findText(View root, String text) {
        // isShown skips views that are gone or invisible, or that sit under a hidden parent, so
        // only on-screen text counts.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Children are searched in index order and the first match wins, so with duplicate
            // text the earliest view in the tree is returned.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void joiningRingTableShowsItsGame() throws Exception {
        PokerTableActivity table = joinTable(session);

        assertEquals("Springfield", ((TextView) table.findViewById(R.id.tableNameTextView)).getText().toString());
        assertTrue(findText(table.getRootView(), "Bella") != null);
        assertTrue(findText(table.getRootView(), "Carlos") != null);
    }

    /** Tall enough for the lobby to show the second table under the recent bar. */
    @Test
    @Config(qualifiers = "h800dp")
    public void swipingTheTableShowsTheOtherOpenTable() throws Exception {
        ActivityController<LobbyActivity> lobby = session.lobby();
        PokerTableActivity springfield = joinTable(session, lobby.get(), "Springfield");
        // Going home finishes the first table screen, and back returns to the same lobby
        // controller, which the second join then uses.
        springfield.findViewById(R.id.navigation_home_button).performClick();
        session.waitFor(springfield::isFinishing, 3000);
        session.back(lobby);
        PokerTableActivity shelbyville = joinTable(session, lobby.get(), "Shelbyville");
        shelbyville.findViewById(R.id.navigation_open_settings).performClick();
        session.idle();
        // Swipe-to-move is switched on in the table's settings before the gesture.
        shelbyville.findViewById(R.id.navigation_item_swipe_to_move).performClick();
        session.idle();

        View tableImage = shelbyville.findViewById(R.id.tableImage);
        long now = SystemClock.uptimeMillis();
        // A leftward drag from x 500 to x 100 at y 300 over 20 ms, sent to the table image as
        // down, move and up events.
        tableImage.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 500, 300, 0));
        tableImage.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 300, 300, 0));
        tableImage.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 100, 300, 0));

        // The swipe must start a table screen for the other open table, the one joined first.
        PokerTableActivity next = session.open(PokerTableActivity.class, session.expectStarted(PokerTableActivity.class));
        assertEquals("Springfield", ((TextView) next.findViewById(R.id.tableNameTextView)).getText().toString());
    }
}
