package com.melsaro.mobilepoker.communication.server.messages.data;

import java.io.Serializable;

/**
 * Stake filter settings of one currency, parsed from an entry of the "PerCurrency" object of
 * SettingsData's stake filter setting.
 */
public class CurrencyStakesInfo implements Serializable {
}
