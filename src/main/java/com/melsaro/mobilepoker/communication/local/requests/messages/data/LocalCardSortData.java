/*
 * A payload that wraps a single CardSortType; it is set only in the constructor, and a null is
 * stored as is because nothing checks it.
 */
package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.io.Serializable;

public class LocalCardSortData extends BaseObject implements Serializable {

    private CardSortType cardSortType;

    public LocalCardSortData(CardSortType cardSortType) {
        this.cardSortType = cardSortType;
    }

    public CardSortType getCardSortType() {
        return cardSortType;
    }
}
