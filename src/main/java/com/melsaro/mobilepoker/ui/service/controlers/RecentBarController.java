/*
 * Keeps the recent-tables bar current by re-sending PokerData's recent tables list after each of
 * seven events: fold, turn change, table info, table switch, tournament info, end of hand and
 * add-on prompt. Every handler ignores its argument. The event only acts as a trigger, and the bar
 * is rebuilt from shared state.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerAddOnData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.EndOfHandData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.service.data.PokerData;

public class RecentBarController extends DefaultController<RecentTableBarCallback> {

    /**
     * Source of the recent tables list; the controller holds no state of its own.
     */
    private final PokerData pokerData;

    public RecentBarController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void handleFold(PlayerBidActionData playerBidActionData) {
        updateRecentBar();
    }

    @Override
    protected void handlePlayerTurnChange(PlayerTurnChangeData playerTurnChangeData) {
        updateRecentBar();
    }

    @Override
    protected void handleTableInfo(TableInformationData data) {
        updateRecentBar();
    }

    @Override
    protected void handleSwitchTable(int id) {
        updateRecentBar();
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        updateRecentBar();
    }

    @Override
    protected void handleEndOfHand(EndOfHandData endOfHandData) {
        updateRecentBar();
    }

    @Override
    protected void handleAskPlayerAddOnData(AskPlayerAddOnData askPlayerAddOnData) {
        updateRecentBar();
    }

    /**
     * The list is fetched inside the lambda, so the bar gets whatever PokerData holds when the
     * callback runs, not a snapshot taken when the event arrived.
     */
    private void updateRecentBar() {
        dispatchData(callback -> callback.updateRecentBar(pokerData.getRecentTablesList()));
    }
}
