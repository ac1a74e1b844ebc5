/*
 * Enumerates the places theme animations can play, each holding a fixed file-name prefix returned
 * by its getter.
 */
package com.melsaro.mobilepoker.theme.ui.anim;

public enum AnimationLocation {

    LOBBY("lobby_anim_");

    private final String animFileNamePrefix;

    AnimationLocation(String animFileNamePrefix) {
        this.animFileNamePrefix = animFileNamePrefix;
    }

    public String getAnimFileNamePrefix() {
        return animFileNamePrefix;
    }
}
