/*
 * Reacts to the server asking the player to rebuy by warning when the rebuy cannot be afforded.
 * The request is silently dropped for an unknown table, a table that is not a tournament, or a
 * table where the signed-in member has no seat. Affordability comes from TournamentUtil.canRebuy,
 * which is given the tournament summaries and the player's money.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.AskPlayerRebuyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class AutoConsumeController extends DefaultController<AutoConsumeCallback> {
    private final PokerData pokerData;

    public AutoConsumeController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    @Override
    protected void askPlayerReBuyData(final AskPlayerRebuyData data) {
        final TableData tableData = pokerData.getTableData(data.getIdTable());

        if (tableData == null) {
            return;
        }

        if (!tableData.isTournament()) {
            return;
        }

        final PlayerData player = tableData.getPlayer(pokerData.getMemberProfile().getId());
        if (player == null) {
            return;
        }

        final TournamentSummaries tableSummariesData = (TournamentSummaries) tableData.getTableSummariesData();
        final boolean noEnoughMoneyForTournamentAddOn = !TournamentUtil.canRebuy(tableSummariesData, player.getMoney(), player);
        // The warning needs both stored rebuy data on the table and a failed affordability check;
        // if either is missing, nothing is dispatched.
        if (tableData.getPlayerRebuyData() != null && noEnoughMoneyForTournamentAddOn) {
            dispatchData(AutoConsumeCallback::onNoEnoughMoneyForTournamentAddOn);
        }
    }
}
