/*
 * Announces the winner of the main pot in an animated banner over the table. displayWinner builds
 * a line of winner names and the first winner's hand text, colors the names, and passes the line
 * to setHandWinnerText, which starts the show animation and sets the text.
 * animateHandWonVisibility shows or hides the banner through TableAnimationUtil, and resetState
 * hides it at once and ends running animations. init must run before any of these, since it finds
 * the views.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerHandResultData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

import java.util.List;

public class HandWonController {
    /**
     * Duration handed to TableAnimationUtil for each show or hide.
     */
    public static final int HAND_WON_ANIMATION_DURATION = 600;
    private PokerTextView handWonTextView;
    private FrameLayout handWonContainer;
    private ViewGroup tableContainer;

    public void init(StockActivity activity) {
        handWonContainer = activity.findViewById(R.id.handWonContainer);
        handWonTextView = handWonContainer.findViewById(R.id.informationTextView);
        tableContainer = activity.findViewById(R.id.table_activity_container);
    }

    public void displayWinner(TableData tableData, PotData mainPot) {
        Context context = handWonTextView.getContext();

        StringBuilder sb = new StringBuilder();
        // Winners not found at the table are skipped, and each name that is found is followed by a
        // space. For example, two winners give "A B " followed by the statement.
        for (PlayerHandResultData result : mainPot.getWinnersResult()) {
            PlayerData p = tableData.getPlayer(result.getIdPlayer());
            if (p != null) {
                sb.append(p.getName()).append(" ");
            }
        }
        // Only the first winner's cards describe the hand, so the winners list must not be empty.
        PlayerHandResultData handResult = mainPot.getWinnersResult().get(0);

        List<CardData> cards = handResult.getCardDataList();
        String statement;
        // Without cards, the line only says that the pot was won.
        if (cards != null && cards.size() > 0) {
            HandType handType = HandType.getByValue(handResult.getHandResult());
            String handStrength = HandStrengthController.getHandTypeText(handType, cards, context);
            statement = sb.toString() + "won with " + handStrength;
        } else {
            statement = sb.toString() + "won the pot";
        }

        final SpannableString spannableString = new SpannableString(statement);
        int highlightColor = context.getResources().getColor(R.color.accent);
        // The span covers the names and their trailing space. If no winner was found at the table,
        // it is empty, from 0 to 0.
        spannableString.setSpan(new ForegroundColorSpan(highlightColor), 0, sb.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        setHandWinnerText(spannableString);
    }

    private void setHandWinnerText(SpannableString newText) {
        animateHandWonVisibility(true);
        handWonTextView.setText(newText);
    }

    public void animateHandWonVisibility(boolean show) {
        TableAnimationUtil.animateInformation(show, handWonContainer, tableContainer, HAND_WON_ANIMATION_DURATION);
    }

    /**
     * Hides the banner directly instead of animating it, then ends any animations still running on
     * the table container.
     */
    public void resetState(){
        AndroidUtil.hideView(handWonContainer);
        TableAnimationUtil.endAnimations(tableContainer);
    }
}
