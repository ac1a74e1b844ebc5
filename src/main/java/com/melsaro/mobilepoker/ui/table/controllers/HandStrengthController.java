/*
 * Shows the player's hand strength as text for up to two hands, each in its own view. cardsChanged
 * turns card data into text through getHandTypeText and decides visibility. Once a second hand has
 * a known strength, a Handler runnable swaps which view is visible every HS_CHANGE_INTERVAL
 * milliseconds and re-posts itself until reset or showBothHandStrengths stops it.
 * scheduledChanging records whether that loop is running; while it runs, cardsChanged only updates
 * text and leaves visibility to the runnable. init must run first, since it finds the views and
 * keeps the context used for strings and colors.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import static com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType.HIDDEN;

import android.content.Context;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.HandStrengthData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.HandType;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class HandStrengthController {

    /**
     * Milliseconds between swaps, passed to Handler.postDelayed.
     */
    public static final int HS_CHANGE_INTERVAL = 2000;
    /**
     * Built with the no-argument constructor, so it binds to the Looper of the constructing
     * thread, which must be a Looper thread such as the UI thread.
     */
    private final Handler handler = new Handler();
    private PokerTextView handStrength, secondHandStrength;
    private boolean scheduledChanging = false;
    private Context context;
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // If the first view is visible it is hidden and the second shown, and the other way
            // round; re-posting keeps the cycle going every interval.
            boolean displayFirst = handStrength.getVisibility() == View.VISIBLE;
            handStrength.setVisibility(displayFirst ? View.GONE : View.VISIBLE);
            secondHandStrength.setVisibility(displayFirst ? View.VISIBLE : View.GONE);
            scheduleVisibilityChanging();
        }
    };

    public void init(AppCompatActivity activity, ScreenOrientation orientation) {
        boolean displayFirst = orientation.isRegularPortrait();
        handStrength = activity.findViewById(R.id.handStrength);
        secondHandStrength = activity.findViewById(R.id.secondHandStrength);
        handStrength.setVisibility(displayFirst ? View.VISIBLE : View.GONE);
        secondHandStrength.setVisibility(displayFirst ? View.VISIBLE : View.GONE);
        context = activity;
    }

    public void secondCardsChanged(HandStrengthData handStrengthData) {
        cardsChanged(handStrengthData, false);
    }

    public void cardsChanged(HandStrengthData handStrengthData) {
        cardsChanged(handStrengthData, true);
    }

    public void cardsChanged(HandStrengthData handStrengthData, boolean isFirstHs) {
        // The flag picks both the target view and the label, HS1 or HS2.
        final PokerTextView selectedHs = isFirstHs ? handStrength : secondHandStrength;

        HandType type;
        // Null data, a null card list or an empty card list all count as HIDDEN. The view's text
        // is then left as it was, and only its visibility can change. getHandTypeText reads the
        // first card, so it must never get an empty list.
        if (handStrengthData != null && handStrengthData.getCards() != null &&
                handStrengthData.getCards().size() != 0) {
            type = HandType.getByValue(handStrengthData.getValue());
            final String ht = getHandTypeText(type, handStrengthData.getCards(), context);
            final String labelText = isFirstHs ? "HS1" : "HS2";
            final SpannableStringBuilder value = new SpannableStringBuilder();
            // The label is left out only for the first hand while no swapping runs. A lone first
            // hand therefore shows a space and then its strength text, while the second hand shows
            // HS2, a space and its text.
            if ((!scheduledChanging && isFirstHs) == false) {
                value.append(labelText);
            }
            value.append(" ").append(ht);

            int hsColor = context.getResources().getColor(R.color.red);
            // Only the second hand is colored, over its three label characters HS2; the first
            // hand's text is never colored here.
            if (!isFirstHs) {
                value.setSpan(new ForegroundColorSpan(hsColor), 0, labelText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            selectedHs.setText(value);
        } else {
            type = HIDDEN;
        }

        // While swapping runs, the runnable owns visibility. Otherwise the first view follows its
        // type, and a second hand with a known strength starts the swapping. The second view
        // itself stays unchanged until the first swap, one interval later.
        if (!scheduledChanging) {
            if (isFirstHs) {
                updateVisibility(handStrength, type);
            } else if (type != HIDDEN) {
                scheduleVisibilityChanging();
            }
        }
    }


    public void reset() {
        resetHandler();
        AndroidUtil.hideView(handStrength);
        AndroidUtil.hideView(secondHandStrength);
    }

    /**
     * scheduledChanging is read before resetHandler clears it, so the second view is shown only if
     * swapping was running. Swapping then stops and both views stay as set.
     */
    public void showBothHandStrengths() {

        handStrength.setVisibility(View.VISIBLE);
        if (scheduledChanging) {
            secondHandStrength.setVisibility(View.VISIBLE);
        }
        resetHandler();
    }

    private void resetHandler() {
        scheduledChanging = false;
        // Passing null removes every pending callback and message on this handler, including the
        // swap runnable.
        handler.removeCallbacksAndMessages(null);
    }

    private void scheduleVisibilityChanging() {
        // Clearing first keeps only one swap pending. The flag is set afterwards because
        // resetHandler sets it to false.
        resetHandler();
        handler.postDelayed(runnable, HS_CHANGE_INTERVAL);
        scheduledChanging = true;
    }

    private void updateVisibility(PokerTextView view, HandType type) {
        if (type == HIDDEN) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the localized strength text from the HandType and the ranks at fixed card positions.
     * The list needs at least one card, plus as many as the chosen case reads, up to index 3.
     * Returns an empty string for HIDDEN or any unlisted type.
     */
    public static String getHandTypeText(HandType type, final List<CardData> cardData, Context context) {
        String message = "";
        final CardData firstCard = cardData.get(0);
        switch (type) {
            case HIGH:
                message = context.getString(R.string.hand_strength_high, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case PAIR:
                message = context.getString(R.string.hand_strength_pair, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case TWO_PAIR:
                // Reads indexes 0 and 2, so for cards Q Q 7 7 A it names Q and 7.
                message = context.getString(R.string.hand_strength_two_pairs, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(cardData.get(2).getNumber()));
                break;
            case TRIPLE:
                message = context.getString(R.string.hand_strength_3_of_a_kind, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case STRAIGHT:
                message = context.getString(R.string.hand_strength_straight, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case FLUSH:
                message = context.getString(R.string.hand_strength_flush, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardSuitString(firstCard.getSuit()));
                break;
            // Reads indexes 0 and 3, so for cards K K K 9 9 it names K and 9.
            case FULL_HOUSE:
                message = context.getString(R.string.hand_strength_full_house, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(cardData.get(3).getNumber()));
                break;
            case FOUR_OF_KIND:
                message = context.getString(R.string.hand_strength_4_of_a_kind, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case STRAIGHT_FLUSH:
                // A first card number of 14 selects the royal flush text, which takes no rank
                // argument.
                if (firstCard.getNumber() == 14) {
                    message = context.getString(R.string.hand_strength_royal_flush);
                } else {
                    message = context.getString(R.string.hand_strength_straight_flush, CardData.getCardNumberString(firstCard.getNumber()));
                }
                break;
            // The Badugi cases name the first one to four ranks, one for each card the result
            // counts.
            case BADUGI_1_CARD:
                message = context.getString(R.string.hand_strength_badugi_1_card, CardData.getCardNumberString(firstCard.getNumber()));
                break;
            case BADUGI_2_CARDS:
                message = context.getString(R.string.hand_strength_badugi_2_card, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(cardData.get(1).getNumber()));
                break;
            case BADUGI_3_CARDS:
                message = context.getString(R.string.hand_strength_badugi_3_card, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(cardData.get(1).getNumber()),
                        CardData.getCardNumberString(cardData.get(2).getNumber()));
                break;
            case BADUGI_4_CARDS:
                message = context.getString(R.string.hand_strength_badugi_4_card, CardData.getCardNumberString(firstCard.getNumber()),
                        CardData.getCardNumberString(cardData.get(1).getNumber()),
                        CardData.getCardNumberString(cardData.get(2).getNumber()),
                        CardData.getCardNumberString(cardData.get(3).getNumber()));
                break;
            case HIDDEN:
            default:
                break;
        }
        return message;
    }

    /**
     * Only init and the three-argument cardsChanged are no-ops here. The one-argument cardsChanged
     * and secondCardsChanged delegate to that override, so card updates do nothing.
     */
    public static class Null extends HandStrengthController {
        @Override
        public void init(AppCompatActivity activity, ScreenOrientation orientation) {}

        @Override
        public void cardsChanged(HandStrengthData handStrengthData, boolean isFirstHs) { }
    }
}
