/*
 * Carries a rebuy prompt for a list of players at one table. The pause length from the message
 * becomes an absolute end time, so the remaining minutes are recomputed on each read.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class AskPlayerRebuyData implements Serializable {
    private List<Long> playerIdList;
    private int idTable;
    private long pauseEndTimestamp;

    public List<Long> getPlayerIdList() {
        return playerIdList;
    }

    public void setPlayerIdList(List<Long> playerIdList) {
        this.playerIdList = playerIdList;
    }

    /**
     * Returns the minutes left until pauseEndTimestamp, truncated by integer division. For
     * example, 150,000 ms left gives 2, and an end time now or in the past gives 0.
     */
    public long getPauseDuration() {
        Date date = new Date();
        if (pauseEndTimestamp > date.getTime()) {
            return ((pauseEndTimestamp - date.getTime()) / 60 / 1000);
        }
        return 0;
    }

    public int getIdTable() {
        return idTable;
    }

    public void setIdTable(int idTable) {
        this.idTable = idTable;
    }

    public void setPauseEndTimestamp(long pauseEndTimestamp) {
        this.pauseEndTimestamp = pauseEndTimestamp;
    }

    public static AskPlayerRebuyData getInstance(ServerMessageData data) {
        AskPlayerRebuyData result = new AskPlayerRebuyData();
        result.setPlayerIdList(data.getValues());
        result.setIdTable(data.getIdTable());
        // value2 is multiplied by 60,000, so it is taken as minutes. The end time is fixed when
        // the message is parsed, so any delay before display uses up part of the pause.
        result.setPauseEndTimestamp(new Date().getTime() + data.getValue2() * 60 * 1000);
        return result;
    }
}
