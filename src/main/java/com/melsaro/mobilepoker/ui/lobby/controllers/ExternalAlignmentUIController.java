/*
 * Shows or hides the external alignment panel and sends an InitiateExternalAlignmentRequest when
 * its OK button is tapped. init must run before updateVisibility, since it looks up the layout
 * that updateVisibility changes. The Null subclass turns init and updateVisibility into no-ops, so
 * no view is looked up and no click listener is attached.
 */
package com.melsaro.mobilepoker.ui.lobby.controllers;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.InitiateExternalAlignmentRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

public class ExternalAlignmentUIController {
    private StockActivity stockActivity;
    private ConstraintLayout externalAlignmentLayout;

    public void init(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        this.externalAlignmentLayout = stockActivity.findViewById(R.id.external_alignment_layout);
        stockActivity.findViewById(R.id.okButton).setOnClickListener(view -> activateExternalAlignment());
    }

    private void activateExternalAlignment() {
        stockActivity.sendMessage(InitiateExternalAlignmentRequest.create());
    }

    public void updateVisibility(boolean visible) {
        this.externalAlignmentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static class Null extends ExternalAlignmentUIController {
        @Override
        public void init(StockActivity stockActivity) {
            return;
        }

        @Override
        public void updateVisibility(boolean visible) {
            return;
        }
    }
}
