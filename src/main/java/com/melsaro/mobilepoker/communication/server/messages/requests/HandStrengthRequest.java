/*
 * Asks the server to rate a hand. The variant, the player's cards, the public cards, the player
 * count and a hi-lo flag each go to their own named JSON field under the HAND_STRENGTH type code.
 */
package com.melsaro.mobilepoker.communication.server.messages.requests;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.communication.server.MessageRequest;
import com.melsaro.mobilepoker.communication.server.messages.RequestType;

public class HandStrengthRequest extends MessageRequest {

    @JsonProperty("Variant")
    private int variant;
    /**
     * Cards travel as strings in whatever format the caller passes; this class does not change or
     * check them.
     */
    @JsonProperty("PlayerCards")
    private String playerCards;
    @JsonProperty("PublicCards")
    private String publicCards;
    @JsonProperty("NbPlayers")
    private int nbPlayers;
    /**
     * Serialized as the boolean HiLo, passed through from create without change.
     */
    @JsonProperty("HiLo")
    private boolean hiLo;

    public static MessageRequest create(int variant, String playerCards, String publicCards, int nbPlayers, boolean hiLo) {
        return new HandStrengthRequest(RequestType.HAND_STRENGTH.getValue(),
                variant, playerCards, publicCards, nbPlayers, hiLo);
    }

    public HandStrengthRequest(int type, int variant, String playerCards, String publicCards, int nbPlayers, boolean hiLo) {
        super(type);
        this.variant = variant;
        this.playerCards = playerCards;
        this.publicCards = publicCards;
        this.nbPlayers = nbPlayers;
        this.hiLo = hiLo;
    }
}
