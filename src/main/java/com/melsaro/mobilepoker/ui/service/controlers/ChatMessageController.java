/*
 * Decides whether an outgoing emoticon or bubble message may be sent, and processes incoming chat
 * messages for any known table. Both paths share TableData state from PokerData. handleChat sets
 * the emoticon timestamps that handleSendEmoticonMessage later checks as cooldowns. A rejected
 * send reports an error and a wait time to the callbacks; an accepted one goes to the server as a
 * ChatRequest for the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalEmoticonMessageData;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.ChatRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatError;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.websocket.MessageSender;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

public class ChatMessageController extends DefaultController<ChatMessageCallback> {
    private final PokerData pokerData;
    private final MessageSender<MessageRequest> messageSender;

    public ChatMessageController(PokerData pokerData, MessageSender<MessageRequest> messageSender) {
        this.pokerData = pokerData;
        this.messageSender = messageSender;
    }

    /**
     * True only for the table PokerData marks active; other tables still store chat but do not
     * dispatch it.
     */
    private boolean isTableActive(int tableId) {
        return tableId == pokerData.getActiveTableId();
    }

    /**
     * Sends only if there is a free table emoticon or enough balance for the paid kind, and both
     * the global and per-player cooldowns have passed.
     */
    @Override
    protected void handleSendEmoticonMessage(LocalEmoticonMessageData data) {
        TableData activeTableData = pokerData.getActiveTable();
        int globalDelay = pokerData.getSettings().getEmoticonDelayGlobal();
        int normalDelay = pokerData.getSettings().getEmoticonDelayPerPlayer();
        boolean isChargingExtraEmoticon = pokerData.getSettings().isChargeExtraEmoticon();
        int extraEmoticonCost = pokerData.getSettings().getExtraEmoticonCost();
        int extraBubbleCost = pokerData.getSettings().getExtraBubbleCost();
        PlayerBalanceData playerBalance = pokerData.getEmotikenBalance();
        // A missing balance becomes -1, so with any non-negative cost hasEnoughMoney is false and
        // sending relies on free table emoticons.
        long playerMoney = playerBalance == null ? -1 : playerBalance.getValue();

        // Emoticons and bubbles have separate prices; e.g. a balance of 5 with emoticon cost 10
        // and bubble cost 3 passes only for a bubble.
        boolean hasEnoughMoney = data.isEmoticon() ? playerMoney >= extraEmoticonCost : playerMoney >= extraBubbleCost;
        boolean hasTableEmoticon = activeTableData.getEmoticonCount() > 0;
        boolean allowedPerEveryone = canSendEmoticon(activeTableData.getGlobalEmoticonTimestamp(), globalDelay);
        boolean allowedPerPlayer = canSendEmoticon(activeTableData.getMyEmoticonTimestamp(), normalDelay);

        // On rejection exactly one error is dispatched, in this priority: no free emoticons and no
        // money, global wait, per-player wait, then a plain limit reached.
        if (!((hasTableEmoticon || hasEnoughMoney) && allowedPerEveryone && allowedPerPlayer)) {
            // The charge flag is read only when choosing this error; the send condition above does
            // not use it.
            if (!hasTableEmoticon && isChargingExtraEmoticon && !hasEnoughMoney) {
                this.dispatchData(callback -> callback.cannotSendMessage(ChatError.MAX_REACHED_AND_NO_MONEY, 0));
            } else {
                // The wait passed is the full configured delay in seconds, not the time still
                // remaining.
                if (!allowedPerEveryone) {
                    this.dispatchData(callback -> callback.cannotSendMessage(ChatError.MUST_WAIT, globalDelay));
                } else if (!allowedPerPlayer) {
                    this.dispatchData(callback -> callback.cannotSendMessage(ChatError.MUST_WAIT, normalDelay));
                } else {
                    this.dispatchData(callback -> callback.cannotSendMessage(ChatError.MAX_REACHED, 0));
                }
            }
            return;
        }
        messageSender.sendMessage(ChatRequest.create(pokerData.getActiveTableId(), data.getEmoticonId()));
    }

    /**
     * Converts the delay to milliseconds and compares it with now; e.g. timestamp 10000 and a 3
     * second delay allow sending only once the clock passes 13000, and equality still blocks.
     */
    private boolean canSendEmoticon(long timestamp, int delaySeconds) {
        return (System.currentTimeMillis() > (timestamp + (delaySeconds * 1000L)));
    }

    /**
     * Drops messages for unknown tables, when chat is off in settings, or when sender data is
     * missing.
     */
    @Override
    protected void handleChat(ChatData data) {
        TableData tableData = pokerData.getTableData(data.getTableId());
        if (tableData == null) {
            return;
        }
        if (!pokerData.getSettings().isChatEnabled()) {
            return;
        }
        if (data.getSenderData() == null) {
            return;
        }
        // The rank is set to -1 when the player id is not at this table, and it is set before the
        // message goes into history.
        PlayerData playerData = tableData.getPlayer(data.getPlayerId());
        if (playerData == null) {
            data.getSenderData().setRank(-1);
        } else {
            data.getSenderData().setRank(playerData.getRank());
        }

        // Only messages whose emoticon id resolves restart a cooldown: the player's own message
        // restarts the per-player timer and anyone else's restarts the global one.
        data.setEmoticonInfo(pokerData.getEmoticonById(data.getEmoticonId()));
        if (data.getEmoticonInfo() != null) {
            boolean isMe = pokerData.getMemberProfile().getId() == data.getPlayerId();
            if (isMe) {
                tableData.setMyEmoticonTimestamp(System.currentTimeMillis());
            } else {
                tableData.setGlobalEmoticonTimestamp(System.currentTimeMillis());
            }
        }
        tableData.addChatToHistory(data);
        if (isTableActive(data.getTableId())) {
            this.dispatchData(callback -> callback.chatMessage(data, pokerData.getMemberProfile().getId() == data.getPlayerId()));
        }
    }
}
