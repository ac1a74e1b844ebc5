/*
 * Dialog that shows the name, description and prize pool of the first jackpot attached to a ring
 * table. The table id travels in the fragment arguments built by makeBundle and is read when the
 * dialog view is created. Once the game service connects, the table's ring summary gives the
 * currency and jackpot ids, and those feed updateUI. updateUI writes into the views found in
 * onDialogViewCreated, so that method must have run first. If the table has no ring summary, the
 * dialog closes itself without filling anything in.
 */
package com.melsaro.mobilepoker.ui.jackpot;

import android.app.Dialog;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.RingSummariesData;
import com.melsaro.mobilepoker.communication.server.messages.response.JackpotInfo;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.List;

public class JackpotsInfoDialog extends StockAlertDialogFragment {

    private static final String TABLE_ID = "table_id";

    private int tableId;

    private PokerTextView jackpotPrizePoolTextView;
    private PokerTextView descriptionTextView;
    private PokerTextView titleTextView;

    public static Bundle makeBundle(int tableId) {
        Bundle bundle = new Bundle(1);
        bundle.putInt(TABLE_ID, tableId);
        return bundle;
    }


    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        // When the arguments were not built with makeBundle and lack the key, the id falls back to
        // -1, and the summary lookup for it decides whether the dialog stays open.
        tableId = getArguments().getInt(TABLE_ID, -1);
        titleTextView = view.findViewById(R.id.jackpotTitleTextView);
        descriptionTextView = view.findViewById(R.id.jackpotDescriptionTextView);
        jackpotPrizePoolTextView = view.findViewById(R.id.jackpotPrizePoolTextView);

        return alertDialogBuilder.create();
    }

    @Override
    protected void onGameServiceConnected(PokerData data) {
        super.onGameServiceConnected(data);
        RingSummariesData ringSummaries = data.getRingSummaries(tableId);

        // With no summary there is neither a currency nor jackpot ids to show, so the dialog is
        // dismissed before any lookup that depends on it.
        if (ringSummaries == null) {
            dismiss();
            return;
        }

        CurrencyData currencyData = data.getCurrencyForId(ringSummaries.getCurrency());
        List<JackpotInfo> jackpotsInfoForTable = data.getJackpotsInfoForTable(ringSummaries.getJackpotIds());

        updateUI(jackpotsInfoForTable, currencyData);
    }

    /**
     * @param jackpotList  - List of Jackpot information's.
     * @param currencyData - Data about currency.
     */
    private void updateUI(List<JackpotInfo> jackpotList, CurrencyData currencyData) {
        // Only the first jackpot in the list is displayed. An empty list leaves the views with
        // whatever text the layout gives them.
        if (jackpotList.size() >= 1) {
            JackpotInfo jackpotInfo = jackpotList.get(0);

            titleTextView.setText(jackpotInfo.getName());
            descriptionTextView.setText(jackpotInfo.getDescription());
            // Links are added after the text is set because Linkify scans the text the view
            // currently holds, turning web URLs in the description into clickable spans.
            Linkify.addLinks(descriptionTextView, Linkify.WEB_URLS);
            // The prize pool is formatted through the table's currency, the same way the jackpot
            // winner rows format each prize.
            jackpotPrizePoolTextView.setText(currencyData.getUserFriendlyValue(jackpotInfo.getPrizePool(), true));
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.jackpots_info_dialog_layout;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }
}
