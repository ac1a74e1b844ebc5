/*
 * Shows a server-sent question with a free-text answer field and sends the answer back as a
 * RespondServerQuestionRequest. show() passes the AskQuestionData through fragment arguments,
 * onDialogViewCreated reads it back and wires the buttons, and submit validates before sending and
 * closing. The dialog cannot be cancelled by back or outside taps, only by its own buttons.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.RespondServerQuestionRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskQuestionData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.PokerLog;

public class AskQuestionDialog extends StockAlertDialogFragment {
    private static final String TAG = AskQuestionDialog.class.getSimpleName();
    private static final String ASK_QUESTION_DATA = "ask_question_data";

    private PokerTextView questionTextView;
    private PokerEditText answerEditText;
    private Button cancelButton;
    private PokerButton submitButton;

    @Override
    protected int getLayout() {
        return R.layout.ask_question_layout;
    }

    public static void show(FragmentManager fragmentManager, AskQuestionData askQuestionData) {
        // An existing fragment under TAG is reused, and a new question is applied only if that
        // fragment is not already added, so a second question arriving while one is shown does not
        // open a second dialog.
        AskQuestionDialog dialog = (AskQuestionDialog) fragmentManager.findFragmentByTag(TAG);
        if (dialog == null) {
            dialog = new AskQuestionDialog();
        }
        if (!dialog.isAdded()) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(ASK_QUESTION_DATA, askQuestionData);
            dialog.setArguments(bundle);
            dialog.setCancelable(false);

            // Exceptions from show(), such as those thrown when the fragment manager's state is
            // already saved, are only logged, so the question is dropped rather than crashing.
            try {
                dialog.show(fragmentManager, TAG);
            } catch (Exception e) {
                PokerLog.d(TAG, e.getMessage());
            }
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder dialogBuilder, Bundle savedInstanceState) {
        submitButton = view.findViewById(R.id.submitButton);
        cancelButton = view.findViewById(R.id.cancelButton);

        questionTextView = view.findViewById(R.id.questionTextView);

        answerEditText = view.findViewById(R.id.answerEditText);

        AskQuestionData askQuestionData = (AskQuestionData) getArguments().getSerializable(ASK_QUESTION_DATA);

        // Without question data there is nothing to display, so the dialog dismisses itself right
        // away.
        if (askQuestionData != null) {
            updateUI(askQuestionData);
        } else {
            dismiss();
        }

        return dialogBuilder.create();
    }

    private void updateUI(AskQuestionData askQuestionData) {
        questionTextView.setText(askQuestionData.getText());

        // The answer text is read at click time, not when the listener is set, so the latest typed
        // value is sent.
        submitButton.setOnClickListener(v -> tryToSubmitAnswer(answerEditText.getText().toString(), askQuestionData.getResponseMessageType()));
        cancelButton.setOnClickListener(v -> dismiss());
    }

    private void tryToSubmitAnswer(String answer, long responseMessageType) {
        // An empty answer keeps the dialog open and shows an error on the field; nothing is sent.
        if (TextUtils.isEmpty(answer)) {
            answerEditText.setError(getString(R.string.field_cannot_be_empty));
        } else {
            // The response type arrives as a long and is narrowed to int for the request.
            sendMessage(RespondServerQuestionRequest.create((int) responseMessageType, answer));
            dismiss();
        }
    }
}
