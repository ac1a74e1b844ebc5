/*
 * Orders ring table summaries by trying ordered tiers on each pair; when both tables fall into the
 * same tier, the lower blind goes first. The tiers run: access-limited tables with players (only
 * when the constructor flag is set), then tables with exactly one free seat, two or more players,
 * no free seats, and at least one player, then everything else by blind. The only state is the
 * final flag, so one instance can sort any number of lists.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.Comparator;

public class TableSummariesComparator implements Comparator<RingSummariesData> {

    private final boolean tablesWithLimitedAccessOnTop;

    public TableSummariesComparator(boolean  accessLimitedTablesOnTop) {
        tablesWithLimitedAccessOnTop = accessLimitedTablesOnTop;
    }

    @Override
    public int compare(RingSummariesData dataOne, RingSummariesData dataTwo) {
        // Used as the "sort later" result. Ties on blind within a tier give 0, so
        // compare(a, b) and compare(b, a) stay consistent.
        int sortLater = dataOne.getBlind() == dataTwo.getBlind() ? 0 : 1;
        // Seat tiers come from maxPlayers minus playerCount. For example, a 6-max table with 5
        // players has one free seat, so it sorts ahead of a 6-max table with 3 players.
        boolean hasOneFreeSeat = dataOne.getMaxPlayers() - dataOne.getPlayerCount() == 1;
        boolean otherHasOneFreeSeat = dataTwo.getMaxPlayers() - dataTwo.getPlayerCount() == 1;
        boolean lowerBlind = dataOne.getBlind() < dataTwo.getBlind();
        boolean hasPlayers = dataOne.getPlayerCount() > 0;
        boolean otherHasPlayers = dataTwo.getPlayerCount() > 0;
        boolean hasNoFreeSeats = dataOne.getMaxPlayers() - dataOne.getPlayerCount() == 0;
        boolean otherHasNoFreeSeats = dataTwo.getMaxPlayers() - dataTwo.getPlayerCount() == 0;
        // These need more than one player. A table with a single player reaches only the later
        // any-players tier, unless an earlier tier already matched it.
        boolean hasOtherPlayers = dataOne.getPlayerCount() > 1;
        boolean otherHasOtherPlayers = dataTwo.getPlayerCount() > 1;

        // When the flag is set, an access-limited table beats an unrestricted one only if the
        // limited table has at least one player. Otherwise the pair falls through to the seat
        // tiers below.
        if (tablesWithLimitedAccessOnTop) {
            // limited access on top
            if (dataOne.getAccessLimited() && !dataTwo.getAccessLimited()) {
                if (hasPlayers)
                    return -1;
            } else if (dataTwo.getAccessLimited() && !dataOne.getAccessLimited()) {
                if (otherHasPlayers)
                    return 1;
            }
        }
        // Tiers are tested in this order, so a table in an earlier tier wins even against a
        // later-tier table with a lower blind. For example, a 2-max table with 1 player (one free
        // seat) sorts ahead of a 9-max table with 4 players.
        if (hasOneFreeSeat && otherHasOneFreeSeat) {
            if (lowerBlind)
                return -1;
            else
                return sortLater;
        } else if (hasOneFreeSeat)
            return -1;
        else if (otherHasOneFreeSeat)
            return 1;

        if (hasOtherPlayers && otherHasOtherPlayers) {
            if (lowerBlind)
                return -1;
            else
                return sortLater;
        } else if (hasOtherPlayers)
            return -1;
        else if (otherHasOtherPlayers)
            return 1;

        // When both tables are in the same tier, the pattern repeats: a lower blind returns -1,
        // and otherwise sortLater is used.
        if (hasNoFreeSeats && otherHasNoFreeSeats) {
            if (lowerBlind)
                return -1;
            else
                return sortLater;
        } else if (hasNoFreeSeats)
            return -1;
        else if (otherHasNoFreeSeats)
            return 1;

        if (hasPlayers && otherHasPlayers) {
            if (lowerBlind)
                return -1;
            else
                return sortLater;
        } else if (hasPlayers)
            return -1;
        else if (otherHasPlayers)
            return 1;

        // As in the tiers above, 0 is returned only when the blinds are equal.
        if (dataOne.getBlind() == dataTwo.getBlind())
            return 0;
        if (lowerBlind)
            return -1;
        else
            return sortLater;
    }
}
