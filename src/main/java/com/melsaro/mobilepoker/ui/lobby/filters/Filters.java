/*
 * Holds the player's chosen lobby table filter and maps filter codes to display strings. Each
 * category (limit, speed, stake, variant) is a list of integer codes that Jackson writes under the
 * JSON names on the fields. A null or empty list means no restriction, and the single-value
 * setters and getters translate that state to and from each category's negative ANY sentinel.
 * isLimit, isSpeed and isVariant answer whether a table's code passes, and isAnyFilterActive
 * reports whether anything narrows the lobby. The static getResIdForFilterValue turns a code into
 * a string resource for the filter list.
 */
package com.melsaro.mobilepoker.ui.lobby.filters;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Filters implements Serializable {

    /**
     * Category ids 0 to 4 serve as the itemId of each header row and the parentId of its options
     * in the filter list, and select the branch in getResIdForFilterValue.
     */
    public static final int LIMIT_ID = 0;
    public static final int SPEED_ID = 1;
    public static final int STAKE_ID = 2;
    public static final int PRIVACY_ID = 3;
    public static final int VARIANT_ID = 4;

    /**
     * Value codes repeat across categories (1 is no-limit, normal speed, micro stake and Texas
     * Hold'em), so a code only has meaning together with its category id.
     */
    public static final int FILTER_LIMIT_NO = 1;
    public static final int FILTER_LIMIT_POT = 2;
    public static final int FILTER_LIMIT_FIXED = 4;
    /**
     * Each ANY sentinel is a distinct negative number that never ends up in a list: the setters
     * turn it into null, and the getters return it when the list is null or empty.
     */
    public static final int FILTER_LIMIT_ANY = -98;

    public static final int FILTER_SPEED_NORMAL = 1;
    public static final int FILTER_SPEED_FAST = 2;
    public static final int FILTER_SPEED_ANY = -99;

    public static final int FILTER_STAKE_MICRO = 1;
    public static final int FILTER_STAKE_LOW = 2;
    public static final int FILTER_STAKE_MED = 3;
    public static final int FILTER_STAKE_HIGH = 4;
    public static final int FILTER_STAKE_ANY = -91;

    /**
     * Variant codes are not in numeric order, and the mixed-table code is 100; the filter list
     * orders its rows by the itemIds it assigns, not by these values.
     */
    public static final int FILTER_VARIANT_TEXAS_HOLDEM = 1;
    public static final int FILTER_VARIANT_SIX_PLUS_HOLDEM = 28;

    public static final int FILTER_VARIANT_TEXAS_HOLDEM_ROCK = 2;
    public static final int FILTER_VARIANT_TEXAS_HOLDEM_CAP = 3;
    public static final int FILTER_VARIANT_OMAHA3 = 9;
    public static final int FILTER_VARIANT_OMAHA = 10;
    public static final int FILTER_VARIANT_OMAHA_HI_LO = 11;
    public static final int FILTER_VARIANT_OMAHA5 = 12;
    public static final int FILTER_VARIANT_OMAHA5_HI_LO = 13;
    public static final int FILTER_VARIANT_OMAHA6 = 14;
    public static final int FILTER_VARIANT_OMAHA7 = 24;
    public static final int FILTER_VARIANT_OMAHA_7_CAP = 27;
    public static final int FILTER_VARIANT_OMAHA_CAP = 16;
    public static final int FILTER_VARIANT_OMAHA_6_CAP = 23;
    public static final int FILTER_VARIANT_OMAHA_5_CAP = 22;
    public static final int FILTER_VARIANT_TRI_OMAHA = 15;
    public static final int FILTER_VARIANT_SEVEN_STUD = 20;
    public static final int FILTER_VARIANT_SEVEN_STUD_HI_LO = 21;
    public static final int FILTER_VARIANT_RAZZ = 25;
    public static final int FILTER_VARIANT_BADUGI = 18;
    public static final int FILTER_VARIANT_2_7_TRIPLE_DRAW = 17;
    public static final int FILTER_VARIANT_BADEUCEY = 19;
    public static final int FILTER_VARIANT_FIVE_CARD_DRAW = 26;
    public static final int FILTER_VARIANT_ANY = -92;
    public static final int FILTER_VARIANT_MIX_TABLE = 100;

    /**
     * Group-title codes for the variant list are negative, so they never collide with a real
     * variant code or with FILTER_VARIANT_ANY.
     */
    public static final int FILTER_HOLDEM_HEADER = -1;
    public static final int FILTER_OMAHA_HEADER = -2;
    public static final int FILTER_STUD_GAMES_HEADER = -3;
    public static final int FILTER_DRAW_GAMES_HEADER = -4;

    /**
     * The annotation strings are the JSON names, so renaming a Java field leaves the JSON
     * unchanged, but editing an annotation string changes it.
     */
    @JsonProperty("Limits")
    private List<Integer> limits;
    @JsonProperty("NbSeats")
    private List<Integer> numberOfSeats;
    @JsonProperty("Speeds")
    private List<Integer> speeds;
    @JsonProperty("HideFull")
    private boolean hideFull;
    @JsonProperty("HideEmpty")
    private boolean hideEmpty;
    @JsonProperty("ShowPrivate")
    private boolean showPrivate;
    @JsonProperty("Stakes")
    private List<Integer> stakes;
    @JsonProperty("Variants")
    private List<Integer> variants;
    @JsonProperty("TableType")
    private int tableType;

    /**
     * Only constructor; every list starts null and every flag false, so a new instance matches all
     * tables.
     */
    public Filters(TableType tableType) {
        this.tableType = tableType.getValue();
    }

    public boolean isHideFull() {
        return hideFull;
    }

    public void setHideFull(boolean hideFull) {
        this.hideFull = hideFull;
    }

    public boolean isHideEmpty() {
        return hideEmpty;
    }

    public void setHideEmpty(boolean hideEmpty) {
        this.hideEmpty = hideEmpty;
    }

    public boolean isShowPrivate() {
        return showPrivate;
    }

    public void setShowPrivate(boolean showPrivate) {
        this.showPrivate = showPrivate;
    }

    @JsonIgnore
    public boolean isAnyLimit() {
        return limits == null || limits.isEmpty();
    }

    @JsonIgnore
    public boolean isAnySpeed() {
        return speeds == null || speeds.isEmpty();
    }

    @JsonIgnore
    public boolean isAnyStake() {
        return stakes == null || stakes.isEmpty();
    }

    @JsonIgnore
    public boolean isAnyVariant() {
        return variants == null || variants.isEmpty();
    }

    /**
     * A code passes when no limit is chosen or when it is in the list. For example, after
     * setLimit(FILTER_LIMIT_POT) the list is [2], so isLimit(2) is true and isLimit(1) false.
     * contains compares boxed Integers by equals, so the comparison is by value.
     */
    public boolean isLimit(int value) {
        if (isAnyLimit()) {
            return true;
        } else {
            return limits.contains(value);
        }
    }

    public boolean isVariant(int value) {
        if (isAnyVariant()) {
            return true;
        } else {
            return variants.contains(value);
        }
    }

    public boolean isSpeed(int value) {
        if (isAnySpeed()) {
            return true;
        } else {
            return speeds.contains(value);
        }
    }

    /**
     * Replaces any earlier choice with a new one-element list, so at most one limit is held when
     * it is set here; FILTER_LIMIT_ANY clears the list instead of being stored.
     */
    public void setLimit(int value) {
        if (value == FILTER_LIMIT_ANY) {
            limits = null;
        } else {
            limits = new ArrayList<>();
            limits.add(value);
        }
    }

    /**
     * Reports only the first element, so a list holding several codes from JSON shows just its
     * first. A null or empty list maps back to FILTER_LIMIT_ANY, so setLimit(getLimit()) leaves a
     * single choice as it was.
     */
    public int getLimit() {
        if (limits != null && limits.size() != 0) {
            return limits.get(0);
        } else {
            return FILTER_LIMIT_ANY;
        }
    }

    public void setSpeed(int value) {
        if (value == FILTER_SPEED_ANY) {
            speeds = null;
        } else {
            speeds = new ArrayList<>();
            speeds.add(value);
        }
    }

    public int getSpeed() {
        if (speeds != null && speeds.size() != 0) {
            return speeds.get(0);
        } else {
            return FILTER_SPEED_ANY;
        }
    }

    /**
     * Stakes follow the same single-value pattern as limits and speeds, with FILTER_STAKE_ANY
     * clearing the list.
     */
    public void setStake(int value) {
        if (value == FILTER_STAKE_ANY) {
            stakes = null;
        } else {
            stakes = new ArrayList<>();
            stakes.add(value);
        }
    }

    public int getStake() {
        if (stakes != null && stakes.size() != 0) {
            return stakes.get(0);
        } else {
            return FILTER_STAKE_ANY;
        }
    }

    public void setVariant(int value) {
        if (value == FILTER_VARIANT_ANY) {
            variants = null;
        } else {
            variants = new ArrayList<>();
            variants.add(value);
        }
    }

    public int getVariant() {
        if (variants != null && variants.size() != 0) {
            return variants.get(0);
        } else {
            return FILTER_VARIANT_ANY;
        }
    }

    public void setTableType(int tableType) {
        this.tableType = tableType;
    }

    public int getTableType() {
        return tableType;
    }

    /**
     * Returns every category to no restriction and every flag to false; tableType is kept.
     */
    public void resetFilter() {
        limits = null;
        variants = null;
        speeds = null;
        stakes = null;
        numberOfSeats = null;
        showPrivate = false;
        hideEmpty = false;
        hideFull = false;
    }

    /**
     * True as soon as any category list holds a value or private tables are shown; hideFull and
     * hideEmpty do not count. For example, after resetFilter and setHideFull(true) this is still
     * false, while setSpeed(FILTER_SPEED_FAST) alone makes it true.
     */
    public boolean isAnyFilterActive() {
        if (!isAnyVariant()) {
            return true;
        }
        if (!isAnySpeed()) {
            return true;
        }
        if (!isAnyLimit()) {
            return true;
        }
        if (!isAnyStake()) {
            return true;
        }
        if (showPrivate) {
            return true;
        }

        return false;
    }

    /**
     * Picks a string resource by category first, then by code. A code the category does not know,
     * including its ANY sentinel, falls to R.string.all. Example: value 1 gives no_limit under
     * LIMIT_ID but hold_em under VARIANT_ID.
     */
    public static int getResIdForFilterValue(int value, int filterId) {
        switch (filterId) {
            case Filters.LIMIT_ID:
                if (value == Filters.FILTER_LIMIT_NO) {
                    return R.string.no_limit;
                } else if (value == Filters.FILTER_LIMIT_POT) {
                    return R.string.pot_limit;
                } else if (value == Filters.FILTER_LIMIT_FIXED) {
                    return R.string.fixed_limit;
                } else {
                    return R.string.all;
                }
            case Filters.SPEED_ID:
                if (value == Filters.FILTER_SPEED_NORMAL) {
                    return R.string.normal;
                } else if (value == Filters.FILTER_SPEED_FAST) {
                    return R.string.fast;
                } else {
                    return R.string.all;
                }
            case Filters.STAKE_ID:
                if (value == Filters.FILTER_STAKE_MICRO) {
                    return R.string.micro;
                } else if (value == Filters.FILTER_STAKE_LOW) {
                    return R.string.low;
                } else if (value == Filters.FILTER_STAKE_MED) {
                    return R.string.medium;
                } else if (value == Filters.FILTER_STAKE_HIGH) {
                    return R.string.high;
                } else {
                    return R.string.all;
                }
            case Filters.VARIANT_ID:
                // The four group-title codes resolve to section titles; the adapter uses them as
                // the variant list's sub-header rows.
                if (value == Filters.FILTER_HOLDEM_HEADER) {
                    return R.string.holdem_games;
                } else if (value == Filters.FILTER_OMAHA_HEADER) {
                    return R.string.omaha_games;
                } else if (value == Filters.FILTER_STUD_GAMES_HEADER) {
                    return R.string.stud_games;
                } else if (value == Filters.FILTER_DRAW_GAMES_HEADER) {
                    return R.string.draw_games;
                } else if (value == Filters.FILTER_VARIANT_TEXAS_HOLDEM) {
                    return R.string.hold_em;
                } else if (value == Filters.FILTER_VARIANT_TEXAS_HOLDEM_ROCK) {
                    return R.string.hold_em_rock;
                } else if (value == Filters.FILTER_VARIANT_TEXAS_HOLDEM_CAP) {
                    return R.string.hold_em_cap;
                } else if (value == FILTER_VARIANT_SIX_PLUS_HOLDEM) {
                    return R.string.six_plus_holdem;
                } else if (value == Filters.FILTER_VARIANT_OMAHA3) {
                    return R.string.omaha3;
                } else if (value == Filters.FILTER_VARIANT_OMAHA) {
                    return R.string.omaha;
                } else if (value == Filters.FILTER_VARIANT_OMAHA_HI_LO) {
                    return R.string.omaha_hi_lo;
                } else if (value == Filters.FILTER_VARIANT_OMAHA5) {
                    return R.string.omaha5;
                } else if (value == Filters.FILTER_VARIANT_OMAHA5_HI_LO) {
                    return R.string.omaha5_hi_lo;
                } else if (value == Filters.FILTER_VARIANT_OMAHA6) {
                    return R.string.omaha6;
                } else if (value == Filters.FILTER_VARIANT_OMAHA7) {
                    return R.string.omaha7;
                } else if (value == Filters.FILTER_VARIANT_OMAHA_CAP) {
                    return R.string.omaha_cap;
                } else if (value == Filters.FILTER_VARIANT_OMAHA_6_CAP) {
                    return R.string.omaha_6_cap;
                } else if (value == Filters.FILTER_VARIANT_OMAHA_7_CAP) {
                    return R.string.omaha_7_cap;
                } else if (value == Filters.FILTER_VARIANT_OMAHA_5_CAP) {
                    return R.string.omaha_5_cap;
                } else if (value == Filters.FILTER_VARIANT_TRI_OMAHA) {
                    return R.string.tri_omaha;
                } else if (value == Filters.FILTER_VARIANT_SEVEN_STUD) {
                    return R.string.seven_stud;
                } else if (value == Filters.FILTER_VARIANT_SEVEN_STUD_HI_LO) {
                    return R.string.seven_stud_hi_lo;
                } else if (value == Filters.FILTER_VARIANT_RAZZ) {
                    return R.string.razz;
                } else if (value == Filters.FILTER_VARIANT_BADUGI) {
                    return R.string.badugi;
                } else if (value == Filters.FILTER_VARIANT_2_7_TRIPLE_DRAW) {
                    return R.string.triple_draw_2_7;
                } else if (value == Filters.FILTER_VARIANT_BADEUCEY) {
                    return R.string.badeucey;
                } else if (value == Filters.FILTER_VARIANT_FIVE_CARD_DRAW) {
                    return R.string.five_card_draw;
                } else if (value == Filters.FILTER_VARIANT_MIX_TABLE) {
                    return R.string.mix_table;
                } else {
                    return R.string.all;
                }
            case Filters.PRIVACY_ID:
                // Privacy uses 0 for public and treats every other value as private, matching the
                // 0/1 the adapter derives from isShowPrivate.
                if (value == 0) {
                    return R.string.public_word;
                } else {
                    return R.string.private_word;
                }
        }

        // Reached only for a filterId outside 0 to 4, since every branch of each case above
        // returns.
        return R.string.all;
    }

}
