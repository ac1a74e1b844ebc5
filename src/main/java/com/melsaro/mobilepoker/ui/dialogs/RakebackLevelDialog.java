/*
 * Shows the player's rakeback standing for the default currency: current rank, rake paid, rakeback
 * earned, reward percentage and, below the top level, progress toward the next level.
 * onDialogViewCreated binds the views to fields. Once the game service connects,
 * onGameServiceConnected pulls the level status and level structures from the shared PokerData and
 * hands them to updateUI, which fills those fields. Level names and colors come from the
 * currency's list of rakeback levels, indexed by the player's level number.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.TooltipCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PlayerLevelStatusData;
import com.melsaro.mobilepoker.communication.server.messages.data.RakebackLevelStructure;
import com.melsaro.mobilepoker.communication.server.messages.enums.RakebackLevel;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.FormattingUtil;

import java.util.List;

public class RakebackLevelDialog extends StockAlertDialogFragment {

    /**
     * View fields bound in onDialogViewCreated and written by updateUI, which relies on them being
     * bound first.
     */
    private PokerTextView currentRankTextView;
    private PokerTextView rakePaidTextView;
    private PokerTextView rakebackEarnedTextView;
    private PokerTextView rakebackLevelTextView;
    private PokerTextView currentRakebackLevelTextView;
    private PokerTextView nextRakebackLevelTextView;
    private PokerTextView nextRakebackLevelCurrencyTextView;
    private PokerTextView percentageProgressTextView;
    private ProgressBar rakeProgressBar;
    private View progressContainer;

    @Override
    public void onGameServiceConnected(PokerData pokerData) {
        super.onGameServiceConnected(pokerData);

        PlayerLevelStatusData playerLevelStatus = pokerData.getPlayerLevelStatusForCurrency(pokerData.getDefaultCurrency().getId());
        updateUI(playerLevelStatus, pokerData.getDefaultCurrency(), pokerData.getRakebackLevelStructures());
    }

    /**
     * Requires a non-null structure list; an empty list, or no structure for the currency, leaves
     * rakebackLevels null and ends in the not-available message.
     */
    private void updateUI(PlayerLevelStatusData playerLevelStatus, CurrencyData currency, List<RakebackLevelStructure> rakebackLevelStructures) {

        List<RakebackLevel> rakebackLevels = null;
        // Takes the first structure whose currency id matches; later matches are ignored.
        for (RakebackLevelStructure rakebackLevelStructure: rakebackLevelStructures) {
            if (rakebackLevelStructure.getCurrency() == currency.getId()) {
                rakebackLevels = rakebackLevelStructure.getRakebackLevelList();
                break;
            }
        }

        // A missing status, no level list or a detached fragment all lead to the not-available
        // text; getContext is checked because the level colors and format strings need it.
        if (playerLevelStatus != null && rakebackLevels != null && getContext() != null) {

            // List position is taken to equal the level number, so status level 2 reads the third
            // entry.
            RakebackLevel currentRakebackLevel = rakebackLevels.get(playerLevelStatus.getLevel());
            currentRankTextView.setText(currentRakebackLevel.getName());
            currentRankTextView.setTextColor(currentRakebackLevel.getColor(getContext()));

            String rakebackEarnedValue = currency.getUserFriendlyValue(playerLevelStatus.getTotalRakebackEarned(), true);
            rakebackEarnedTextView.setText(rakebackEarnedValue);

            String rakePaidValue = currency.getUserFriendlyValue(playerLevelStatus.getRakebackPaidAmount(), true);
            rakePaidTextView.setText(rakePaidValue);

            // The int cast drops the fraction, so a 12.7 reward percentage is formatted as 12.
            String rakebackLevelValue = getContext().getString(R.string.number_with_percent, (int)playerLevelStatus.getRewardPercentage());
            rakebackLevelTextView.setText(rakebackLevelValue);

            // The last entry has no next level, so the progress block is hidden; for a list of 4
            // levels that is level 3.
            if (currentRakebackLevel.getLevel() == rakebackLevels.size() - 1) {
                progressContainer.setVisibility(View.GONE);
            } else {
                // The next level is the following list entry; its name and color label the target
                // amount and title.
                RakebackLevel nextRakebackLevel = rakebackLevels.get(playerLevelStatus.getLevel() + 1);
                // Unlike the current reward, the next-level percentage keeps FormattingUtil's
                // formatting instead of an int cast.
                String percentageReward = FormattingUtil.getFormattedValue((playerLevelStatus.getRewardPercentageNextLevel()));

                progressContainer.setVisibility(View.VISIBLE);
                String currentRakebackLevelValue = currency.getUserFriendlyValue(playerLevelStatus.getCurrentLevelAmount(), true);
                currentRakebackLevelTextView.setText(currentRakebackLevelValue);
                rakeProgressBar.setProgress(playerLevelStatus.getProgress());
                String nextRakebackLevelTextString =
                        getContext().getString(R.string.rakeback_level_with_percentage_one_row, nextRakebackLevel.getName(), percentageReward);

                String nextRakebackLevelAmount = currency.getUserFriendlyValue(playerLevelStatus.getNextLevelAmount(), true);
                nextRakebackLevelCurrencyTextView.setText(nextRakebackLevelAmount);
                nextRakebackLevelCurrencyTextView.setTextColor(nextRakebackLevel.getColor(getContext()));

                nextRakebackLevelTextView.setText(nextRakebackLevelTextString);
                nextRakebackLevelTextView.setTextColor(nextRakebackLevel.getColor(getContext()));

                // The same progress percentage text is shown beside the bar and as its tooltip.
                String percentageProgressTextValue = getContext().getString(R.string.number_with_percent, playerLevelStatus.getProgress());
                percentageProgressTextView.setText(percentageProgressTextValue);
                TooltipCompat.setTooltipText(rakeProgressBar, getContext().getString(R.string.number_with_percent, playerLevelStatus.getProgress()));
            }

        } else {
            // Only the rank view changes here; the other views keep whatever they already held.
            currentRankTextView.setText(R.string.data_not_available_for_currency);
        }
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        currentRankTextView = view.findViewById(R.id.currentRankTextView);
        rakePaidTextView = view.findViewById(R.id.rakePaidTextView);
        rakebackEarnedTextView = view.findViewById(R.id.rakebackEarnedTextView);
        rakebackLevelTextView = view.findViewById(R.id.rakebackLevelTextView);
        currentRakebackLevelTextView = view.findViewById(R.id.currentRakebackLevelTextView);
        nextRakebackLevelTextView = view.findViewById(R.id.nextRakebackLevelTextView);
        nextRakebackLevelCurrencyTextView = view.findViewById(R.id.nextRakebackLevelCurrencyTextView);
        percentageProgressTextView = view.findViewById(R.id.percentageProgressTextView);
        rakeProgressBar = view.findViewById(R.id.rakeProgressBar);
        progressContainer = view.findViewById(R.id.progress_container);

        PokerTextView howItWorksTextView = view.findViewById(R.id.howItWorksTextView);

        ImageView close = view.findViewById(R.id.cancel);
        close.setOnClickListener(v -> dismiss());

        return builder.create();
    }

    @Override
    protected int getLayout() {
        return R.layout.rakeback_level_dialog_layout;
    }
}
