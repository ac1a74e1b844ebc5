/*
 * Immutable local payload for one card toggle: the position in the hand and the new selected
 * state, both fixed in the constructor.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * Payload telling that the card at an index of the player's hand was selected or deselected.
 */
public class LocalCardSelectedData extends BaseObject implements Serializable {

    /**
     * Position in the hand; no range check is made here.
     */
    private final int index;
    private final boolean selected;

    public LocalCardSelectedData(int index, boolean selected) {
        this.index = index;
        this.selected = selected;
    }

    public int getIndex() {
        return index;
    }

    public boolean isSelected() {
        return selected;
    }
}
