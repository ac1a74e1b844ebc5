/*
 * Builds a SET_PLAYER_NOTE request holding a player id and the note text. create() supplies the
 * type, and the constructor packs both values into a NoteData whose fields Jackson flattens into
 * the request.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.NoteData;

public class SetPlayerNoteRequest extends MessageRequest {

    @JsonUnwrapped
    private NoteData data;

    public static SetPlayerNoteRequest create(int idPlayer, String note) {
        return new SetPlayerNoteRequest(RequestType.SET_PLAYER_NOTE.getValue(), idPlayer, note);
    }

    public SetPlayerNoteRequest(int type, int idPlayer, String note) {
        super(type);
        data = new NoteData(idPlayer, note);
    }

}
