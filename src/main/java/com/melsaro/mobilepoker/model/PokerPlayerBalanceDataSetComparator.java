/*
 * Orders balances by type and then by currency, both ascending, with null after any non-null
 * balance. Balances with equal type and currency compare as 0, so a PokerDataSet keeps only one of
 * them.
 */
package com.melsaro.mobilepoker.model;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;

import java.util.Comparator;

public class PokerPlayerBalanceDataSetComparator implements Comparator<PlayerBalanceData> {
    @Override
    public int compare(PlayerBalanceData lhs, PlayerBalanceData rhs) {
        if (lhs == null) return 1;
        if (rhs == null) return -1;
        if (lhs.getType() < rhs.getType()) return -1;
        if (lhs.getType() > rhs.getType()) return 1;
        if (lhs.getCurrency() < rhs.getCurrency()) return -1;
        if (lhs.getCurrency() > rhs.getCurrency()) return 1;
        return 0;
    }
}
