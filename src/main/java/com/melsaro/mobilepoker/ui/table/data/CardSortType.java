/*
 * Card orders; CardConfig reports DEFAULT while sorting is off.
 */
package com.melsaro.mobilepoker.ui.table.data;

import java.io.Serializable;

public enum CardSortType implements Serializable {
    DEFAULT, HIGH_TO_LOW, LOW_TO_HIGH, BY_SUIT
}
