/*
 * Shows a promotional popup built from SettingsData. makeBundle copies the banner URL, title,
 * description and tournament id into a Bundle, and onDialogViewCreated reads them back from the
 * fragment's arguments to fill the layout. The banner and description are hidden when their text
 * is empty. The register button appears only for a nonzero tournament id; tapping it asks for that
 * tournament's table details and closes the dialog, and the cancel icon only closes it.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PopupDialog extends StockAlertDialogFragment {
    private static final String TAG = "PopupDialog";

    /**
     * makeBundle writes and onDialogViewCreated reads through these same constants, so a renamed
     * key stays consistent on both sides.
     */
    private static final String POPUP_URL_EXTRAS = TAG + "url_extras";
    private static final String POPUP_TITLE_EXTRAS = TAG + "title_extras";
    private static final String POPUP_DESCRIPTION_EXTRAS = TAG + "description_extras";
    private static final String POPUP_ID_TOURNAMENT_EXTRAS = TAG + "id_tournament_extras";

    /**
     * onDialogViewCreated reads these keys through getArguments(), so this bundle has to be
     * attached as the fragment's arguments before the dialog view is built.
     */
    public static Bundle makeBundle(SettingsData settingsData) {
        Bundle arguments = new Bundle();
        arguments.putString(POPUP_URL_EXTRAS, settingsData.getPopupBannerUrl());
        arguments.putString(POPUP_TITLE_EXTRAS, settingsData.getPopupTitle());
        arguments.putString(POPUP_DESCRIPTION_EXTRAS, settingsData.getPopupDescription());
        arguments.putInt(POPUP_ID_TOURNAMENT_EXTRAS, settingsData.getPopupIdTournament());
        return arguments;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        Bundle arguments = getArguments();

        ImageView bannerImageView = view.findViewById(R.id.popupDialogBanner);

        String popupBannerUrl = arguments.getString(POPUP_URL_EXTRAS);
        // TextUtils.isEmpty treats null and "" alike, so a missing URL also hides the banner; GONE
        // also frees the space it would take.
        if (!TextUtils.isEmpty(popupBannerUrl)) {
            bannerImageView.setVisibility(View.VISIBLE);
            ImageUtil.setImage(bannerImageView, popupBannerUrl);
        } else {
            bannerImageView.setVisibility(View.GONE);
        }

        PokerTextView popupTitleTv = view.findViewById(R.id.popupTitle);
        popupTitleTv.setText(arguments.getString(POPUP_TITLE_EXTRAS));

        PokerTextView popupDescriptionTv = view.findViewById(R.id.popupDescription);
        String popupDescription = arguments.getString(POPUP_DESCRIPTION_EXTRAS);
        if (TextUtils.isEmpty(popupDescription)) {
            popupDescriptionTv.setVisibility(View.GONE);
        } else {
            popupDescriptionTv.setText(popupDescription);
            popupDescriptionTv.setVisibility(View.VISIBLE);
        }

        PokerButton registerButton = view.findViewById(R.id.popupRegisterBtn);
        // A missing key reads as 0, and 0 means no tournament, so the register button is hidden.
        int idTournament = arguments.getInt(POPUP_ID_TOURNAMENT_EXTRAS, 0);

        if (idTournament == 0) {
            registerButton.setVisibility(View.GONE);
        } else {
            registerButton.setVisibility(View.VISIBLE);
            // The lambda captures idTournament, so the request carries the id read here; the
            // dialog is dismissed right after the message is sent.
            registerButton.setOnClickListener(v -> {
                sendLocalMessage(LocalOpenTableDetailsRequest.create(idTournament, TableType.TOURNAMENT));
                dismiss();
            });
        }

        ImageView popupCancel = view.findViewById(R.id.popupCancel);
        // The exit drawable is resolved against the current context theme.
        popupCancel.setBackground(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.top_bar_exit, getContext().getTheme()));
        popupCancel.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.popup_dialog_layout;
    }
}
