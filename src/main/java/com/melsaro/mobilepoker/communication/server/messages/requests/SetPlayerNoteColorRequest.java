/*
 * Builds a SET_PLAYER_NOTE_COLOR request that ties a color string to a player id. The constructor
 * is private, so instances come only from create(), which supplies the type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonUnwrapped;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;
import com.melsaro.mobilepoker.communication.server.messages.data.NoteColorData;

public class SetPlayerNoteColorRequest extends MessageRequest {
    @JsonUnwrapped
    private NoteColorData data;

    public static SetPlayerNoteColorRequest create(int idPlayer, String color) {
        return new SetPlayerNoteColorRequest(RequestType.SET_PLAYER_NOTE_COLOR.getValue(),
                idPlayer, color);
    }

    private SetPlayerNoteColorRequest(int type, int idPlayer, String color) {
        super(type);
        // NoteColorData takes the color first and the player id second, the reverse of this
        // constructor's parameter order.
        this.data = new NoteColorData(color, idPlayer);
    }

}
