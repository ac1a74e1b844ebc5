/*
 * Turns one game-history entry into styled text for display. A LogEvent pairs an EventType with an
 * EventSubject, plus optional extra text and a list of cards. getTextRepresentation joins the
 * subject name, a localized verb from getVerb and the extra text. It then colors the subject with
 * its EventSubject color and appends each card as an inline image. The constructors chain, so each
 * longer form reuses the shorter one, and nothing changes the fields afterwards.
 */
package com.melsaro.mobilepoker.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import androidx.core.content.res.ResourcesCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.table.customViews.CardView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class LogEvent {
    /**
     * getVerb turns this into the verb; NEW_HAND has no case there and produces an empty verb.
     */
    private final LogEvent.EventType eventType;
    private final EventSubject subject;

    /**
     * Null means no card images are appended; the same holds for additionalInfo, where null means
     * nothing follows the verb.
     */
    private List<CardData> cards;
    private String additionalInfo;

    public LogEvent(EventType eventType, EventSubject subject) {
        this.eventType = eventType;
        this.subject = subject;
    }

    public LogEvent(EventType eventType, EventSubject subject, String additionalInfo) {
        this(eventType, subject);
        this.additionalInfo = additionalInfo;
    }

    public LogEvent(LogEvent.EventType eventType, EventSubject subject, String additionalInfo, List<CardData> cards) {
        this(eventType, subject, additionalInfo);
        this.cards = cards;
    }

    /**
     * The result reads subject, space, verb, space, the optional info, then " x" for each card.
     * Only the subject's characters are colored.
     */
    public CharSequence getTextRepresentation(Context context) {
        String verb = getVerb(context);

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // The subject needs a resource or a name; otherwise this is null and the length call below
        // throws.
        String subjectString = subject.getSubjectNameString(context);
        stringBuilder.append(subjectString).append(" ").append(verb).append(" ");
        if (additionalInfo != null) stringBuilder.append(additionalInfo);
        // Everything appended later lands after the spaces, past the span's end, so the verb, the
        // info and the cards keep the default color.
        stringBuilder.setSpan(new ForegroundColorSpan(getSubjectColor(context)), 0, subjectString.length(),
                Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        if (cards != null) {
            for (int i = 0; i < cards.size(); i++) {
                Drawable drawable;

                // Each card's number and suit select a history card drawable through CardView.
                int drawableId = CardView.getHistoryCardDrawableId(cards.get(i).getNumber(), cards.get(i).getSuit());
                // On Android N and later the vector drawable is loaded through ResourcesCompat;
                // below that it is inflated with VectorDrawableCompat.
                if (AndroidUtil.isAtLeastN()) {
                    drawable = ResourcesCompat.getDrawable(context.getResources(), drawableId, context.getTheme());
                } else {
                    drawable = VectorDrawableCompat.create(context.getResources(), drawableId, context.getTheme());
                }
                // An ImageSpan draws its drawable within the drawable's bounds, so they are set to
                // the intrinsic size; unset bounds would draw nothing.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                // Each card adds a space and a placeholder character, and the span covers only
                // that last character. Two cards therefore add " x x", with a card image drawn in
                // place of each x.
                stringBuilder.append(" x");
                stringBuilder.setSpan(span, stringBuilder.length() - 1, stringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

        return stringBuilder;
    }

    /**
     * Maps each event type to a localized verb string. NEW_HAND is the one type without a case and
     * keeps the empty default. A null eventType makes the switch throw NullPointerException.
     */
    private String getVerb(Context context) {
        String verb = "";
        switch (eventType) {
            case BID_CALL:
                verb = context.getString(R.string.history_verb_called);
                break;
            case BID_RAISE:
                verb = context.getString(R.string.history_verb_raised);
                break;
            case BID_CHECK:
                verb = context.getString(R.string.history_verb_checked);
                break;
            case BID_ROCK:
                verb = context.getString(R.string.history_verb_bid_rock);
                break;
            case BID_STRADDLE:
                verb = context.getString(R.string.history_verb_bid_straddle);
                break;
            case BID_BET:
                verb = context.getString(R.string.history_verb_bet);
                break;
            case BID_ALL_IN:
                verb = context.getString(R.string.history_verb_went_all_in);
                break;
            case FOLD:
                verb = context.getString(R.string.history_verb_folded);
                break;
            case HAND_START:
                verb = context.getString(R.string.history_verb_hand_started);
                break;
            case HAND_END:
                verb = context.getString(R.string.history_verb_hand_ended);
                break;
            case PLAYER_JOIN:
                verb = context.getString(R.string.history_verb_joined);
                break;
            case PLAYER_LEAVE:
                verb = context.getString(R.string.history_verb_left);
                break;
            case PLAYER_BUY_CHIPS:
                verb = context.getString(R.string.history_verb_bought_chips);
                break;
            case PLAYER_WON:
                verb = context.getString(R.string.history_verb_player_won);
                break;
            case PLAYER_ROCK:
                verb = context.getString(R.string.history_verb_player_rock);
                break;
            case POT_DONATION:
                verb = context.getString(R.string.history_verb_pot_donation);
                break;
            case PLAYER_REVEAL_CARDS:
                verb = context.getString(R.string.history_verb_revealed_cards);
                break;
            case PLAYER_REPLACE_CARDS:
                verb = context.getString(R.string.history_verb_replaced_cards);
                break;
            case GAME_STATUS_CHANGED_FLOP:
                verb = context.getString(R.string.history_verb_dealt_flop);
                break;
            case GAME_STATUS_CHANGED_TURN:
                verb = context.getString(R.string.history_verb_dealt_turn);
                break;
            case GAME_STATUS_CHANGED_RIVER:
                verb = context.getString(R.string.history_verb_dealt_river);
                break;
            case GAME_STATUS_ROUND_STARTED:
                verb = context.getString(R.string.history_verb_round_started);
                break;
            case TOURNAMENT_PLAYER_FINISHED:
                verb = context.getString(R.string.history_verb_player_finished);
                break;
            case TOURNAMENT_BLIND_CHANGED:
                verb = context.getString(R.string.history_verb_blind_changed);
                break;
            case RING_BOUNTY_COLLECTED:
                verb = context.getString(R.string.history_verb_bounty_collected);
                break;
            case RING_BOUNTY_AWARDED:
                verb = context.getString(R.string.history_verb_bounty_awarded);
                break;
            case RABBIT_HUNTING_STARTED:
                verb = context.getString(R.string.history_verb_rabbit_hunting_started);
                break;
            case TIP_TO_STRIP_DEALER_CHANGED:
                verb = context.getString(R.string.history_verb_tip_2_strip_dealer_changed);
                break;
            case TIP_TO_STRIP_DEALER_UPGRADED:
                verb = context.getString(R.string.history_verb_tip_2_strip_dealer_upgraded);
                break;
            case RUN_2_TIMES_FIRST_SERIES:
                verb = context.getString(R.string.history_verb_run_2_times_first_series);
                break;
            case RUN_2_TIMES_SECOND_SERIES:
                verb = context.getString(R.string.history_verb_run_2_times_second_series);
                break;
        }
        return verb;
    }

    /**
     * ForegroundColorSpan needs a color value rather than a resource id, so the subject's color
     * resource is resolved through the context's resources.
     */
    private int getSubjectColor(Context context) {
        return context.getResources().getColor(subject.getColor());
    }

    public enum EventType {
        BID_CALL,
        BID_RAISE,
        BID_CHECK,
        BID_ROCK,
        BID_BET,
        BID_ALL_IN,
        BID_STRADDLE,
        PLAYER_ROCK,
        POT_DONATION,
        FOLD,
        PLAYER_JOIN,
        PLAYER_LEAVE,
        PLAYER_BUY_CHIPS,
        PLAYER_WON,
        PLAYER_REPLACE_CARDS,
        HAND_START,
        HAND_END,
        NEW_HAND,
        PLAYER_REVEAL_CARDS,
        GAME_STATUS_CHANGED_FLOP,
        GAME_STATUS_CHANGED_TURN,
        GAME_STATUS_CHANGED_RIVER,
        GAME_STATUS_ROUND_STARTED,
        TOURNAMENT_BLIND_CHANGED,
        TOURNAMENT_PLAYER_FINISHED,
        RING_BOUNTY_COLLECTED,
        RING_BOUNTY_AWARDED,
        RABBIT_HUNTING_STARTED,
        TIP_TO_STRIP_DEALER_CHANGED,
        TIP_TO_STRIP_DEALER_UPGRADED,
        RUN_2_TIMES_FIRST_SERIES,
        RUN_2_TIMES_SECOND_SERIES
    }
}
