/*
 * Popup bubble that shows a club's description and a leave button. It implements Dismissable so
 * the callback can close it the same way it closes the dialogs. setAnchor has to be called before
 * show, since show drops the popup below the stored anchor view.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

class ClubInfoPopupWindow extends PopupWindow implements Dismissable {

    private View anchor;
    private final ClubDialogCallback clubDialogCallback;

    ClubInfoPopupWindow(StockActivity activity, String description, ClubDialogCallback clubDialogCallback) {
        super(activity);
        this.clubDialogCallback = clubDialogCallback;
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.club_popup_info_bubble, null);
        AppCompatTextView clubDescription = view.findViewById(R.id.club_description);
        clubDescription.setText(description);

        view.findViewById(R.id.leave_club).setOnClickListener(v -> {
            // setResult runs before onDismiss because ClubController.onDismiss clears the result
            // bundle after acting on it. LEAVE needs no data, so the bundle is empty.
            this.clubDialogCallback.setResult(ClubDialogCallback.State.LEAVE.getValue(), new Bundle());
            this.clubDialogCallback.onDismiss(ClubDialogCallback.State.LEAVE, this, activity);
        });

        setContentView(view);
        // The popup can be closed by touching outside it, which bypasses the callback, so no leave
        // request is sent that way.
        setOutsideTouchable(true);
        setBackgroundDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.lobby_club_info_bubble, null));
    }

    /**
     * Returns this so creation, anchoring and showing can be chained, as ClubController does.
     */
    ClubInfoPopupWindow setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    void show() {
        showAsDropDown(anchor);
    }
}
