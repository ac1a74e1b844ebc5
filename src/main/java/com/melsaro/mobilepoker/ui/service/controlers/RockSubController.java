/*
 * Applies rock and pot-donation server data directly to the table and player objects held in
 * PokerData. It is not a DefaultController, dispatches nothing and notifies no listener itself; it
 * only changes shared state that other code later reads.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBidActionData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PotDonationData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.RockPlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.TableInformationData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class RockSubController {

    private final PokerData pokerData;

    public RockSubController(PokerData pokerData) {
        this.pokerData = pokerData;
    }

    public void handleRockPlayer(RockPlayerData rockPlayerData) {
        TableData tableData = pokerData.getTableData(rockPlayerData.getTableId());

        // Needs both the table and its table information, because the player list lives in the
        // information object.
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }

        final TableInformationData tableInformationData = tableData.getTableInformation();
        // The player whose id matches is marked rock and every other non-null entry is cleared. If
        // the id matches no one, all flags end up false. Null entries are skipped.
        for (PlayerData p : tableInformationData.getPlayers()) {
            if (p == null) {
                continue;
            }
            if (p.getId() == rockPlayerData.getPlayerId()) {
                p.setRock(true);
            } else {
                p.setRock(false);
            }
        }
    }

    public void handlePotDonation(PotDonationData potDonationData) {
        TableData tableData = pokerData.getTableData(potDonationData.getTableId());

        // Table information is required even though only the table itself is updated.
        if (tableData == null || tableData.getTableInformation() == null) {
            return;
        }

        tableData.setPotDonation(potDonationData.getValue());
    }

    public void handleBidRock(PlayerBidActionData playerBidActionData) {
        PlayerData player = pokerData.getPlayer(playerBidActionData.getTableId(), playerBidActionData.getPlayerId());
        if (player == null) {
            return;
        }
        // Bid and balance are overwritten with the message values, not added to the existing ones.
        player.setMoneyBid(playerBidActionData.getMoneyBet());
        player.setMoney(playerBidActionData.getPlayerBalance());
    }
}
