/*
 * Plays a recorded hand back on a synthetic table with id -11 by feeding its stored events into
 * the normal server-message pipeline. A HandReplayData reply with no error reads the currency from
 * its events, then builds, activates and navigates to the -11 table. Playback walks PokerData's
 * HandReplayData one event at a time and hands each event, retagged with table -11, to
 * MessageHandler as a SERVER_MESSAGE. Play, pause, skip and stop share the isPlaying flag and a
 * single Runnable posted on the Handler, so each control posts or removes that same Runnable.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.os.Handler;

import com.melsaro.mobilepoker.communication.local.requests.LocalRequestHandler;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalLeaveTableData;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionNavigationData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalErrorRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.MessageHandler;
import com.melsaro.mobilepoker.communication.server.messages.ResponseType;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplayData;
import com.melsaro.mobilepoker.communication.server.messages.data.HandReplaySummariesData;
import com.melsaro.mobilepoker.communication.server.messages.data.ServerMessageData;
import com.melsaro.mobilepoker.communication.server.messages.response.ServerMessageResponse;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.ServerMessageResponseType;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoCurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.InfoTournamentData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.ArrayList;
import java.util.List;

public class HandReplayController extends DefaultController<HandReplayCallback> {

    /**
     * Playback loop: sends one step and, while events remain, reschedules itself 750 ms later.
     * When the events run out it clears isPlaying, so a later play/pause toggle reports play
     * again.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (sendNextEvent()) {
                handler.postDelayed(runnable, 750);
            } else {
                isPlaying = false;
            }
        }
    };
    private final Handler handler;
    private final MessageHandler messageHandler;
    private final PokerData pokerData;
    // Message types that are replayed right away together with the next event
    private final List<Integer> ignoreMessages = new ArrayList<>();
    /**
     * Ten null seats. A fresh copy of this list is given to the replay table whenever the table is
     * built or reset, so the table starts with empty seats and never holds this list itself.
     */
    private final List<PlayerData> defaultPlayerList = new ArrayList<>();
    private final LocalRequestHandler localRequestHandler;
    private boolean isPlaying = false;

    public HandReplayController(PokerData pokerData, Handler handler, MessageHandler messageHandler, LocalRequestHandler localRequestHandler) {
        this.pokerData = pokerData;
        this.handler = handler;
        this.messageHandler = messageHandler;
        this.localRequestHandler = localRequestHandler;

        ignoreMessages.add(ServerMessageResponseType.SEND_CARD_HIDDEN);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_BUY_CHIPS);
        ignoreMessages.add(ServerMessageResponseType.ASK_PLAYER_REBUY);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_TAKE_SEAT);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_STATUS);
        ignoreMessages.add(ServerMessageResponseType.INFO_TABLE);
        ignoreMessages.add(ServerMessageResponseType.INFO_CURRENCY);
        ignoreMessages.add(ServerMessageResponseType.INFO_PLAYER);
        ignoreMessages.add(ServerMessageResponseType.HAND_START);
        ignoreMessages.add(ServerMessageResponseType.END_OF_HAND);
        ignoreMessages.add(ServerMessageResponseType.DEALER);
        ignoreMessages.add(ServerMessageResponseType.HAND_START_WITH_PLAYERS);
        ignoreMessages.add(ServerMessageResponseType.HAND_START_WITH_BALANCES);
        ignoreMessages.add(ServerMessageResponseType.BID_BIG_BLIND);
        ignoreMessages.add(ServerMessageResponseType.BID_SMALL_BLIND);
        ignoreMessages.add(ServerMessageResponseType.PLAYER_TURN_CHANGE);

        for (int i = 0; i < 10; i++) {
            defaultPlayerList.add(null);
        }
    }

    @Override
    protected void handleLeaveTableLocal(LocalLeaveTableData localLeaveTableData) {
        // The check is id <= 0, which also holds while the replay table -11 is active. It cancels
        // the pending step and rewinds the events but leaves isPlaying unchanged.
        if (pokerData.getActiveTableId() <= 0) {
            handler.removeCallbacks(runnable);
            resetEventsPosition();
        }
    }

    @Override
    protected void handleHandReplayData(HandReplayData handReplayData) {
        // Error 0 means success; any other error value is dropped without a callback.
        if (handReplayData.getError() == 0) {
            // Throws IllegalStateException when no INFO_CURRENCY event exists, so such a replay
            // never reaches the currency check.
            int currencyId = getCurrencyIdFromEvents(handReplayData);

            // A currency that PokerData does not know is reported as HAND_REPLAY_START_ERROR
            // through the local request handler, and no table is built.
            if (pokerData.getCurrencyForId(currencyId) != null) {
                startHandReplay(currencyId);
            } else {
                ErrorData errorData = new ErrorData();
                errorData.setErrorCode(ErrorType.HAND_REPLAY_START_ERROR.getValue());
                localRequestHandler.handleRequest(LocalErrorRequest.create(errorData));
            }

        }
    }

    @Override
    protected void handleInfoTournament(InfoTournamentData infoTournamentData) {
        // Acts only for tournament ids above zero while the active table is the replay table, and
        // assumes an active table exists.
        if (infoTournamentData.getTournamentId() > 0) {
            TableData activeTableData = pokerData.getActiveTable();

            // -11 is the id of the hand replay table
            if (activeTableData.getTableInformation().getId() == -11) {
                activeTableData.getTableInformation().setIdTournament(infoTournamentData.getTournamentId());
                final boolean isTournament = activeTableData.isTournament() || activeTableData.isHandReplayOfTournament();
                activeTableData.getCurrencyData().setTournament(isTournament);
            }
        }
    }

    @Override
    protected void handleHandReplayPlayPause() {
        onPlayPause();

        // onPlayPause has already flipped isPlaying, so the flag holds the new state: false after
        // pausing, true after starting.
        dispatchData(callback -> {
            if (!isPlaying) {
                callback.onHandReplayPaused();
            } else {
                callback.onHandReplayPlay();
            }
        });
    }

    @Override
    protected void handleHandReplaySkipNext() {
        // Skipping always leaves playback paused, even if it was playing.
        onNext();
        dispatchData(HandReplayCallback::onHandReplayNext);
    }

    @Override
    protected void handleHandReplayStop() {
        onStop();
        dispatchData(HandReplayCallback::onHandReplayStopped);
    }

    /**
     * The table is registered and made active under -11 before the navigation and switch requests
     * that refer to it.
     */
    private void createActiveHandReplayTable(int currencyId) {
        TableData tableData = createTableForHandReplay(currencyId);
        pokerData.addTable(-11, tableData);

        pokerData.setActiveTableId(-11);
        localRequestHandler.handleRequest(LocalUserInteractionRequest.navigate(LocalUserInteractionNavigationData.NavigationItemType.POKER_TABLE_ACTIVITY));
        localRequestHandler.handleRequest(LocalSwitchTableRequest.create(-11));
    }

    /**
     * Uses the first INFO_CURRENCY event in event order; any later ones are ignored.
     */
    private int getCurrencyIdFromEvents(HandReplayData handReplayData) {
        for (ServerMessageData message : handReplayData.getEvents()) {
            if (message.getMsgType() == ServerMessageResponseType.INFO_CURRENCY) {
                InfoCurrencyData infoCurrencyData = InfoCurrencyData.getInstance(message);
                return infoCurrencyData.getCurrencyData().getId();
            }
        }
        throw new IllegalStateException("No currency in hand replay events! handId = " + handReplayData.getHandNumber());
    }

    /**
     * getTableDataForce gets a summaries object holding only the currency. The players and id are
     * then overwritten, so the table has ten empty seats and id -11.
     */
    private TableData createTableForHandReplay(int currencyId) {
        HandReplaySummariesData handReplaySummariesData = new HandReplaySummariesData();
        handReplaySummariesData.setCurrency(currencyId);
        TableData tableData = pokerData.getTableDataForce(-11, handReplaySummariesData);
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(-11);
        return tableData;
    }

    /**
     * Requires the -11 table to exist in PokerData; only its seats and id are reset.
     */
    private void resetTable() {
        TableData tableData = pokerData.getTableData(-11);
        tableData.getTableInformation().setPlayers(new ArrayList<>(defaultPlayerList));
        tableData.getTableInformation().setId(-11);
    }

    /**
     * Rewinding first makes playback begin at the first event, even if this HandReplayData was
     * partly played before.
     */
    private void startHandReplay(int currencyId) {
        resetEventsPosition();
        createActiveHandReplayTable(currencyId);
    }

    /**
     * The scheduled step is cancelled before sending, so no automatic step follows the skip.
     */
    private void onNext() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        sendNextEvent();
    }

    private void onPlayPause() {
        isPlaying = !isPlaying;

        if (isPlaying) {
            handler.post(runnable);
        } else {
            handler.removeCallbacks(runnable);
        }
    }

    /**
     * Stop cancels the loop, rewinds the events and empties the replay table's seats, so the next
     * play starts the hand over.
     */
    private void onStop() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
        resetEventsPosition();
        resetTable();
    }

    /**
     * Wraps one event in a ServerMessageResponse so it travels the same path as live server
     * messages.
     */
    private void sendServerMessage(ServerMessageData serverMessageData) {
        ServerMessageResponse response = new ServerMessageResponse();
        List<ServerMessageData> data = new ArrayList<>();
        data.add(serverMessageData);
        response.setData(data);

        messageHandler.handleMessage(response, ResponseType.SERVER_MESSAGE);
    }

    /**
     * Returns true when a step was sent, and false when there is no replay data or no event left.
     * An event whose type is in ignoreMessages is sent, then the next event follows at once by
     * recursion. Example: HAND_START, DEALER, BID_SMALL_BLIND, BID_BIG_BLIND and then a player
     * action all go out in one call, which returns true. If the events end during such a run, the
     * call returns false even though events were sent.
     */
    private boolean sendNextEvent() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            ServerMessageData serverMessageData = handReplayData.getNextEvent();

            if (serverMessageData != null) {
                // The table id is rewritten on a new ServerMessageData built from the stored
                // event, not on the stored event itself.
                ServerMessageData copy = new ServerMessageData(serverMessageData);
                boolean sendNext = ignoreMessages.contains(copy.getMsgType());
                copy.setIdTable(-11);
                sendServerMessage(copy);
                if (sendNext) {
                    return sendNextEvent();
                }

                return true;
            }
        }

        return false;
    }

    /**
     * Does nothing when PokerData holds no replay data.
     */
    private void resetEventsPosition() {
        HandReplayData handReplayData = pokerData.getHandReplayData();
        if (handReplayData != null) {
            handReplayData.resetEventsPosition();
        }
    }
}
