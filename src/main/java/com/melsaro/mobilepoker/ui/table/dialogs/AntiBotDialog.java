/*
 * Builds the anti-bot challenge dialog from the question data and table id packed by makeBundle. A
 * row of equally weighted image views holds one view per image URL. A click on a view sends an
 * AntiBotAnswerRequest with that view's answer value and dismisses the dialog.
 */
package com.melsaro.mobilepoker.ui.table.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.AntiBotQuestionData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AntiBotAnswerRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;

import java.util.List;

/**
 * Shows the anti-bot question with one button per image; a tap answers with that image and closes.
 */
public class AntiBotDialog extends StockAlertDialogFragment {

    private static final String QUESTION = "anti_bot_question";
    private static final String TABLE_ID = "anti_bot_table_id";

    /**
     * The only way to build the arguments that onDialogViewCreated reads: the question is stored
     * serialised under QUESTION and the table id under TABLE_ID.
     */
    public static Bundle makeBundle(AntiBotQuestionData data, int tableId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(QUESTION, data);
        bundle.putInt(TABLE_ID, tableId);
        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.anti_bot_dialog_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        AntiBotQuestionData data = (AntiBotQuestionData) getArguments().getSerializable(QUESTION);
        int tableId = getArguments().getInt(TABLE_ID);
        ((TextView) view.findViewById(R.id.antiBotQuestion)).setText(data.getQuestion());

        LinearLayout images = view.findViewById(R.id.antiBotImages);
        List<String> urls = data.getImages();
        AntiBotAnswerRequest.QuestionAnswer[] answers = AntiBotAnswerRequest.QuestionAnswer.values();
        // answers[0] is SKIPPED, so image i is answered with answers[i + 1].
        for (int i = 0; urls != null && i < urls.size() && i + 1 < answers.length; i++) {
            // Captured per iteration, so each image's listener sends its own answer. The loop
            // stops at whichever runs out first, the URLs or the answers.length - 1 values, and
            // any extra image gets no view.
            AntiBotAnswerRequest.QuestionAnswer answer = answers[i + 1];
            ImageView image = new ImageView(getActivity());
            image.setOnClickListener(v -> {
                sendMessage(AntiBotAnswerRequest.answer(tableId, data.getIdAntiCheatMessage(), data.getIdChallenge(), answer));
                dismiss();
            });
            // A width of 0 with weight 1 gives every image an equal share of the row.
            images.addView(image, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
            // Loads asynchronously and shows the placeholder until the image arrives.
            Glide.with(image.getContext())
                    .load(urls.get(i))
                    .placeholder(R.drawable.anti_bot_image_placeholder)
                    .into(image);
        }
        return builder.create();
    }
}
