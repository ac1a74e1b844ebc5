/*
 * Builds an emoticon count for one table from a generic server message. getInstance packs the
 * count, the table id and an extra-emoticon flag into one Serializable holder.
 */
package com.melsaro.mobilepoker.communication.server.messages.serverMessage.data;

import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;

import java.io.Serializable;

public class EmoticonCountData implements Serializable {

    private int count;
    private int tableId;
    private boolean canSendExtraEmoticon;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getTableId() {
        return tableId;
    }

    public void setTableId(int tableId) {
        this.tableId = tableId;
    }

    /**
     * Private, so only getInstance can set the flag; callers read it through canSendExtraEmoticon.
     */
    private void setCanSendExtra( boolean value ){
        this.canSendExtraEmoticon = value;
    }
    public boolean canSendExtraEmoticon(){
        return canSendExtraEmoticon;
    }

    public static EmoticonCountData getInstance(ServerMessageData sMsgData){
        EmoticonCountData emoticonCountData = new EmoticonCountData();
        emoticonCountData.setCount( (int) sMsgData.getValue());
        emoticonCountData.setTableId(sMsgData.getIdTable());
        // The flag is true only when value2 is exactly 1; 0, 2 or any other number gives false.
        emoticonCountData.setCanSendExtra(sMsgData.getValue2() == 1);
        return emoticonCountData;
    }
}
