/*
 * Runs a tournament information popup for a poker table. init inflates the popup and must run
 * first, because most later calls use popupWindow or stockActivity without a null check.
 * setButtonsVisibilityAndListener picks the trigger buttons, which subclasses show or hide, and
 * wires the details button to send a local request. updateData and updateMyData fill the popup
 * from tournament summaries and the player's data, and restart two shared countdowns to the next
 * break and blind increase. The Null subclass keeps init and the listener wiring but turns the
 * display and update methods into no-ops.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.Group;

import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTableDetailsRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.PrizesData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.dialogs.mix_table.MixTableDetailsDialog;
import com.melsaro.mobilepoker.ui.lobby.filters.Filters;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.table.data.TableType;
import com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go.Multiplier;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.FormattingUtil;
import com.melsaro.mobilepoker.util.TournamentUtil;

import java.util.List;

public abstract class TableAdditionalInfoViewController {

    protected PopupWindow popupWindow;
    protected StockActivity stockActivity;
    /**
     * Holds the running break countdown so that the next setTimers call can cancel it; otherwise
     * two timers would write into the same text view.
     */
    private CountDownTimer breakTimer;
    private CountDownTimer blindTimer;
    /**
     * Text shown when a countdown ends; it is read once in init.
     */
    private String nextHandString;

    /**
     * Sentinel for myId meaning no player is known; getMyPosition then reports not playing.
     */
    public static final int MY_ID_UNKNOWN = -1;
    /**
     * Rank returned when the player is absent; updateData shows the short "not available" string
     * for it.
     */
    private static final int MY_POSITION_NOT_PLAYING = -1;

    /**
     * Inflates with a null parent, so the popup sizes itself through WRAP_CONTENT; it is
     * non-focusable so it does not take focus from the table screen.
     */
    public void init(StockActivity stockActivity) {
        this.stockActivity = stockActivity;
        View popUpDetailsContainer = LayoutInflater.from(stockActivity).inflate(com.melsaro.mobilepoker.R.layout.tournament_info_pop_up_layout, null);
        popupWindow = new PopupWindow(popUpDetailsContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(false);
        nextHandString = stockActivity.getString(com.melsaro.mobilepoker.R.string.next_hand);
    }

    /**
     * Each call replaces the previous click listener; the click sends a
     * LocalOpenTableDetailsRequest through the activity instead of opening a screen here.
     */
    public void setButtonListener(int tournamentId, int tableId, TableType tableType) {
        if (popupWindow.getContentView() != null) {
            popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.moreDetailsButton).setOnClickListener(v -> {
                LocalOpenTableDetailsRequest request = LocalOpenTableDetailsRequest.create(tournamentId, tableType);
                stockActivity.sendLocalMessage(request);
            });
        }
    }

    /**
     * Opens MixTableDetailsDialog for the given table id with the second bundle flag false;
     * subclasses call it.
     */
    protected void displayRingDetails(int tableId) {
        stockActivity.showPokerDialog(MixTableDetailsDialog.class, MixTableDetailsDialog.makeBundle(tableId, false));
    }

    public abstract void showButtons(boolean threeButtonsMode);

    public abstract void hideButtons();

    /**
     * A tournament that is not a mix table calls showButtons(true), and any mix table calls
     * showButtons(false); for any other table the popup is dismissed first so it is not left open,
     * and then the buttons are hidden.
     */
    public void setButtonsVisibilityAndListener(TableData tableData) {
        boolean isMixTable = tableData.getTableSummariesData().getVariant() == Filters.FILTER_VARIANT_MIX_TABLE;
        if (tableData.isTournament() || isMixTable) {
            showButtons(!isMixTable);
            TableType tableType = TableType.getByValue(tableData.getTableSummariesData().getType());
            setButtonListener(tableData.getTableInformation().getIdTournament(), tableData.getTableSummariesData().getId(), tableType);
        } else {
            dismissTourneyDialog();
            hideButtons();
        }
    }

    /**
     * Does nothing when the popup has no content view. Prize, player count and position are
     * written only when tournament information data is present; otherwise those views keep their
     * earlier values.
     */
    public void updateData(TournamentSummaries tournamentSummaries, int myId, CurrencyData currencyData) {
        if (popupWindow.getContentView() != null) {
            PokerTextView name = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.tournamentNameTextView);
            PokerTextView position = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.yourPositionTextView);
            PokerTextView players = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.playersPlayingTextView);
            PokerTextView blindIncrease = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.blindIncreaseTextView);
            PokerTextView breakIn = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.breakInTextView);
            PokerTextView firstPrize = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.firstPrizeTextView);
            PokerTextView prizeMultiplier = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.prizeMultiplierTextView);
            Group prizeMultiplierGroup = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.prizeMultiplierGroup);
            Group firstPrizeGroup = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.firstPrizeGroup);

            name.setText(tournamentSummaries.getName());

            // The multiplier row appears only for Spin & Go summaries and is hidden for every
            // other type.
            if (tournamentSummaries.getType() == TableType.SPIN_N_GO.getValue()) {
                AndroidUtil.showView(prizeMultiplierGroup);
                prizeMultiplier.setText(new Multiplier(tournamentSummaries.getSpinNGoMultiplier()).toString());
            } else {
                AndroidUtil.hideView(prizeMultiplierGroup);
            }

            // Called on every update, so each new summary restarts both countdowns from its own
            // timestamps.
            setTimers(tournamentSummaries, blindIncrease, breakIn);

            if (tournamentSummaries.getTournamentInformationData() != null) {
                List<PrizesData> prizesDatas = tournamentSummaries.getTournamentInformationData().getPrizesDatas();
                PrizesData firstSizesData = null;
                // The first entry of the prize list is taken as the first prize; a null or empty
                // list, or an entry without chips, hides the row.
                if (prizesDatas != null && prizesDatas.size() > 0) {
                    firstSizesData = prizesDatas.get(0);
                }

                if (firstSizesData != null && firstSizesData.getChips() != null) {
                    firstPrize.setText(currencyData.getUserFriendlyValue(firstSizesData.getChips().getAmount(), true));
                    AndroidUtil.showView(firstPrizeGroup);
                } else {
                    AndroidUtil.hideView(firstPrizeGroup);
                }

                final int nbPlayersActive = tournamentSummaries.getNbPlayersActive();
                final int myPosition = getMyPosition(tournamentSummaries.getTournamentInformationData().getPlayerDatas(), myId);
                // Shows active players over the size of the player list, e.g. 7 active among 9
                // entries gives "7/9".
                players.setText(nbPlayersActive + "/" + tournamentSummaries.getTournamentInformationData().getPlayerDatas().size());
                if (myPosition == MY_POSITION_NOT_PLAYING) {
                    position.setText(position.getContext().getString(com.melsaro.mobilepoker.R.string.not_available_short));
                } else {
                    position.setText(FormattingUtil.formatOrderNumber(myPosition));
                }
            }

        }
    }

    /**
     * The durations are the timestamps minus the current time in ms. A timestamp already in the
     * past gives a zero or negative duration, and CountDownTimer.start then calls onFinish at
     * once, so the next-hand text appears immediately.
     */
    private void setTimers(TournamentSummaries tournamentSummaries, PokerTextView blindIncreaseTextView, PokerTextView breakInTextView) {
        final long breakTimeDifference = tournamentSummaries.getBreakTimestamp() - System.currentTimeMillis();
        final long blindIncreaseTimeDifference = tournamentSummaries.getBlindIncreaseTimestamp() - System.currentTimeMillis();

        // Stops the old countdowns before any new ones exist, including in the zero-player branch
        // below.
        if (breakTimer != null) {
            breakTimer.cancel();
        }
        if (blindTimer != null) {
            blindTimer.cancel();
        }

        // With no active players both labels show "/", and no timers run after the cancellation
        // above.
        if (tournamentSummaries.getNbPlayersActive() == 0) {
            breakInTextView.setText("/");
            blindIncreaseTextView.setText("/");
        } else {
            // Ticks every 1000 ms and formats the remaining ms with
            // TournamentUtil.printDifference.
            breakTimer = new CountDownTimer(breakTimeDifference, 1000L) {
                @Override
                public void onTick(long l) {
                    breakInTextView.setText(TournamentUtil.printDifference(l, false));
                }

                @Override
                public void onFinish() {
                    breakInTextView.setText(nextHandString);
                }
            };

            breakTimer.start();

            blindTimer = new CountDownTimer(blindIncreaseTimeDifference, 1000L) {
                @Override
                public void onTick(long l) {
                    blindIncreaseTextView.setText(TournamentUtil.printDifference(l, false));
                }

                @Override
                public void onFinish() {
                    blindIncreaseTextView.setText(nextHandString);
                }
            };

            blindTimer.start();
        }
    }

    /**
     * Ranks by chips: the position is 1 plus the number of non-null players holding strictly more
     * chips, so ties share a rank. For example, with stacks 800, 800, 500 and 300 and own stack
     * 500, two players are ahead, giving 3. If myId matches several entries, the last match's
     * chips are used.
     */
    private int getMyPosition(List<TournamentInformationData.Players> players, int myId) {
        if (myId == MY_ID_UNKNOWN) {
            return MY_POSITION_NOT_PLAYING;
        }
        boolean isPlaying = false;
        int myNbChips = 0;
        for (TournamentInformationData.Players player : players) {
            if (player != null && player.getIdPlayer() == myId) {
                isPlaying = true;
                myNbChips = player.getNbChips();
            }
        }

        if (!isPlaying) {
            return MY_POSITION_NOT_PLAYING;
        }

        int position = 1;

        for (TournamentInformationData.Players otherPlayer : players) {
            if (otherPlayer != null && otherPlayer.getNbChips() > myNbChips){
                position++;
            }
        }

        return position;
    }

    /**
     * Skips showing while the activity is finishing, so no popup window is attached to a screen
     * being torn down.
     */
    protected void displayTourneyDialog(View view) {
        if (!stockActivity.isFinishing()) {
            popupWindow.showAsDropDown(view);
        }
    }

    /**
     * The null check allows dismissal even before init has run.
     */
    public void dismissTourneyDialog() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    /**
     * Rebuys left are the limit minus the rebuys already used, e.g. limit 3 and 1 used shows "2";
     * a limit of 0 or less hides the row.
     */
    public void updateMyData(PlayerData playerData, TournamentSummaries tournamentSummaries) {
        if (popupWindow.getContentView() != null) {
            PokerTextView rebuysLeftTextView = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.rebuysLeftTextView);
            Group rebuysGroup = popupWindow.getContentView().findViewById(com.melsaro.mobilepoker.R.id.rebuysGroup);

            if (tournamentSummaries.getReBuyNbLimit() > 0) {
                AndroidUtil.showView(rebuysGroup);
                rebuysLeftTextView.setText(String.valueOf(tournamentSummaries.getReBuyNbLimit() - playerData.getNbRebuy()));
            } else {
                AndroidUtil.hideView(rebuysGroup);
            }

        }
    }

    /**
     * Popup setup still runs through super, but buttons and popup contents are never touched.
     */
    public static class Null extends TableAdditionalInfoViewController {
        @Override
        public void init(StockActivity stockActivity) {
            super.init(stockActivity);
        }

        @Override
        public void setButtonListener(int tournamentId, int tableId, TableType tableType) {
            super.setButtonListener(tournamentId, tableId, tableType);
        }

        @Override
        public void showButtons(boolean threeButtonsMode) {

        }

        @Override
        public void hideButtons() {

        }

        @Override
        public void setButtonsVisibilityAndListener(TableData tableData) {

        }

        @Override
        public void updateData(TournamentSummaries tournamentSummaries, int myId, CurrencyData currencyData) {

        }

        @Override
        public void updateMyData(PlayerData playerData, TournamentSummaries tournamentSummaries) {

        }
    }
}
