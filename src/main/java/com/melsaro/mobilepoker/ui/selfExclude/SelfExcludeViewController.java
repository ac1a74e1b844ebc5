/*
 * Controls the self-exclusion form. Confirm is enabled only while the explanation box is ticked
 * and the password is long enough. Pressing confirm sends the password and a duration code from
 * the radio choice to the server through the activity. init must run before any listener can fire,
 * because it binds the views that every other method reads.
 */
package com.melsaro.mobilepoker.ui.selfExclude;

import android.widget.CheckBox;
import android.widget.RadioButton;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SelfExcludeRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

public class SelfExcludeViewController {

    /**
     * Minimum password length in characters before confirm is allowed.
     */
    private static final int PASS_LENGTH_THRESHOLD = 5;
    private RadioButton oneWeekRadioButton;
    private PokerEditText passwordEditText;
    private CheckBox explanationCheckBox;
    private PokerButton confirmButton;

    public void init(StockActivity activity) {
        oneWeekRadioButton = (RadioButton) activity.findViewById(R.id.oneWeekRadioButton);
        passwordEditText = (PokerEditText) activity.findViewById(R.id.passwordEditText);
        explanationCheckBox = (CheckBox) activity.findViewById(R.id.explanationCheckBox);
        confirmButton = (PokerButton) activity.findViewById(R.id.confirmButton);

        // Ticking the box and editing the password both re-check the same rule, so either change
        // can enable or disable confirm.
        explanationCheckBox.setOnCheckedChangeListener((view, checked) -> updateConfirmButtonState());
        confirmButton.setOnClickListener(view -> sendSelfExcludeRequest(activity));
        passwordEditText.setOnTextChangeCallback((sequence, i, i1, i2) -> updateConfirmButtonState());
    }

    private void updateConfirmButtonState() {
        // With the box ticked, a 4-character password leaves confirm disabled and a 5-character
        // one enables it; unticking the box disables it at any length.
        if(explanationCheckBox.isChecked() && passwordEditText.getText().length() >= PASS_LENGTH_THRESHOLD) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    private void sendSelfExcludeRequest(StockActivity activity) {
        // Code 1 when the one-week option is checked, otherwise 2.
        int  duration = oneWeekRadioButton.isChecked() ? 1 : 2;
        activity.sendMessage(SelfExcludeRequest.create(passwordEditText.getText().toString(), duration));
    }

    public static class Null extends SelfExcludeViewController {
        @Override
        public void init(StockActivity activity) { }
    }
}
