/*
 * Shows the call time settings, a duration and a percentage, that are passed in through fragment
 * arguments built by makeBundle from a CallTimeConfiguration. The values are formatted into two
 * text views when the dialog view is created.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CallTimeConfiguration;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

import java.util.Locale;

public class CallTimeDialog extends StockAlertDialogFragment {
    private static final String TAG = CallTimeDialog.class.getSimpleName();
    private static final String CALL_TIME_DURATION = TAG + ".CALL_TIME_DURATION";
    private static final String CALL_TIME_PERCENT = TAG + ".CALL_TIME_PERCENT";

    @Override
    protected int getLayout() {
        return R.layout.calltime_dialog_layout;
    }

    /**
     * Only the duration and percent are copied into the bundle, under keys prefixed with the class
     * name.
     */
    public static Bundle makeBundle(CallTimeConfiguration callTime) {
        final Bundle bundle = new Bundle();

        bundle.putInt(CALL_TIME_DURATION, callTime.getCallTimeDuration());
        bundle.putInt(CALL_TIME_PERCENT, callTime.getCallTimePercent());

        return bundle;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container);
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        // If the arguments lack a value, -1 is shown in its place.
        int duration = getArguments().getInt(CALL_TIME_DURATION, -1);
        int percent = getArguments().getInt(CALL_TIME_PERCENT, -1);

        PokerTextView durationTextView = view.findViewById(R.id.call_time_dialog_duration);
        durationTextView.setText(getString(R.string.minute,duration));

        PokerTextView percentTextView = view.findViewById(R.id.call_time_dialog_percent);
        // The doubled %% prints a literal percent sign, so a percent of 20 becomes "> +20%".
        percentTextView.setText(String.format(Locale.getDefault(), "> +%d%%", percent));

        return dialogBuilder.create();
    }
}
