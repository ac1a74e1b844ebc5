/*
 * Drives the cashier screen through an AppSession that logs in, opens the activity and reports the
 * account balance in cents, then checks the balance line, the five tabs and each tab's main
 * action. Deposits must open a view intent carrying the amount in cents, and withdrawals and
 * transfers must change the balance. History must cancel a pending withdrawal, and verification
 * must upload two picked images. Each test opens the cashier with openTab, moves between tabs with
 * showTab, and polls with session.waitFor because replies come in later. tearDown stops the
 * session after every test.
 */
package com.melsaro.mobilepoker.ui.cashier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.cashier.fragments.DepositFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.HistoryFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.TransferFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.VerifyFragment;
import com.melsaro.mobilepoker.ui.cashier.fragments.WithdrawFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The cashier's tabs against the stand-in poker server (the player holds $2,500; deposits take
 * $10 to $1,000, withdrawals $20 to $1,000).
 */
@RunWith(RobolectricTestRunner.class)
public class CashierActivityTest {

    /**
     * A new session per test instance; the balances checked below all start from 250000 cents,
     * which the screen shows as 2,500.
     */
    private final AppSession session = new AppSession();
    private CashierActivity cashier;

    @After
    public void tearDown() {
        // Stopped after each test whether it passed or failed, so no session outlives its test.
        session.stop();
    }

    /** Logs in, opens the cashier and shows the tab at that position; returns the tab's view. */
    private View openTab(int position, Class<? extends Fragment> type) throws Exception {
        // Login must come before opening the cashier, because the screen reads the balance from
        // the logged-in session.
        session.login();
        cashier = session.open(CashierActivity.class, new Intent(session.app, CashierActivity.class));
        return showTab(position, type);
    }

    /** Shows the open cashier's tab at that position; returns the tab's view. */
    private View showTab(int position, Class<? extends Fragment> type) {
        ((ViewPager) cashier.findViewById(R.id.pager)).setCurrentItem(position);
        // Idling lets the pager attach the fragment for the new position before the fragment list
        // is searched.
        session.idle();
        for (Fragment fragment : cashier.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        // No fragment of that type after idling means the position and type do not match; the test
        // fails here rather than on a null view.
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    @Test
    public void cashierShowsTheBalanceAndItsTabs() throws Exception {
        openTab(0, DepositFragment.class);

        // The header shows whole units with a thousands separator: 250000 cents is shown as 2,500.
        assertEquals("2,500", ((TextView) cashier.findViewById(R.id.balance)).getText().toString());
        // Five tabs: deposit, withdraw, history, transfer and verify, at positions 0 to 4 as the
        // tests below use them.
        assertEquals(5, ((ViewPager) cashier.findViewById(R.id.pager)).getAdapter().getCount());
    }

    @Test
    public void depositOpensThePaymentPageOfTheServer() throws Exception {
        View tab = openTab(0, DepositFragment.class);

        ((PokerEditText) tab.findViewById(R.id.gatewayAmount)).setText("50");
        tab.findViewById(R.id.submit).performClick();

        Intent page = session.nextStarted();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        // An entry of 50 is sent as 5000 cents for the card gateway in currency 1.
        assertEquals("http://127.0.0.1:8765/deposit?gateway=card&amount=5000&currency=1", page.getDataString());
    }

    @Test
    public void depositWithCentsSendsEveryCent() throws Exception {
        View tab = openTab(0, DepositFragment.class);

        ((PokerEditText) tab.findViewById(R.id.gatewayAmount)).setText("19.99");
        tab.findViewById(R.id.submit).performClick();

        // 19.99 must become exactly 1999 cents, so no cent may be lost when the amount is
        // converted.
        assertEquals("http://127.0.0.1:8765/deposit?gateway=card&amount=1999&currency=1", session.nextStarted().getDataString());
    }

    @Test
    public void depositBelowTheMinimumIsRefused() throws Exception {
        View tab = openTab(0, DepositFragment.class);

        PokerEditText amount = tab.findViewById(R.id.gatewayAmount);
        amount.setText("5");
        tab.findViewById(R.id.submit).performClick();

        // 5 is under the 10.0 minimum, so the field shows the too-small error, formatted with that
        // minimum.
        assertEquals(session.app.getString(R.string.too_small_amount, 10.0), String.valueOf(amount.getError()));
        // The condition is never true, so this simply waits the full 500 ms for any late start;
        // then every activity started so far is drained, and none may be a view intent.
        session.waitFor(() -> false, 500);
        for (Intent started; (started = shadowOf(session.app).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void withdrawalIsHeldFromTheBalanceAndListedAsPending() throws Exception {
        View tab = openTab(1, WithdrawFragment.class);

        ((PokerEditText) tab.findViewById(R.id.gatewayAmount)).setText("50");
        tab.findViewById(R.id.submit).performClick();

        // The withdrawal reply is a dialog shown under the tag WithdrawFragment, and its message
        // must be the request-sent text.
        assertTrue(session.waitFor(() -> cashier.getSupportFragmentManager().findFragmentByTag("WithdrawFragment") != null, 5000));
        DialogFragment dialog = (DialogFragment) cashier.getSupportFragmentManager().findFragmentByTag("WithdrawFragment");
        assertEquals(session.app.getString(R.string.withdrawal_request_sent),
                ((TextView) dialog.getDialog().findViewById(android.R.id.message)).getText().toString());
        // 50 is held at once: 250000 minus 5000 leaves 245000 cents.
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 - 5000, 5000));

        RecyclerView list = showTab(2, HistoryFragment.class).findViewById(R.id.history_recycler_view);
        // History holds two entries before this test, so the new withdrawal makes three and is
        // expected last, at index 2, as pending.
        assertTrue(session.waitFor(() -> list.getAdapter().getItemCount() == 3, 5000));
        TransactionsHistoryData pending = ((ListRecyclerAdapter<TransactionsHistoryData>) list.getAdapter()).getList().get(2);
        assertEquals(5000, pending.getAmount());
        assertEquals(TransactionsHistoryStatus.PENDING, TransactionsHistoryStatus.getByValue(pending.getStatus()));
    }

    @Test
    public void historyListsTransactionsAndCancelsThePendingWithdrawal() throws Exception {
        View tab = openTab(2, HistoryFragment.class);
        RecyclerView list = tab.findViewById(R.id.history_recycler_view);
        // The second of the two listed rows is the pending withdrawal whose cancel button is
        // pressed below.
        assertTrue(session.waitFor(() -> list.getChildCount() == 2, 5000));
        TextView status = list.getChildAt(1).findViewById(R.id.historyStatus);
        assertEquals(session.app.getString(R.string.pending), status.getText().toString());

        list.getChildAt(1).findViewById(R.id.historyCancelButton).performClick();

        String cancelled = session.app.getString(R.string.cancelled);
        assertTrue(session.waitFor(() -> cancelled.equals(((TextView) list.getChildAt(1).findViewById(R.id.historyStatus)).getText().toString()), 5000));
        // Cancelling returns the held 2000 cents: 250000 plus 2000 gives 252000.
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 + 2000, 5000));
    }

    @Test
    public void transferSendsMoneyToAnotherPlayer() throws Exception {
        View tab = openTab(3, TransferFragment.class);

        ((PokerEditText) tab.findViewById(R.id.transfer_input_user_name)).setText("player2");
        ((PokerEditText) tab.findViewById(R.id.transfer_input_amount)).setText("100");
        tab.findViewById(R.id.transfer_button).performClick();

        String success = session.app.getString(R.string.money_transfer_success);
        assertTrue(session.waitFor(() -> success.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // 100 is sent as 10000 cents, which leaves 240000, shown in the header as 2,400.
        assertTrue(session.waitFor(() -> session.balance(1) == 250000 - 10000, 5000));
        assertEquals("2,400", ((TextView) cashier.findViewById(R.id.balance)).getText().toString());
    }

    @Test
    public void transferAboveTheBalanceIsRefused() throws Exception {
        View tab = openTab(3, TransferFragment.class);

        ((PokerEditText) tab.findViewById(R.id.transfer_input_user_name)).setText("player2");
        ((PokerEditText) tab.findViewById(R.id.transfer_input_amount)).setText("5000");
        tab.findViewById(R.id.transfer_button).performClick();

        String refused = session.app.getString(R.string.insufficient_funds);
        assertTrue(session.waitFor(() -> refused.equals(ShadowToast.getTextOfLatestToast()), 5000));
        // 5000 is more than the 2,500 held, so the refusal toast appears. After a 500 ms pause the
        // balance must still be 250000.
        session.waitFor(() -> false, 500);
        assertEquals(250000, session.balance(1));
    }

    @Test
    public void transferRefusedWithAnUnlistedCodeShowsTheServersTextAndKeepsTheForm() throws Exception {
        View tab = openTab(3, TransferFragment.class);
        PokerEditText userName = tab.findViewById(R.id.transfer_input_user_name);
        userName.setText("player2");

        // A reply is pushed that the user did not request, with an error code the test name calls
        // unlisted; its own text must be shown, and the entered user name must stay in the form.
        session.pushServerMessages("{\"MsgType\":1250,\"ErrorCode\":99,\"Text\":\"Transfers are paused\"}");

        assertTrue(session.waitFor(() -> "Transfers are paused".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("player2", userName.getText().toString());
    }

    @Test
    public void verifyUploadsTwoImagesAndWaitsForApproval() throws Exception {
        View tab = openTab(4, VerifyFragment.class);
        // The file picker needs read permission, and a small 4 by 4 PNG in the cache dir serves as
        // the picked image.
        shadowOf(session.app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File image = new File(session.app.getCacheDir(), "id.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowActivity shadow = shadowOf(cashier);
        // Each choose button starts a picker for a result, which is answered with the same image
        // file, so both image slots are filled before upload.
        for (int button : new int[]{R.id.verify_choose_file1, R.id.verify_choose_file2}) {
            tab.findViewById(button).performClick();
            Intent pick = shadow.getNextStartedActivityForResult().intent;
            shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        }

        tab.findViewById(R.id.verify_upload_button).performClick();

        TextView message = tab.findViewById(R.id.verifyMessage);
        String pending = session.app.getString(R.string.already_uploaded_waiting_for_approval);
        // After the upload, the tab's message must switch to the waiting-for-approval text.
        assertTrue(session.waitFor(() -> pending.equals(message.getText().toString()), 5000));
    }
}
