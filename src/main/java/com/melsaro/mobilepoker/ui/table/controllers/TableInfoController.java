/*
 * Keeps the table header labels (name, variant, blinds and ante, limit, jackpot) in step with
 * TableData, and on mixed-game tables briefly shows a banner naming the variant that has just
 * started. init caches the views and must run first. updateData rebuilds every label.
 * announceChangingVariant shows the banner and posts its hide on a shared Handler, and resetState
 * clears that handler and ends running animations.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.MixVariantTableData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.PokerUtil;
import com.melsaro.mobilepoker.util.TableAnimationUtil;

public class TableInfoController {
    /**
     * Time of animation display when the variant changes.
     * Duration = {@value} (ms).
     */
    private static final long VARIANT_DURATION_TO_SHOW = 2500;

    /**
     * Time of animation display when we enter a variant.
     * Duration = {@value} (ms).
     */
    public static final int VARIANT_ENTERING_ANIMATION_DURATION = 400;

    /**
     * Time of animation display when we leave a variant.
     * Duration = {@value} (ms).
     */
    public static final int VARIANT_LEAVING_ANIMATION_DURATION = 200;

    /**
     * Hand number inside a rotation that triggers the variant announcement.
     */
    public static final int FIRST_HAND = 1;

    private PokerTextView tableNameTextView;
    private PokerTextView variantTextView;
    private PokerTextView variantChangingTextView;
    private PokerTextView blindsAnteTextView;
    private PokerTextView limitTextView;
    private PokerTextView jackPotTextView;
    private ViewGroup variantChangeContainer;
    private ViewGroup tableContainer;

    /**
     * Created with the no-argument constructor, so it uses the looper of the thread that builds
     * this controller. It is shared so that resetState can drop pending hides.
     */
    Handler handler = new Handler();

    public void init(StockActivity activity) {
        tableNameTextView = activity.findViewById(R.id.tableNameTextView);
        blindsAnteTextView = activity.findViewById(R.id.blindsAnteTextView);
        variantTextView = activity.findViewById(R.id.variantTextView);
        limitTextView = activity.findViewById(R.id.limitTextView);
        jackPotTextView = activity.findViewById(R.id.jackPotTextView);
        variantChangeContainer = activity.findViewById(R.id.variantChangeContainer);
        variantChangingTextView = variantChangeContainer.findViewById(R.id.informationTextView);
        tableContainer = activity.findViewById(R.id.table_activity_container);
    }

    /**
     * Mix tables show name, blinds, variant and limit, and other tables hide them; the jackpot
     * label is left alone.
     */
    public void updateVisibility(boolean isTableMix) {
        tableNameTextView.setVisibility(isTableMix ? View.VISIBLE : View.GONE);
        blindsAnteTextView.setVisibility(isTableMix ? View.VISIBLE : View.GONE);
        variantTextView.setVisibility(isTableMix ? View.VISIBLE : View.GONE);
        limitTextView.setVisibility(isTableMix ? View.VISIBLE : View.GONE);
    }

    /**
     * On a rotating table the variant label gets an index prefix and a hand counter. For example,
     * rotateIndex 1, hand 3 and rotateEvery 5 give "2. <variant> (3/5)". Both parts are skipped
     * when the mix data is missing or either count is zero.
     */
    public void updateData(TableData tableData) {
        tableNameTextView.setText(tableData.getTableSummariesData().getName());
        final int variant = tableData.getVariant();
        final int resIdOfVariant = Filters.getResIdForFilterValue(variant, Filters.VARIANT_ID);
        final StringBuilder builder = new StringBuilder(tableNameTextView.getContext().getString(resIdOfVariant));

        final MixVariantTableData mixVariantTableData = tableData.getMixVariantTableData();

        if (mixVariantTableData != null && mixVariantTableData.getHandNumber() != 0 && mixVariantTableData.getRotateEvery() != 0) {
            builder.insert(0, (mixVariantTableData.getRotateIndex() + 1) + ". ");
            builder.append(" (")
                    .append(mixVariantTableData.getHandNumber())
                    .append("/")
                    .append(mixVariantTableData.getRotateEvery())
                    .append(")");
        }

        variantTextView.setText(builder.toString());

        // The small blind comes from table information when it is non-zero and from the summaries
        // otherwise. Tournaments then replace both blind and ante with the current blind level
        // values.
        long smallBlind;
        long ante;
        if (tableData.getTableInformation() != null && tableData.getTableInformation().getSmallBlind() != 0) {
            smallBlind = tableData.getTableInformation().getSmallBlind();
        } else {
            smallBlind = tableData.getTableSummariesData().getBlind();
        }
        if (tableData.isTournament()) {
            smallBlind = ((TournamentSummaries) tableData.getTableSummariesData()).getBlindLevelData().getSmallBlindAmount();
            ante = ((TournamentSummaries) tableData.getTableSummariesData()).getBlindLevelData().getAnteAmount();
        } else {
            ante = tableData.getTableSummariesData().getAnte();
        }

        // The big blind is shown as twice the small blind, e.g. small blind 50 and ante 10 give
        // "50/100/10" after currency formatting; the ante is appended only when positive.
        String blindsAndAnteString = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(smallBlind) + "/" +
                tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(2 * smallBlind);

        if (ante > 0) {
            blindsAndAnteString = blindsAndAnteString + "/" + tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(ante);
        }

        // A zero small blind hides the label even when updateVisibility made it visible.
        if (smallBlind > 0) {
            AndroidUtil.showView(blindsAnteTextView);
            blindsAnteTextView.setText(blindsAnteTextView.getContext().getString(R.string.blinds_with_amount, blindsAndAnteString));
        } else {
            AndroidUtil.hideView(blindsAnteTextView);
        }
        limitTextView.setText(PokerUtil.getLimitTitle(limitTextView.getContext(), tableData.getTableSummariesData().getLimit()));

        updateJackPot(tableData);
    }

    /**
     * Also callable on its own for jackpot-only updates; the label shows only when table
     * information exists and the prize is positive.
     */
    public void updateJackPot(TableData tableData) {
        if (tableData.getTableInformation() != null && tableData.getTableInformation().getJackPotPrize() > 0) {
            AndroidUtil.showView(jackPotTextView);
            String jackPotNumber = tableData.getCurrencyData().getUserFriendlyValueWitRespectToTournament(tableData.getTableInformation().getJackPotPrize(), true);
            jackPotTextView.setText(jackPotTextView.getContext().getString(R.string.jackpot_with_amount, jackPotNumber));
        } else {
            AndroidUtil.hideView(jackPotTextView);
        }
    }

    /**
     * Returns early unless mix data exists and this is hand 1 of the rotation. The banner enters
     * over 400 ms and, 2500 ms later, leaves over 200 ms. Each call posts its own hide.
     */
    public void announceChangingVariant(TableData tableData) {
        if (tableData.getMixVariantTableData() == null || tableData.getMixVariantTableData().getHandNumber() != FIRST_HAND) {
            return;
        }

        final int resIdOfVariant = Filters.getResIdForFilterValue(tableData.getVariant(), Filters.VARIANT_ID);
        variantChangingTextView.setText(variantChangingTextView.getContext().getString(resIdOfVariant));
        animateVariantVisibility(true);
        handler.postDelayed(() -> animateVariantVisibility(false), VARIANT_DURATION_TO_SHOW);
    }

    private void animateVariantVisibility(boolean visible) {
        final int animationDuration;
        if (visible) {
            animationDuration = VARIANT_ENTERING_ANIMATION_DURATION;
        } else {
            animationDuration = VARIANT_LEAVING_ANIMATION_DURATION;
        }

        TableAnimationUtil.animateInformation(visible, variantChangeContainer, tableContainer, animationDuration);
    }

    /**
     * removeCallbacksAndMessages(null) drops every pending hide on this handler. The banner is
     * then hidden at once and the table animations are ended, so the next announcement starts from
     * a hidden state.
     */
    public void resetState() {
        handler.removeCallbacksAndMessages(null);
        variantChangeContainer.setVisibility(View.GONE);
        TableAnimationUtil.endAnimations(tableContainer);
    }

}
