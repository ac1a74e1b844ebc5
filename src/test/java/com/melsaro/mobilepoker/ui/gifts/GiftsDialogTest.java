/*
 * Checks the gifts dialog's tabs and the rakeback dialog, both opened from the lobby drawer.
 * giftsTab opens the gifts dialog, turns its pager to a position and returns the view of the child
 * fragment of the wanted type. Each test then polls the lists that the server fills. The unlock
 * tests expect a success toast, a higher balance from session.balance and a change in the unlocked
 * item. All of these are polled because the server's replies arrive asynchronously.
 */
package com.melsaro.mobilepoker.ui.gifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.RakebackLevelDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Gifts, bonuses and rakeback from the lobby's drawer, against the stand-in poker server (the
 * player has 300 points and $2,500; a $10 signup bonus needs 100 points, a $25 deposit bonus 500).
 */
@RunWith(RobolectricTestRunner.class)
public class GiftsDialogTest {

    private final AppSession session = new AppSession();
    /**
     * Set by giftsTab and by the rakeback test, so later lookups have a lobby to work with.
     */
    private LobbyActivity lobby;

    @After
    public void tearDown() {
        session.stop();
    }

    /** Opens the gifts from the lobby's drawer and shows the tab at that position; returns its view. */
    private View giftsTab(int position, Class<? extends Fragment> type) throws Exception {
        lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_item_gifts).performClick();
        session.idle();
        // The gifts dialog fragment is found by its class name, which serves as its tag.
        DialogFragment gifts = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(GiftsDialog.class.getName());
        ((ViewPager) gifts.getView().findViewById(R.id.pager)).setCurrentItem(position);
        // The tab's fragment is searched for only after the pager has moved and the main looper
        // has run.
        session.idle();
        for (Fragment fragment : gifts.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // Throws an assertion failure instead of returning null when no child fragment of that
        // type is attached.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /**
     * True when the latest toast is the unlock success message. The unlock tests pass it to
     * waitFor as the polled condition.
     */
    private boolean unlockedToast() {
        return session.app.getString(R.string.successfully_unlocked_bonus).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void giftsShowBonusesThatThePointsUnlock() throws Exception {
        View bonuses = giftsTab(1, BonusesFragment.class);

        RecyclerView list = bonuses.findViewById(R.id.gifts_recycler_view);
        // Two bonuses are listed. With 300 points, the signup bonus at 100 points can be unlocked
        // and the deposit bonus at 500 points cannot.
        assertTrue(session.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000));
        assertEquals(session.app.getString(R.string.signup_bonus), ((TextView) list.getChildAt(0).findViewById(R.id.typeTextView)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.unlockButton).isEnabled());
        // The second row is bound only after a scroll and an idle, so it is read through its view
        // holder rather than getChildAt.
        list.scrollToPosition(1);
        session.idle();
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.unlockButton).isEnabled());
        assertTrue(((TextView) bonuses.findViewById(R.id.gifts_your_points)).getText().toString().contains("300"));
    }

    @Test
    public void unlockingABonusCreditsItsAmount() throws Exception {
        View bonuses = giftsTab(1, BonusesFragment.class);
        RecyclerView list = bonuses.findViewById(R.id.gifts_recycler_view);
        session.waitFor(() -> list.getAdapter().getItemCount() == 2, 5000);

        list.getChildAt(0).findViewById(R.id.unlockButton).performClick();

        assertTrue(session.waitFor(this::unlockedToast, 5000));
        // The balance is in cents. $2,500 is 250000, and the $10 signup bonus adds 1000, giving
        // 251000.
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 + 1000, 5000));
        // The unlocked bonus drops out of the list, taking the count from 2 to 1.
        assertTrue(session.waitFor(() -> list.getAdapter().getItemCount() == 1, 5000));
    }

    @Test
    public void referrerBonusIsClaimed() throws Exception {
        // Position 2 of the pager is the referrer tab.
        View referrer = giftsTab(2, ReferrerBonusesFragment.class);
        RecyclerView list = referrer.findViewById(R.id.bonus_recycler_view);
        session.waitFor(() -> list.getChildCount() == 1, 5000);
        assertEquals("friend1", ((TextView) list.getChildAt(0).findViewById(R.id.referrer_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.unlock_refer_bonus).performClick();

        assertTrue(session.waitFor(this::unlockedToast, 5000));
        // The first referrer bonus for currency 1 must show as unlocked. After that, the balance
        // is 250000 + 500 = 250500.
        assertTrue(session.waitFor(() -> session.service.getPokerData().getRAFBonusesForCurrency(1).get(0).isUnlocked(), 5000));
        assertEquals(250000 + 500, session.balance(1));
    }

    @Test
    public void ticketsTabListsThePlayersTickets() throws Exception {
        // Position 3 of the pager is the tickets tab.
        View tickets = giftsTab(3, TicketsFragment.class);

        RecyclerView list = tickets.findViewById(R.id.tickets_recycler_view);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(session.waitFor(() -> list.getChildCount() > 0, 5000));
        assertEquals("Sunday Million ticket", ((TextView) list.getChildAt(0).findViewById(R.id.ticket_name)).getText().toString());
    }

    @Test
    public void rakebackLevelOpensFromTheDrawer() throws Exception {
        lobby = session.lobby().get();

        // The drawer's rakeback container opens the rakeback dialog, which is found by its
        // class-name tag.
        lobby.findViewById(R.id.rakebackContainer).performClick();
        session.idle();

        DialogFragment dialog = (DialogFragment) lobby.getSupportFragmentManager().findFragmentByTag(RakebackLevelDialog.class.getName());
        TextView rank = dialog.getDialog().findViewById(R.id.currentRankTextView);
        // The stand-in's ladder for dollars is Bronze, Silver, Gold; the player is at level 1.
        assertEquals("Silver", rank.getText().toString());
        assertEquals(View.VISIBLE, dialog.getDialog().findViewById(R.id.progress_container).getVisibility());
    }
}
