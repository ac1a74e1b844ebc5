/*
 * Manages three focusable popup windows for the play-now filters: number of players, buy-in and
 * game type. Each wraps a list adapter inside the same popup layout. Callers load the options and
 * current choice through the set methods and open a list with the matching show method. A row
 * click or the close button dismisses all three windows. Each dismissal sends a
 * LocalPlayNowFiltersUpdateRequest holding the selected item of all three adapters, so those
 * selections are the state shared between showing and reporting.
 */
package com.melsaro.mobilepoker.ui.lobby.playnow;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.LocalMessageRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalPlayNowFiltersUpdateRequest;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.common.recycler.OnItemClickListener;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ClickableListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.BuyInListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.GameTypeListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.adapters.NumberOfPlayersListAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.BuyIn;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.GameType;
import com.melsaro.mobilepoker.ui.lobby.playnow.model.NumberOfPlayer;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import java.util.List;

public class PlayNowFilterDetailsPopup implements PopupWindow.OnDismissListener, OnItemClickListener {

    private final StockActivity stockActivity;
    /**
     * Offsets used in both drop-down and end-aligned placement.
     */
    private final int xOffset;
    private final int yOffset;
    private PopupWindow playersPopupWindow;
    private NumberOfPlayersListAdapter playersAdapter;
    private PopupWindow gameTypePopupWindow;
    private GameTypeListAdapter gameTypeAdapter;
    private PopupWindow buyInPopupWindow;
    private BuyInListAdapter buyInAdapter;


    /**
     * The windows are built before stockActivity and the offsets are assigned; building reads only
     * the inflater and sizes, while those fields are read later in showPopup and onDismiss.
     */
    public PlayNowFilterDetailsPopup(StockActivity stockActivity, int popupWidth, int popupHeight, int xOffset, int yOffset) {
        LayoutInflater layoutInflater = LayoutInflater.from(stockActivity);
        createNumberOfPlayers(layoutInflater, popupWidth, popupHeight);
        createBuyIn(layoutInflater, popupWidth, popupHeight);
        createGameType(layoutInflater, popupWidth, popupHeight);
        this.stockActivity = stockActivity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
    }

    public void setPlayersData(List<NumberOfPlayer> possibleNumberOfPlayers, NumberOfPlayer selectedNumberOfPlayers) {
        playersAdapter.setData(possibleNumberOfPlayers, selectedNumberOfPlayers);
    }

    public void setBuyInData(List<BuyIn> buyIns, BuyIn selectedBuyIn) {
        buyInAdapter.setData(buyIns, selectedBuyIn);
    }

    public void setGameTypeData(List<GameType> gameTypes, GameType selectedGameType) {
        gameTypeAdapter.setData(gameTypes, selectedGameType);
    }

    @Override
    public void onDismiss() {
        // All three selections are sent whichever window closed, so the receiver gets the full set
        // every time.
        LocalMessageRequest msg = LocalPlayNowFiltersUpdateRequest.create(buyInAdapter.getSelectedItem(), gameTypeAdapter.getSelectedItem(), playersAdapter.getSelectedItem());
        stockActivity.sendLocalMessage(msg);
    }

    public void showPossibleNumberOfPlayers(View l, boolean asDropDown) {
        showPopup(playersPopupWindow, l , asDropDown);
    }

    public void showBuyInValues(View l, boolean asDropDown) {
        showPopup(buyInPopupWindow, l, asDropDown);
    }

    public void showGameTypeValues(View l, boolean asDropDown) {
        showPopup(gameTypePopupWindow, l, asDropDown);
    }

    /**
     * With asDropDown, the popup opens below the anchor at its built size, shifted by the offsets.
     * Otherwise it takes the anchor's current width and full height and is placed at Gravity.END;
     * for example, a 300-pixel-wide anchor with zero offsets gives a 300-pixel-wide panel on the
     * window's end edge. The anchor must already be laid out, since getWidth is 0 before layout.
     */
    private void showPopup(PopupWindow popup, View l, boolean asDropDown) {
        if (asDropDown) {
            popup.showAsDropDown(l, xOffset, yOffset);
        } else {
            popup.setWidth(l.getWidth());
            popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            popup.showAtLocation(l, Gravity.END, xOffset, yOffset);
        }
    }

    private void createNumberOfPlayers(LayoutInflater layoutInflater, int popupWidth, int popupHeight) {
        createNumberOfPlayersAdapter();
        View numberOfPlayerPopup = setUpViews(layoutInflater, playersAdapter);
        createNumberOfPlayersPopup(numberOfPlayerPopup, popupWidth, popupHeight);
    }

    private void createBuyIn(LayoutInflater layoutInflater, int popupWidth, int popupHeight) {
        createBuyInAdapter();
        View buyInPopup = setUpViews(layoutInflater, buyInAdapter);
        createBuyInPopup(buyInPopup, popupWidth, popupHeight);
    }

    private void createGameType(LayoutInflater layoutInflater, int popupWidth, int popupHeight) {
        createGameTypeAdapter();
        View gameTypePopup = setUpViews(layoutInflater, gameTypeAdapter);
        createGameTypePopup(gameTypePopup, popupWidth, popupHeight);
    }

    private View setUpViews(LayoutInflater layoutInflater, ClickableListRecyclerAdapter<?> adapter) {
        // With a null root, the layout params of the XML root element are not applied, and the
        // PopupWindow sizes the view instead.
        View popupView = layoutInflater.inflate(R.layout.play_now_popup, null);
        // One listener closes all three windows because every popup view shares this code and does
        // not know which window holds it; the window fields are read at click time, after all
        // three exist.
        popupView.findViewById(R.id.close_popup).setOnClickListener(v -> {
            buyInPopupWindow.dismiss();
            playersPopupWindow.dismiss();
            gameTypePopupWindow.dismiss();
        });

        RecyclerView numberOfPlayersRecyclerView = popupView.findViewById(R.id.popup_recyclerview);
        numberOfPlayersRecyclerView.setAdapter(adapter);
        return popupView;
    }

    private void createNumberOfPlayersPopup(View buyInView, int popupWidth, int popupHeight) {
        // The fourth argument makes the window focusable, setOutsideTouchable lets it receive
        // touches outside its bounds, and the dismiss listener makes every close report the
        // selections; the buy-in and game-type windows are set up the same way.
        playersPopupWindow = new PopupWindow(buyInView, popupWidth, popupHeight, true);
        playersPopupWindow.setOutsideTouchable(true);
        playersPopupWindow.setBackgroundDrawable(null);
        playersPopupWindow.setOnDismissListener(this);
    }

    private void createBuyInPopup(View buyInView, int popupWidth, int popupHeight) {
        buyInPopupWindow = new PopupWindow(buyInView, popupWidth, popupHeight, true);
        buyInPopupWindow.setOutsideTouchable(true);
        buyInPopupWindow.setBackgroundDrawable(null);
        buyInPopupWindow.setOnDismissListener(this);
    }

    private void createGameTypePopup(View gameTypeView, int popupWidth, int popupHeight) {
        gameTypePopupWindow = new PopupWindow(gameTypeView, popupWidth, popupHeight, true);
        gameTypePopupWindow.setOutsideTouchable(true);
        gameTypePopupWindow.setBackgroundDrawable(null);
        gameTypePopupWindow.setOnDismissListener(this);
    }

    private void createNumberOfPlayersAdapter() {
        ItemHolderFactory itemHolderFactory = new NumberOfPlayersItemHolderFactory();
        // The binder reads playersAdapter at bind time, after the field below is assigned, and
        // casts the holder to the type that NumberOfPlayersItemHolderFactory produces.
        AbstractRecyclerViewBinder<NumberOfPlayer> itemBinder = new AbstractRecyclerViewBinder<NumberOfPlayer>() {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, NumberOfPlayer numberOfPlayer, int pos) {
                playersAdapter.onBindNumberOfPlayersItem((NumberOfPlayersItemHolderFactory.ItemViewHolder) viewHolder, numberOfPlayer, pos);
            }
        };

        playersAdapter = new NumberOfPlayersListAdapter(itemHolderFactory, itemBinder);
        // Row clicks call back onClick, which closes the windows.
        playersAdapter.setOnClickListener(this);
    }

    private void createBuyInAdapter() {
        ItemHolderFactory buyInItemHolderFactory = new BuyInItemHolderFactory();
        AbstractRecyclerViewBinder<BuyIn> buyInItemBinder = new AbstractRecyclerViewBinder<BuyIn>() {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, BuyIn buyIn, int pos) {
                buyInAdapter.onBindBuyInItem((BuyInItemHolderFactory.ItemViewHolder) viewHolder, buyIn, pos);
            }
        };

        buyInAdapter = new BuyInListAdapter(buyInItemHolderFactory, buyInItemBinder);
        buyInAdapter.setOnClickListener(this);
    }

    private void createGameTypeAdapter() {
        ItemHolderFactory gameTypeHolderFactory = new GameTypeItemHolderFactory();
        AbstractRecyclerViewBinder<GameType> gameTypeItemBinder = new AbstractRecyclerViewBinder<GameType>() {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, GameType gameType, int pos) {
                gameTypeAdapter.onBindGameTypeItem((GameTypeItemHolderFactory.ItemViewHolder) viewHolder, gameType, pos);
            }
        };

        gameTypeAdapter = new GameTypeListAdapter(gameTypeHolderFactory, gameTypeItemBinder);
        gameTypeAdapter.setOnClickListener(this);
    }

    @Override
    public void onClick() {
        // Dismissing all three closes whichever one is open, and the closing window reports
        // through onDismiss.
        buyInPopupWindow.dismiss();
        playersPopupWindow.dismiss();
        gameTypePopupWindow.dismiss();
    }


}
