/*
 * Mutable per-table state for one entry of the recent-tables strip: flags for active, my turn,
 * sit-out, fold and add-on, the table name, an optional card list, and the table id. The fields
 * have no validation or defaults beyond Java's, so each field stays false, 0 or null until it is
 * set.
 */
package com.melsaro.mobilepoker.ui.recentTableBar;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;

import java.util.List;

public class RecentTablesData {
    private boolean isActive;
    private boolean isMyTurn;
    private boolean isSitOut;
    private boolean isFold;
    private String tableName;
    /**
     * May be null; the controller treats null and empty alike as having no cards and shows the
     * table name instead.
     */
    private List<CardData> cardDatas;
    /**
     * The id put into the LocalSwitchTableRequest when this entry is tapped or chosen as the next
     * or previous table.
     */
    private int tableId;
    private boolean isAddOnActive;

    public List<CardData> getCardDatas() {
        return cardDatas;
    }

    public void setCardDatas(List<CardData> cardDatas) {
        this.cardDatas = cardDatas;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }


    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isMyTurn() {
        return isMyTurn;
    }

    public void setMyTurn(boolean myTurn) {
        isMyTurn = myTurn;
    }

    public boolean isFold() {
        return isFold;
    }

    public void setFold(boolean fold) {
        isFold = fold;
    }

    public boolean isSitOut() {
        return isSitOut;
    }

    public void setSitOut(boolean isSitOut) {
        this.isSitOut = isSitOut;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    public boolean isAddOnActive() {
        return isAddOnActive;
    }

    public void setAddOnActive(boolean addOnActive) {
        isAddOnActive = addOnActive;
    }
}
