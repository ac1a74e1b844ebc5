/*
 * Shows the details of a mixed ring table: its name, seat and waiting counts, how often the game
 * rotates, and a list of game variants with limit, blinds, ante and bring-in. The arguments carry
 * the table id and whether to show the buttons. When the game service connects, the dialog reads
 * the table summary and currency from PokerData. If variant details are already attached, it
 * renders them at once; otherwise it asks the server and shows a loader until onMixTableDetails
 * receives them. The take-seat button sends a local request to join the table as a ring table.
 */
package com.melsaro.mobilepoker.ui.dialogs.mix_table;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalJoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableDetailsData;
import com.melsaro.mobilepoker.communication.server.messages.data.MixTableGameVariantData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MixTableDetailsRequest;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.service.controlers.MixTableDetailsCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerUtil;

import java.util.List;

public class MixTableDetailsDialog extends StockAlertDialogFragment implements MixTableDetailsCallback {
    private static final String TABLE_ID = "table_id";
    private static final String SHOW_BUTTONS = "show_buttons";

    private RecyclerView variantsRecyclerView;
    private PokerTextView tableNameTextView;
    private PokerTextView numOfPlayersTextView;
    private PokerTextView rotateEveryTextView;
    private ProgressBar loaderProgressBar;
    private int tableId;
    /**
     * Set when the service connects and used by every currency format in the list, so rows must
     * not be bound before then.
     */
    private CurrencyData currency;

    /**
     * Passing false for showButtons hides both the take-seat and the cancel button.
     */
    public static Bundle makeBundle(int tableId, boolean showButtons) {
        Bundle bundle = new Bundle(2);
        bundle.putInt(TABLE_ID, tableId);
        bundle.putBoolean(SHOW_BUTTONS, showButtons);
        return bundle;
    }

    /**
     * Only variant rows are filled. Header and empty holders fail the instanceof check and stay as
     * inflated.
     */
    private final AbstractRecyclerViewBinder<MixTableGameVariantData> viewBinder = new AbstractRecyclerViewBinder<MixTableGameVariantData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, MixTableGameVariantData item, int position) {
            if (viewHolder instanceof MixTableVariantItemHolderFactory.ItemViewHolder) {
                bindItem((MixTableVariantItemHolderFactory.ItemViewHolder) viewHolder, item, position);
            }
        }
    };

    /**
     * The variant name is looked up as a string resource through the filter tables and prefixed
     * with the row position the binder passes in.
     */
    private void bindItem(MixTableVariantItemHolderFactory.ItemViewHolder holder, MixTableGameVariantData variant, int position) {
        int variantResID = Filters.getResIdForFilterValue(variant.getVariant(), Filters.VARIANT_ID);
        holder.variantTextView.setText(position + ". " + getContext().getString(variantResID));

        holder.limitTextView.setText(PokerUtil.getLimitTitle(getContext(), variant.getLimit()));
        // Ante and bring-in show a dash when the value is zero or negative.
        if (variant.getAnte() > 0) {
            holder.anteTextView.setText(formatCurrency(variant.getAnte()));
        } else {
            holder.anteTextView.setText("-");
        }
        if (variant.getBringIn() > 0) {
            holder.bringInTextView.setText(formatCurrency(variant.getBringIn()));
        } else {
            holder.bringInTextView.setText("-");
        }
        // The second blind is derived as twice the stored blind, so a blind of 50 reads as the
        // formatted 50, a slash, then the formatted 100.
        holder.blindsTextView.setText(formatCurrency(variant.getBlind()) + "/" + formatCurrency(variant.getBlind() * 2));
    }

    private String formatCurrency(long value) {
        return currency.getUserFriendlyValue(value, true);
    }

    @Override
    protected Drawable getBackground() {
        // Returns a transparent background, so only the layout's own drawing is visible.
        return new ColorDrawable(getResources().getColor(android.R.color.transparent));
    }

    @Override
    protected int getLayout() {
        return R.layout.mix_table_details_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View dialogView, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        tableId = getArguments().getInt(TABLE_ID);
        // showButtons defaults to true when the key is absent.
        boolean showButtons = getArguments().getBoolean(SHOW_BUTTONS, true);

        variantsRecyclerView = dialogView.findViewById(R.id.variantsRecyclerView);
        tableNameTextView = dialogView.findViewById(R.id.tableNameTextView);
        numOfPlayersTextView = dialogView.findViewById(R.id.numOfPlayersTextView);
        rotateEveryTextView = dialogView.findViewById(R.id.rotateEveryTextView);
        loaderProgressBar = dialogView.findViewById(R.id.loaderProgressBar);

        View cancelButton = dialogView.findViewById(R.id.cancelButton);
        cancelButton.setOnClickListener(v -> dismiss());

        View takeSeatButton = dialogView.findViewById(R.id.takeSeatButton);
        takeSeatButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);

        // Both buttons follow the same flag.
        cancelButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);

        takeSeatButton.setOnClickListener(v -> {
            openTable(tableId);
            dismiss();
        });

        return dialogBuilder.create();
    }

    private void openTable(int tableid) {
        // Mix tables are joined as TableType.RING.
        sendLocalMessage(LocalJoinTableRequest.create(tableid, TableType.RING));
    }

    @Override
    protected void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);
        RingSummariesData ringSummariesData = pokerData.getRingSummaries(tableId);
        // If the ring summaries no longer contain the table, the dialog closes.
        if (ringSummariesData == null) {
            dismiss();
            return;
        }
        // Must be set before onMixTableDetails below runs, because binding rows formats amounts
        // with it.
        currency = pokerData.getCurrencyForId(ringSummariesData.getCurrency());

        updateTableDataUI(ringSummariesData);

        // Details not cached on the summary are requested from the server. The loader stays
        // visible until onMixTableDetails gets a non-null result.
        if (ringSummariesData.getMixTableDetailsData() == null) {
            sendMessage(MixTableDetailsRequest.create(tableId));
            displayLoader(true);
        } else {
            onMixTableDetails(ringSummariesData.getMixTableDetailsData());
        }
    }

    private void displayLoader(boolean show) {
        loaderProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onMixTableDetails(MixTableDetailsData mixTableDetailsData) {
        // A null result is ignored, so the loader stays visible.
        if (mixTableDetailsData == null) {
            return;
        }
        displayLoader(false);
        rotateEveryTextView.setText(getString(R.string.rotate_every_with_placeholder, mixTableDetailsData.getRotateEvery()));
        setupRecyclerView(mixTableDetailsData.getTables());
    }

    @Override
    public void mixTableVariantUpdated(TableData tableData) {
    }


    /**
     * Runs on each delivery of details, replacing the layout manager and adapter each time. The
     * divider is added only when none is present, so repeated calls do not stack dividers.
     */
    private void setupRecyclerView(List<MixTableGameVariantData> mixTableGameVariantData) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        variantsRecyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(variantsRecyclerView.getContext(),
                layoutManager.getOrientation());
        if (variantsRecyclerView.getItemDecorationCount() == 0) {
            variantsRecyclerView.addItemDecoration(dividerItemDecoration);
        }

        ListRecyclerAdapter<MixTableGameVariantData> recyclerAdapter = new ListRecyclerAdapter<>(new MixTableVariantItemHolderFactory(), viewBinder, true);
        variantsRecyclerView.setAdapter(recyclerAdapter);

        recyclerAdapter.notify(mixTableGameVariantData);
    }

    private void updateTableDataUI(RingSummariesData ringSummariesData) {
        tableNameTextView.setText(ringSummariesData.getName());
        int numOfPlayersAtTable = ringSummariesData.getPlayerCount();
        int maxPlayersAtTable = ringSummariesData.getMaxPlayers();
        int numOfPlayersInWaitingList = ringSummariesData.getWaitingList();

        // With 5 of 6 seats taken and 2 players waiting, the text is the players line, a bullet
        // separator, then the waiting line. With 0 waiting, only the players line is shown.
        String playersStatus = getString(R.string.players_with_placeholder, numOfPlayersAtTable, maxPlayersAtTable);
        String waitingStatus = getString(R.string.players_waiting_with_placeholder, numOfPlayersInWaitingList);

        StringBuilder statusText = new StringBuilder(playersStatus);
        if (numOfPlayersInWaitingList > 0) {
            statusText.append(" \u2022 ");
            statusText.append(waitingStatus);
        }
        numOfPlayersTextView.setText(statusText);
    }
}
