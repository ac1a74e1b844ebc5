/*
 * Maps the server's integer game-variant and limit codes to string and color resources and to
 * per-variant display rules. It also decides whether the UI should jump to a table that needs a
 * rebuy. Codes not listed in a method fall to its default: false, an empty string, white, or an
 * exception in getPlayNowVariantTitle.
 */
package com.melsaro.mobilepoker.util;

import android.content.Context;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.Ticket;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.GameStatus;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.enums.PlayerStatus;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.table.data.TableData;

import java.util.List;

public class PokerUtil {
    /**
     * Limit type codes; each title and predicate below compares with ==, so only these exact
     * values match.
     */
    private static final int LIMIT_NO = 1;
    private static final int LIMIT_POT = 2;
    private static final int LIMIT_FIXED = 4;
    private static final int LIMIT_ANY = 7;

    /**
     * Only Omaha (10) and Omaha 5 (12) have hi-lo titles. Any code not listed throws, so a new
     * variant needs a case here before it reaches this call.
     */
    public static int getPlayNowVariantTitle(final int variant, final boolean isHiLoEnabled) {
        switch (variant) {
            case 1:
                return R.string.hold_em;
            case 10:
                return isHiLoEnabled? R.string.omaha_hi_lo : R.string.omaha;
            case 12:
                return isHiLoEnabled? R.string.omaha5_hi_lo : R.string.omaha5;
            case 15:
                return R.string.tri_omaha;
            case 100:
                return R.string.mix_table;
            default:
                throw new IllegalStateException("Must add title for new variant!");
        }
    }

    /**
     * Unknown limit codes give an empty title instead of failing.
     */
    public static String getLimitTitle(final Context context, int limitType) {
        switch (limitType) {
            case LIMIT_NO:
                return context.getResources().getString(R.string.nl);
            case LIMIT_POT:
                return context.getResources().getString(R.string.pl);
            case LIMIT_FIXED:
                return context.getResources().getString(R.string.fl);
            case LIMIT_ANY:
                return context.getResources().getString(R.string.al);
            default:
                return "";
        }
    }

    public static boolean isOmahaOrOmaha5(int variant) {
        return isOmaha(variant) || isOmaha5(variant);
    }

    public static String getSpeedTitle(final Context context, boolean isFast) {
        return isFast? context.getResources().getString(R.string.fast)
                : context.getResources().getString(R.string.normal);
    }

    /**
     * An id of 0, a null list or an empty list all return false; otherwise any ticket whose id
     * equals the given id counts.
     */
    public static boolean hasTicketForTournament(final int ticketTournamentId, final List<Ticket> tickets) {
        if (ticketTournamentId == 0 || tickets == null || tickets.isEmpty())
            return false;

        for (final Ticket ticket : tickets) {
            if (ticket.getId() == ticketTournamentId)
                return true;
        }
        return false;
    }

    /**
     * True for variants 1, 2, 3 and 10; Omaha 5 (12) is not included.
     */
    public static boolean getShouldEnlargeCards(final int variant) {
        return isAnyHoldem(variant) || isOmaha(variant);
    }

    private static boolean isAnyHoldem(final int variant) {
        return isHoldem(variant) || isHoldemRock(variant) || isHoldemCap(variant);
    }

    /**
     * Variants 17, 18, 19 and 26 show a round name.
     */
    public static boolean shouldShowGameRoundName(final TableData tableData) {
        return tableData.getVariant() == 17 || tableData.getVariant() == 26
                || tableData.getVariant() == 18 || tableData.getVariant() == 19;
    }

    /**
     * Jumps only if all of these hold: the rebuy table is not the active one, and the player there
     * is not at the cashier. The member profile must allow jumping, and the active table must have
     * no turn pending for this player, no hand replay and no showdown. A null active table passes
     * those last three checks, but hasActiveTable must still be true.
     */
    public static boolean shouldJumpToReBuy(final TableData rebuyTableData, final PokerData pokerData) {
        final TableData activeTableData = pokerData.getActiveTable();
        return (rebuyTableData.getTableInformation().getId() != pokerData.getActiveTableId()
                && !PokerUtil.isPlayerBuyingChips(rebuyTableData.getMyData())
                && pokerData.getMemberProfilePreferences().isJumpToTable()
                && (activeTableData == null || !activeTableData.getPlayerTurnChangeData().isMyTurn())
                && (activeTableData == null || !activeTableData.isHandReplay())
                && (activeTableData == null || activeTableData.getTableInformation().getStatus() != GameStatus.SHOWDOWN.getValue())
                && pokerData.hasActiveTable());
    }

    /**
     * A player with no data on the table counts as not buying chips.
     */
    private static boolean isPlayerBuyingChips(final PlayerData myData) {
        return myData != null && myData.getStatus() == PlayerStatus.CASHIER.getValue();
    }

    /**
     * Codes 1 to 6 map to lobby colors, and anything else falls back to the platform white.
     */
    public static int getLobbyColorId(int color, Context context) {
        switch (color) {
            case 1:
                return R.color.lobby_item_color_1;
            case 2:
                return R.color.lobby_item_color_2;
            case 3:
                return R.color.lobby_item_color_3;
            case 4:
                return R.color.lobby_item_color_4;
            case 5:
                return R.color.lobby_item_color_5;
            case 6:
                return R.color.lobby_item_color_6;
            default:
                return android.R.color.white;
        }
    }

    /**
     * Only the seven-card stud variants 20 and 21 skip side cards.
     */
    public static boolean shouldNotUseSideCards(int variant) {
        return isAny7CardStud(variant);
    }

    /**
     * Variants 10 to 16, 22 to 24 and 27 have their cards sorted; the Hold'em codes 1 to 3 do not.
     */
    public static boolean shouldSortCards(final int variant) {
        return variant == 10 || variant == 12 || variant == 13 || variant == 14 || variant == 24
                || variant == 16 || variant == 15 || variant == 11 || variant == 22
                || variant == 23 || variant == 27;
    }

    public static boolean isAny7CardStud(final int variant) {
        return variant == 20 || variant == 21;
    }

    /**
     * Same code 2 as isHoldemRock.
     */
    public static boolean isAnyRockGame(final int variant) {
        return variant == 2;
    }

    public static boolean isHoldem(final int variant) {
        return variant == 1;
    }

    public static boolean isHoldemCap(final int variant) {
        return variant == 3;
    }

    public static boolean isHoldemRock(final int variant) {
        return variant == 2;
    }

    public static boolean isLimitFixed(final int limit) {
        return limit == LIMIT_FIXED;
    }

    public static boolean isLimitNoLimit(final int limit) {
        return limit == LIMIT_NO;
    }

    public static boolean isLimitPot(final int limit) {
        return limit == LIMIT_POT;
    }

    private static boolean isMix(final int variant) {
        return variant == 100;
    }

    public static boolean isOmaha(final int variant) {
        return variant == 10;
    }

    public static boolean isOmaha5(int variant) {
        return variant == 12;
    }

    public static boolean isOmaha6(int variant) {
        return variant == 14;
    }
}
