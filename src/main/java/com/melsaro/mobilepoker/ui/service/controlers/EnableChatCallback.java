/*
 * Receives the table, member profile and chat flag, either to update chat availability or after a
 * table change.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public interface EnableChatCallback extends Callback {
    void enableChat(TableData tableData, MemberProfileMessageData memberProfile, boolean isChatEnabled);

    void onTableChanged(TableData tableData, MemberProfileMessageData memberProfile, boolean isChatEnabled);
}
