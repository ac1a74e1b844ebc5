/*
 * Provides the base for each gifts tab, which shows one subset of the player's gifts, picked by a
 * subclass through getFilteredGifts, plus the player's points. Data arrives when the game service
 * connects, using the default currency, or later through updateGifts. Both paths run updateUI,
 * which filters, switches between the list and the empty message, rebuilds the adapter and redraws
 * the points line. playerBalanceChanged redraws only the points line, and each row's unlock button
 * sends a GiftUnlockRequest for its gift.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;
import com.melsaro.mobilepoker.communication.server.messages.requests.GiftUnlockRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.service.controlers.GiftsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;
import java.util.Locale;

public abstract class GiftsFragment extends StockFragment implements GiftsCallback {

    private RecyclerView itemsRecyclerView;
    private PokerTextView yourPointsTextView;
    private PokerTextView noItemsMessage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The views are looked up here, so updateUI must not run before onCreateView has returned.
        itemsRecyclerView = view.findViewById(R.id.gifts_recycler_view);
        yourPointsTextView = view.findViewById(R.id.gifts_your_points);
        noItemsMessage = view.findViewById(R.id.no_gifts_message);
        return view;
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        // The same currency id picks both the points balance and the gift list, so the two always
        // describe one currency.
        CurrencyData currencyData = pokerData.getDefaultCurrency();
        PlayerBalanceData yourPoints = pokerData.getPointsCurrencyBalance(currencyData.getId());
        updateUI(pokerData.getGiftsForCurrency(currencyData.getId()), currencyData, yourPoints);
    }

    /**
     * Returns the gifts this tab shows out of the full list for the currency; the size of the
     * result decides whether the empty message appears.
     */
    protected abstract List<GiftData> getFilteredGifts(List<GiftData> gifts);

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return R.layout.fragment_gifts_layout;
    }

    protected void updateUI(List<GiftData> gifts, CurrencyData currencyData, PlayerBalanceData yourPointsBalance) {
        List<GiftData> filteredGifts = getFilteredGifts(gifts);
        // An empty result hides the list with INVISIBLE, which keeps its layout space, and shows
        // the message; the adapter is still rebuilt, so stale rows disappear.
        if (filteredGifts.size() > 0) {
            itemsRecyclerView.setVisibility(View.VISIBLE);
            noItemsMessage.setVisibility(View.GONE);
        } else {
            itemsRecyclerView.setVisibility(View.INVISIBLE);
            noItemsMessage.setVisibility(View.VISIBLE);
        }
        setupRecyclerView(filteredGifts, currencyData, yourPointsBalance);
        setYourPoints(yourPointsBalance);
    }

    private void setYourPoints(PlayerBalanceData yourPointsBalance) {
        // A null balance is shown as 0 points.
        long pointsAmount = yourPointsBalance != null ? yourPointsBalance.getValue() : 0;
        String strYourPoints = getString(R.string.your_points_with_placeholder, pointsAmount);
        // Colours the first occurrence of the number in the formatted text; for a text of "Points:
        // 250", startPos is 8 and endPos is 11, which covers "250".
        int startPos = strYourPoints.indexOf(String.valueOf(pointsAmount));
        int endPos = startPos + String.valueOf(pointsAmount).length();
        SpannableString spannableString = new SpannableString(strYourPoints);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), startPos, endPos, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        yourPointsTextView.setText(spannableString);
    }

    private void setupRecyclerView(List<GiftData> gifts, CurrencyData currencyData, PlayerBalanceData yourPointsBalance) {
        // Each call installs a fresh layout manager and adapter, so updates replace the list
        // rather than add to it.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        itemsRecyclerView.setLayoutManager(linearLayoutManager);

        GiftItemHolderFactory giftItemHolderFactory = new GiftItemHolderFactory();

        RecyclerViewBinder<GiftData> gridRecyclerViewDataBinder = new RecyclerViewBinder<GiftData>() {
            // GiftItemHolderFactory turns type 1 into a GiftViewHolder, so this list never
            // requests the header or empty types.
            @Override
            public int getItemType(int position) {
                // gift item view type
                return 1;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, GiftData data, int position) {
                // The instanceof guard keeps binding from casting a holder of any other type.
                if (holder instanceof GiftItemHolderFactory.GiftViewHolder) {
                    GiftItemHolderFactory.GiftViewHolder giftViewHolder = (GiftItemHolderFactory.GiftViewHolder) holder;
                    onBindGiftItem(giftViewHolder, data, currencyData, yourPointsBalance);
                }
            }
        };

        ListRecyclerAdapter giftsListRecyclerAdapter =
                new ListRecyclerAdapter<>(giftItemHolderFactory, gridRecyclerViewDataBinder);

        giftsListRecyclerAdapter.notify(gifts);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(itemsRecyclerView.getContext(), linearLayoutManager.getOrientation());
        // The divider decoration is added to the RecyclerView only once.
        if (itemsRecyclerView.getItemDecorationCount() == 0) {
            itemsRecyclerView.addItemDecoration(dividerItemDecoration);
        }
        itemsRecyclerView.setAdapter(giftsListRecyclerAdapter);
    }

    private void onBindGiftItem(GiftItemHolderFactory.GiftViewHolder holder, GiftData data, CurrencyData currencyData, PlayerBalanceData yourPointsBalance) {
        // Unlock is enabled once points reach the requirement: 500 points against 300 required
        // enables it, and 200 against 300 disables it.
        long yourPoints = yourPointsBalance != null ? yourPointsBalance.getValue() : 0;
        boolean isUnlockEnabled = yourPoints >= data.getPointsRequired();
        holder.unlockButton.setEnabled(isUnlockEnabled);
        Context context = getContext();
        String unlockText = context.getString(R.string.unlock);
        // The progress percentage is added only for an enabled gift with a nonzero requirement, so
        // progress 40 shows as the unlock label followed by "(40%)"; other gifts show the plain
        // label.
        if (isUnlockEnabled && data.getPointsRequired() != 0) {
            int giftProgress = data.getProgress();
            holder.unlockButton.setText(String.format(Locale.getDefault(), "%s (%d%%)", unlockText, giftProgress));
        } else {
            holder.unlockButton.setText(unlockText);
        }
        holder.valueTextView.setText(currencyData.getUserFriendlyValue(data.getAmountRemaining(), true));
        // Codes with no case here keep the not-available text, and that includes both
        // refer-a-friend types and unknown codes, for which getByValue returns null.
        GiftType type = GiftType.getByValue(data.getType());
        String typeString = getString(R.string.not_available_short);
        if (type != null) {
            switch (type) {
                case SIGNUP_BONUS:
                    typeString = getString(R.string.signup_bonus);
                    break;
                case RAKE_BACK:
                    typeString = getString(R.string.rake_back);
                    break;
                case FREE_ROLLS:
                    typeString = getString(R.string.free_rolls);
                    break;
                case DEPOSIT_BONUS:
                    typeString = getString(R.string.deposit_bonus);
                    break;
            }
        }
        holder.typeTextView.setText(typeString);

        // The listener is replaced on every bind, so a recycled row unlocks the gift it currently
        // shows.
        holder.unlockButton.setOnClickListener(v -> unlockGift(data));
    }

    @Override
    public void updateGifts(List<GiftData> gifts, CurrencyData currencyData, PlayerBalanceData yourPoints) {
        updateUI(gifts, currencyData, yourPoints);
    }

    @Override
    public void playerBalanceChanged(PlayerBalanceData newBalance) {
        setYourPoints(newBalance);
    }

    private void unlockGift(GiftData giftData) {
        // Sends the gift's id together with its total amount.
        sendMessage(GiftUnlockRequest.create(giftData.getId(), giftData.getAmountTotal()));
    }
}
