/*
 * A payload that pairs a PlayerData and a table id with a showCards flag. All three are set once
 * in the constructor and read through getters.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

public class LocalPlayerShowFoldedCardsData extends BaseObject implements Serializable{

    /**
     * The PlayerData reference is kept rather than copied, so later changes to that object show
     * through getPlayerData.
     */
    private PlayerData playerData;
    private boolean showCards;
    private int tableId;

    public LocalPlayerShowFoldedCardsData(PlayerData playerData, boolean showCards, int tableId) {
        this.playerData = playerData;
        this.showCards = showCards;
        this.tableId = tableId;
    }

    public PlayerData getPlayerData() {
        return playerData;
    }

    public boolean isShowCards() {
        return showCards;
    }

    public int getTableId() {
        return tableId;
    }
}
