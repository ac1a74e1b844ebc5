/*
 * Screen for buying tickets. createControllers builds the BuyTicketsUIController, and
 * initControllers binds its views, gives its picker every currency from PokerData and sets the
 * picker label. Ticket lists from BuyTicketsCallback go straight to the controller. A successful
 * purchase shows a toast with the ticket name, and insufficient funds shows a fixed message.
 */
package com.melsaro.mobilepoker.ui.shop.tickets;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.service.controlers.BuyTicketsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class BuyTicketsActivity extends StockActivity implements BuyTicketsCallback {

    private BuyTicketsUIController buyTicketsUIController;

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        this.buyTicketsUIController = new BuyTicketsUIController(this, screenOrientation);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
        super.initControllers(screenOrientation, data);
        buyTicketsUIController.initView(getRootView());
        // Passes all currencies, not only the playable ones used on the ring chips screen. Picking
        // one makes the controller send a request for that currency.
        buyTicketsUIController.initCurrencies(data.getAllCurrencies());
        buyTicketsUIController.setCurrencyPickerLabel(getString(R.string.tickets_for));
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }

    @Override
    protected String getPokerTitle() {
        return getString(R.string.buy_tickets);
    }

    @Override
    public void onTickets(List<Ticket> tickets) {
        // The list is shown as given, with no local filtering on this screen.
        buyTicketsUIController.updateData(tickets);
    }

    @Override
    public void onSuccessfullyBoughtTicket(Ticket ticket) {
        Toast.makeText(this, getString(R.string.successfully_bought_ticket, ticket.getName()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNotEnoughFunds() {
        Toast.makeText(this, R.string.not_enough_funds_emotiken_message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.activity_buy_tickets;
    }
}
