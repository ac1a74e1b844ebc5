/*
 * Tests the shop's buy flows. Each test logs in, opens the shop hub, taps the button of a hub row
 * by position to start a buy screen, then taps a list row and the buy button of the dialog that
 * row shows. Server replies arrive asynchronously, so results are polled with waitFor for up to
 * five seconds, on a toast, on a balance read through the session or on the shared poker data. Hub
 * positions 0 to 4 start the emotiken, ticket, ring chip, emoticon and chat bubble screens.
 */
package com.melsaro.mobilepoker.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.dialogs.BuyCurrencyPackageDialog;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.BuyChatBubblesActivity;
import com.melsaro.mobilepoker.ui.shop.chat_bubbles.ChatBubbleInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emoticons.BuyEmoticonActivity;
import com.melsaro.mobilepoker.ui.shop.emoticons.EmoticonInfoDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikenPackageDialog;
import com.melsaro.mobilepoker.ui.shop.emotikens.BuyEmotikensActivity;
import com.melsaro.mobilepoker.ui.shop.ring_chips.BuyRingChipsActivity;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketDialog;
import com.melsaro.mobilepoker.ui.shop.tickets.BuyTicketsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The shop and its buy screens, each opened as the shop hub opens it, against the stand-in
 * poker server (the player holds 120 emotikens and $2,500).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() {
        session.stop();
    }

    /** Opens the buy screen that the shop hub's item at that position starts. */
    private <T extends FragmentActivity> T openFromShop(Class<T> type, int position) throws Exception {
        // Every test starts logged in, and the shop is opened with an explicit intent instead of
        // from the lobby.
        session.login();
        ShopActivity shop = session.open(ShopActivity.class, new Intent(session.app, ShopActivity.class));
        RecyclerView items = shop.findViewById(R.id.shopItemsRecyclerView);
        // Rows are taken by index among laid-out children, so position must fall within the rows
        // on screen.
        items.getChildAt(position).findViewById(R.id.button).performClick();
        return session.open(type, session.expectStarted(type));
    }

    /** Taps the list row's view, then the buy button of the dialog that it shows. */
    private void buy(FragmentActivity activity, RecyclerView list, int row, int rowView, Class<? extends DialogFragment> dialog, int buyButton) throws Exception {
        // The list fills after its data arrives, so this waits until the row exists and holds the
        // view before clicking it.
        session.waitFor(() -> list.getChildCount() > row && list.getChildAt(row).findViewById(rowView) != null, 5000);
        list.getChildAt(row).findViewById(rowView).performClick();
        session.idle();
        // The dialog is found by its class name as tag after the idle; a null here means the row
        // click showed no dialog.
        DialogFragment shown = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(dialog.getName());
        shown.getDialog().findViewById(buyButton).performClick();
    }

    /**
     * Compares with the latest toast only, so an earlier toast with the same text does not count.
     */
    private boolean toast(int text) {
        return session.app.getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void ringChipsPackageIsBoughtWithEmotikens() throws Exception {
        BuyRingChipsActivity activity = openFromShop(BuyRingChipsActivity.class, 2);

        buy(activity, activity.findViewById(R.id.ringChipPackagesRecyclerView), 0, R.id.buyButton, BuyCurrencyPackageDialog.class, R.id.buyButton);

        assertTrue(session.waitFor(() -> toast(R.string.successfully_bought_currency_package), 5000));
        // Balance 1 rises from 250000 to 251000 while balance 255 falls from 120 to 70, a price of
        // 50.
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 + 1000, 5000));
        assertEquals(120 - 50, session.balance(255));
    }

    @Test
    public void ringChipsPackageDearerThanTheBalanceIsNotSent() throws Exception {
        BuyRingChipsActivity activity = openFromShop(BuyRingChipsActivity.class, 2);

        buy(activity, activity.findViewById(R.id.ringChipPackagesRecyclerView), 1, R.id.buyButton, BuyCurrencyPackageDialog.class, R.id.buyButton);

        assertTrue(session.waitFor(() -> toast(R.string.not_enough_funds_emotiken_message), 5000));
        // A condition that never holds just lets 500 ms pass, giving any request that was sent
        // anyway time to change the balance before it is read.
        session.waitFor(() -> false, 500);
        // Still 120: row 1's package costs more than the balance holds, so no purchase should be
        // sent.
        assertEquals(120, session.balance(255));
    }

    @Test
    public void ticketIsBoughtWithEmotikens() throws Exception {
        BuyTicketsActivity activity = openFromShop(BuyTicketsActivity.class, 1);

        buy(activity, activity.findViewById(R.id.ticketsRecyclerView), 0, R.id.buyButton, BuyTicketDialog.class, R.id.buyButton);

        // The expected toast is formatted with the ticket's name, the same way the success string
        // takes it.
        String bought = session.app.getString(R.string.successfully_bought_ticket, "Sunday Million ticket");
        assertTrue(session.waitFor(() -> bought.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The ticket costs 100, so the balance falls from 120 to 20.
        assertTrue(session.waitFor(() -> session.balance(255) == 120 - 100, 5000));
    }

    @Test
    public void emotikenPackageIsBoughtWithCash() throws Exception {
        BuyEmotikensActivity activity = openFromShop(BuyEmotikensActivity.class, 0);

        // This dialog's buy button has its own id, unlike the other buy dialogs.
        buy(activity, activity.findViewById(R.id.itemsRecyclerView), 0, R.id.buyButton, BuyEmotikenPackageDialog.class, R.id.emotiken_dialog_buyButton);

        assertTrue(session.waitFor(() -> toast(R.string.success), 5000));
        assertTrue(session.waitFor(() -> session.balance(255) == 120 + 50, 5000));
        // Paying in cash takes 100 from balance 1 and adds 50 to balance 255.
        assertEquals(250000 - 100, session.balance(1));
    }

    @Test
    public void lockedEmoticonIsBoughtAndUnlocked() throws Exception {
        BuyEmoticonActivity activity = openFromShop(BuyEmoticonActivity.class, 3);

        // A locked emoticon row is tapped on its status image, and that tap shows the info dialog.
        buy(activity, activity.findViewById(R.id.itemsRecyclerView), 0, R.id.statusImageView, EmoticonInfoDialog.class, R.id.buyButton);

        PokerData data = session.service.getPokerData();
        assertTrue(session.waitFor(() -> !data.getEmoticonById(2).isLocked(), 5000));
        // The screen's balance text is expected to read 115, that is 120 less 5.
        assertTrue(session.waitFor(() -> "115".equals(((android.widget.TextView) activity.findViewById(R.id.emoticonBalanceTextView)).getText().toString()), 5000));
    }

    @Test
    public void lockedChatBubbleIsBoughtAndUnlocked() throws Exception {
        BuyChatBubblesActivity activity = openFromShop(BuyChatBubblesActivity.class, 4);

        // Here the tapped row is 1, not 0, and the row's status image is the view that is clicked.
        buy(activity, activity.findViewById(R.id.chatBubbleItemsRecyclerView), 1, R.id.item_bubble_status_ImageView, ChatBubbleInfoDialog.class, R.id.buyButton);

        PokerData data = session.service.getPokerData();
        // The chat bubble's lock state is read through getEmoticonById with id 3, and balance 255
        // drops by 10.
        assertTrue(session.waitFor(() -> !data.getEmoticonById(3).isLocked(), 5000));
        assertEquals(120 - 10, session.balance(255));
    }
}
