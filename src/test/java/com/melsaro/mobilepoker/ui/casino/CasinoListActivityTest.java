/*
 * Checks the casino flow from the lobby: the list opens, and tapping its first casino shows the
 * buy-in dialog. The amount entered there decides what happens next. buyIn performs these shared
 * steps and returns the amount field, so a test can read what the dialog did to the entered value.
 * The casinos field is set inside buyIn and is only valid after it runs.
 */
package com.melsaro.mobilepoker.ui.casino;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Casino games: the list, the buy-in dialog and the casino page, against the stand-in poker server
 * (the player holds $2,500).
 */
@RunWith(RobolectricTestRunner.class)
public class CasinoListActivityTest {

    private final AppSession session = new AppSession();
    private CasinoListActivity casinos;

    @After
    public void tearDown() {
        session.stop();
    }

    /** Opens the casino list from the lobby, taps its first casino and enters the buy-in. */
    private PokerEditText buyIn(String amount) throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.casino_button).performClick();
        // The lobby's button starts the list, and the session builds the activity from the
        // captured intent.
        casinos = session.open(CasinoListActivity.class, session.expectStarted(CasinoListActivity.class));
        RecyclerView list = casinos.findViewById(R.id.casino_list_recycler_view);
        list.getChildAt(0).findViewById(R.id.casino_item_container).performClick();
        // Idling commits the buy-in dialog fragment before it is found by tag.
        session.idle();
        DialogFragment dialog = (DialogFragment) casinos.getSupportFragmentManager().findFragmentByTag(CasinoCashAmountDialog.class.getName());
        PokerEditText money = dialog.getDialog().findViewById(R.id.money_value);
        money.setText(amount);
        dialog.getDialog().findViewById(R.id.ok).performClick();
        return money;
    }

    @Test
    public void casinoOpensWithTheServersTokenAndTheBuyIn() throws Exception {
        buyIn("20");

        CasinoWebViewActivity page = session.open(CasinoWebViewActivity.class, session.expectStarted(CasinoWebViewActivity.class));

        WebView webView = page.findViewById(R.id.webView);
        // The URL carries the token the server issued for player1 and the buy-in as 20 dollars.
        // Unlike the cashier's deposit URL, this amount is not in cents.
        String url = "http://127.0.0.1:8765/casino?&token=casino-token-player1&operatorId=1&product=slots&buyInAmount=20&username=player1";
        // The page loads only after the token arrives, so the test polls the WebView's last loaded
        // URL.
        assertTrue(session.waitFor(() -> url.equals(shadowOf(webView).getLastLoadedUrl()), 5000));
    }

    @Test
    public void buyInAboveTheBalanceIsCutToTheBalance() throws Exception {
        PokerEditText money = buyIn("3000");

        // 3000 is above the 2,500 balance. A toast reports it, and the field is rewritten to the
        // balance, formatted with a thousands separator.
        assertEquals(session.app.getString(R.string.insufficient_funds), ShadowToast.getTextOfLatestToast());
        assertEquals("2,500", money.getText().toString());
    }
}
