/*
 * Holds two lobby filter flags, fixed at construction and read through getters: one for showing
 * privacy and one for listing private tables in the main lobby.
 */
package com.melsaro.mobilepoker.model;

public class LobbyFilterSettings {
    private final boolean showPrivacy;
    private final boolean showPrivateTablesInMainLobby;

    public LobbyFilterSettings(boolean showPrivacy, boolean showPrivateTablesInMainLobby) {
        this.showPrivacy = showPrivacy;
        this.showPrivateTablesInMainLobby = showPrivateTablesInMainLobby;
    }

    public boolean isShowPrivacy() {
        return showPrivacy;
    }

    public boolean isShowPrivateTablesInMainLobby() {
        return showPrivateTablesInMainLobby;
    }
}
