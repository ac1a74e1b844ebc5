/*
 * Holds one banner entry: its position, its action text, a link URL, an image reference and a
 * tournament id. The action is stored as a raw string and can be turned into a constant with
 * BannerAction.getByValue.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class BannerData implements Serializable {
    @JsonProperty("Position")
    private String position;

    @JsonProperty("Action")
    private String action;

    @JsonProperty("Url")
    private String url;

    @JsonProperty("Img")
    private String img;

    /**
     * Integer tournament id, 0 when the payload has no "IdTournament"; it is read through
     * getTournamentId.
     */
    @JsonProperty("IdTournament")
    private int idTournament;

    /**
     * No-argument constructor used when the object is built from JSON; fields start null or 0.
     */
    public BannerData() {
    }

    public String getPosition() {
        return position;
    }

    public String getAction() {
        return action;
    }

    public String getUrl() {
        return url;
    }

    public String getImg() {
        return img;
    }

    public int getTournamentId() {
        return idTournament;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setIdTournament(int idTournament) {
        this.idTournament = idTournament;
    }
}
