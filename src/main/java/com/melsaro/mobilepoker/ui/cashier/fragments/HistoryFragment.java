/*
 * Shows the player's cashier transactions in a RecyclerView. When the game service connects, the
 * default currency is stored and a TransactionHistoryRequest is sent for it. The reply arrives
 * through transactionsHistory and replaces the adapter's list. The adapter's binder sends each
 * holder either to the empty-list view or to a history row. A row's date, type, amount, status and
 * cancel button are filled from TransactionsHistoryData, with the stored currency used for amounts
 * and cancel requests.
 */
package com.melsaro.mobilepoker.ui.cashier.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.TransactionHistoryRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.WithdrawalCancelRequest;
import com.melsaro.mobilepoker.ui.cashier.HistoryItemHolderFactory;
import com.melsaro.mobilepoker.ui.cashier.TransactionType;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryCallback;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryData;
import com.melsaro.mobilepoker.ui.cashier.TransactionsHistoryStatus;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.common.recycler.viewholder.EmptyItemViewHolder;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockFragment;
import com.melsaro.mobilepoker.ui.views.MarginItemDivider;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class HistoryFragment extends StockFragment implements TransactionsHistoryCallback {

    /**
     * Created in onCreateView. updateList needs it to exist before a history reply arrives.
     */
    private ListRecyclerAdapter<TransactionsHistoryData> recyclerAdapter;
    /**
     * Set in onGameServiceConnected and read when binding rows, both for formatting amounts and
     * for the currency id in cancel requests.
     */
    private CurrencyData currencyData;

    private void updateList(List<TransactionsHistoryData> list) {
        recyclerAdapter.notify(list);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // create recycler
        recyclerAdapter = new ListRecyclerAdapter<>(new HistoryItemHolderFactory(), viewBinder);
        // Items are bound through viewBinder, using the holders created by
        // HistoryItemHolderFactory.
        RecyclerView recyclerView = rootView.findViewById(R.id.history_recycler_view);
        setupRecyclerView(recyclerAdapter, recyclerView);
        // end creating recycler
        return rootView;
    }

    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        // Any portrait variant gets the portrait layout; every other orientation gets the
        // landscape one.
        return screenOrientation.isAnyPortrait() ? R.layout.portrait_history_layout : R.layout.landscape_history_layout;
    }

    private void onBindEmptyView(EmptyItemViewHolder holder) {
        holder.title.setText(R.string.no_transactions_available);
    }

    /**
     * Returns true here. Overriding it to return false keeps the cancel button hidden on pending
     * rows.
     */
    protected boolean canCancelWithdrawal() {
        return true;
    }

    /**
     * The type text is cleared first, so a type code that TransactionType cannot map leaves the
     * type blank.
     */
    private void onBindHistoryItem(HistoryItemHolderFactory.ItemViewHolder holder, TransactionsHistoryData data) {
        if (!TextUtils.isEmpty(data.getDate())) {
            holder.date.setText(parseDate(data.getDate()));
        }
        holder.type.setText("");
        TransactionType transactionType = TransactionType.getByValue(data.getType());
        if (transactionType != null) {
            String finalTransactionType;
            switch (transactionType) {
                case DEPOSIT: {
                    finalTransactionType = getString(R.string.deposit);
                    break;
                }
                case TRANSFER: {
                    // Transfer rows put the row's extra info into the format string. TRANSFER_FROM
                    // does the same below.
                    finalTransactionType = getString(R.string.transfer_to, data.getExtraInfo());
                    break;
                }
                case WITHDRAWAL: {
                    finalTransactionType = getString(R.string.withdrawal);
                    break;
                }
                case RABBIT_HUNTING: {
                    finalTransactionType = getString(R.string.rabbit_hunting);
                    break;
                }
                case WITHDRAWAL_CANCELED: {
                    finalTransactionType = getString(R.string.withdrawal_cancelled);
                    break;
                }
                case TRANSFER_FROM: {
                    finalTransactionType = getString(R.string.transfer_from, data.getExtraInfo());
                    break;
                }
                case GIFT_SIGNUP_BONUS: {
                    finalTransactionType = getString(R.string.gift_signup_bonus);
                    break;
                }
                case GIFT_DEPOSIT_BONUS: {
                    finalTransactionType = getString(R.string.gift_deposit_bonus);
                    break;
                }
                case GIFT_REFER_A_FRIEND_REGISTER: {
                    finalTransactionType = getString(R.string.gift_refer_a_friend_register);
                    break;
                }
                case GIFT_REFER_A_FRIEND_REFERRER: {
                    finalTransactionType = getString(R.string.gift_refer_a_friend_referrer);
                    break;
                }
                case JACKPOT: {
                    finalTransactionType = getString(R.string.jackpot);
                    break;
                }
                case GIFT_RAKEBACK_BONUS: {
                    finalTransactionType = getString(R.string.gift_rakeback_bonus);
                    break;
                }
                case INCOME_PAYOUT: {
                    finalTransactionType = getString(R.string.income_payout);
                    break;
                }
                case GIFT_OTHER: {
                    finalTransactionType = getString(R.string.gift_other);
                    break;
                }
                case RAKEBACK: {
                    finalTransactionType = getString(R.string.rake_back);
                    break;
                }
                // Any type not listed above is shown with the short "not available" text.
                default: {
                    finalTransactionType = getString(R.string.not_available_short);
                }
            }
            holder.type.setText(finalTransactionType);
        }
        holder.amount.setText(currencyData.getUserFriendlyValue(data.getAmount()));
        // The cancel button is hidden before the status switch, because RecyclerView reuses
        // holders. Only the PENDING branch shows it again.
        AndroidUtil.hideView(holder.cancelButton);
        switch (TransactionsHistoryStatus.getByValue(data.getStatus())) {
            case PENDING: {
                holder.status.setText(R.string.pending);
                holder.status.setTextColor(getResources().getColor(R.color.status_pending));
                // Every pending row gets the button when canCancelWithdrawal is true, whatever its
                // transaction type.
                if (canCancelWithdrawal()) {
                    AndroidUtil.showView(holder.cancelButton);
                    // The request is built from the stored currency id alone; nothing from this
                    // row's data goes into it.
                    holder.cancelButton.setOnClickListener(view -> sendMessage(WithdrawalCancelRequest.create(currencyData.getId())));
                } else {
                    AndroidUtil.hideView(holder.cancelButton);
                }
                break;
            }
            case CONFIRMED: {
                holder.status.setTextColor(getResources().getColor(R.color.status_processed));
                holder.status.setText(getString(R.string.processed));
                break;
            }
            case CANCELLED: {
                holder.status.setTextColor(getResources().getColor(R.color.status_cancelled));
                holder.status.setText(getString(R.string.cancelled));
                break;
            }
            case NOT_DEFINED: {
                holder.status.setTextColor(getResources().getColor(R.color.inactiveText));
                holder.status.setText(getString(R.string.not_available_short));
                break;
            }
        }
    }

    /**
     * As a field initializer, it is set when the fragment is constructed, so it already exists
     * when onCreateView hands it to the adapter. Holders of any other type are left unbound.
     */
    private final AbstractRecyclerViewBinder<TransactionsHistoryData> viewBinder = new AbstractRecyclerViewBinder<TransactionsHistoryData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, TransactionsHistoryData item) {
            if (holder instanceof HistoryItemHolderFactory.ItemViewHolder) {
                onBindHistoryItem((HistoryItemHolderFactory.ItemViewHolder) holder, item);
            } else if (holder instanceof EmptyItemViewHolder) {
                onBindEmptyView((EmptyItemViewHolder) holder);
            }
        }
    };

    /**
     * The item margin comes from a dimension resource and is cut to whole pixels by the int cast.
     * LinearLayoutManager lays the rows out vertically by default.
     */
    private void setupRecyclerView(ListRecyclerAdapter<TransactionsHistoryData> adapter, RecyclerView recyclerView) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // add item decorator (used to add margins for recycler items)
        recyclerView.addItemDecoration(new MarginItemDivider((int) getResources().getDimension(R.dimen.recycler_item_padding)));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Each reply replaces the whole displayed list.
     */
    @Override
    public void transactionsHistory(List<TransactionsHistoryData> transactionsHistoryDataList) {
        updateList(transactionsHistoryDataList);
    }

    /**
     * The currency is stored before the request is sent, so rows bound from the reply can format
     * their amounts with it.
     */
    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        currencyData = pokerData.getDefaultCurrency();
        sendMessage(TransactionHistoryRequest.create(currencyData.getId()));
    }

    /**
     * The server timestamp is parsed with a literal 'Z' suffix and the GMT time zone, so it is
     * read as UTC. It is then written in the device's date format and its time format on two
     * lines, in the device's default time zone. If parsing fails, the stack trace is printed and
     * an empty string is returned.
     */
    private String parseDate(String inputData) {
        StringBuilder result = new StringBuilder();
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext());
        java.text.DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(getContext());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault());
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date date = sdf.parse(inputData);
            result.append(dateFormat.format(date));
            result.append("\n").append(timeFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result.toString();
    }

}
