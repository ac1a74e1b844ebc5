/*
 * Builds the option lists for the skin customization screen: player and table card sizes, card
 * backs, card fronts, table backgrounds and tables. Each static factory creates a fixed set of
 * items, asks ThemeManager for the stored choice and marks as selected whichever items match it,
 * clearing the flag on the rest. An item is keyed either by a plain name or by a prefix and suffix
 * wrapped around DEFAULT_CARD. getNonNullName falls back to that built asset name when no name is
 * set, and getId pulls a trailing number out of either form.
 */
package com.melsaro.mobilepoker.ui.customize.skin;

import android.text.TextUtils;

import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.ArrayList;
import java.util.List;

public class CustomizeSkinSelectionItem {
    public static String PLAYER_CARD_SIZE_NORMAL = "player_card_size_normal";
    public static String PLAYER_CARD_SIZE_LARGE = "player_card_size_large";
    public static String PLAYER_CARD_SIZE_VERY_LARGE= "player_card_size_very_large";

    public static String TABLE_CARD_SIZE_NORMAL = "table_card_size_normal";
    public static String TABLE_CARD_SIZE_LARGE = "table_card_size_large";
    public static String TABLE_CARD_SIZE_VERY_LARGE= "table_card_size_very_large";

    /**
     * DEFAULT_CARD is the middle part of every card-front asset name built by getAssetName, and it
     * is also the argument passed to ThemeManager.getCardFront.
     */
    public static String DEFAULT_CARD = "table_spade_a";
    public static String DEFAULT_CARD_2 = "table_heart_a";
    public static String DEFAULT_CARD_3 = "table_diamond_a";
    public static String DEFAULT_CARD_4 = "table_club_a";

    public static String DEFAULT_PLAYER_CARD_SIZE= "player_card_size_normal";
    public static String DEFAULT_TABLE_CARD_SIZE = "table_card_size_normal";

    /**
     * prefix and suffix are set only by the two-argument constructor; name is set only by the
     * one-argument constructor or setName, so on any item one of the two forms stays null.
     */
    private String prefix;

    private String suffix;
    private String name;
    private boolean selected = false;

    public CustomizeSkinSelectionItem(String name) {
        this.name = name;
    }

    public CustomizeSkinSelectionItem(String prefix, String suffix) {
        this.prefix = prefix;
        this.suffix = suffix;
    }

    /**
     * Items are matched by name against the stored player card size, read with
     * DEFAULT_PLAYER_CARD_SIZE as the argument; if the stored value equals none of the three
     * names, no item ends up selected.
     */
    public static List<CustomizeSkinSelectionItem> getPlayerCardSizeItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> items = new ArrayList<>();

        items.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_NORMAL));
        items.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_LARGE));
        items.add(new CustomizeSkinSelectionItem(PLAYER_CARD_SIZE_VERY_LARGE));

        String selectedName = themeManager.getPlayerCardSize(DEFAULT_PLAYER_CARD_SIZE);

        for (CustomizeSkinSelectionItem item : items) {
            boolean isSelected = item.getNonNullName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return items;
    }

    /**
     * Works like getPlayerCardSizeItems, but for the three table card sizes and
     * DEFAULT_TABLE_CARD_SIZE.
     */
    public static List<CustomizeSkinSelectionItem> getTableCardSizeItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> items = new ArrayList<>();

        items.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_NORMAL));
        items.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_LARGE));
        items.add(new CustomizeSkinSelectionItem(TABLE_CARD_SIZE_VERY_LARGE));

        String selectedName = themeManager.getTableCardSize(DEFAULT_TABLE_CARD_SIZE);

        for (CustomizeSkinSelectionItem item : items) {
            boolean isSelected = item.getNonNullName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return items;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so prefix/suffix items, which have no name,
     * return their built asset name here instead.
     */
    public String getNonNullName() {
        if (TextUtils.isEmpty(name)) {
            return getAssetName();
        }
        return name;
    }
    /**
     * For prefix "card_" and suffix "_2" this yields "card_table_spade_a_2"; with suffix "" it
     * yields "card_table_spade_a".
     */
    public String getAssetName() {
        return prefix + DEFAULT_CARD + suffix;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * The four card back names are compared against getCardBack(), so the stored value must equal
     * one of these strings for an item to be selected.
     */
    public static List<CustomizeSkinSelectionItem> getCardBackItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> items = new ArrayList<>();

        items.add(new CustomizeSkinSelectionItem("card_back"));
        items.add(new CustomizeSkinSelectionItem("card_back_2"));
        items.add(new CustomizeSkinSelectionItem("card_back_3"));
        items.add(new CustomizeSkinSelectionItem("card_back_4"));

        String selectedName = themeManager.getCardBack();

        for (CustomizeSkinSelectionItem item : items) {
            boolean isSelected = item.getNonNullName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return items;
    }

    /**
     * Card fronts are matched through getAssetName rather than name, because these items carry
     * only a prefix and suffix; the suffixes run "", "_2", "_3", "_5", "_6".
     */
    public static List<CustomizeSkinSelectionItem> getCardFrontItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> items = new ArrayList<>();

        items.add(new CustomizeSkinSelectionItem("card_", ""));
        items.add(new CustomizeSkinSelectionItem("card_", "_2"));
        items.add(new CustomizeSkinSelectionItem("card_", "_3"));
        items.add(new CustomizeSkinSelectionItem("card_", "_5"));
        items.add(new CustomizeSkinSelectionItem("card_", "_6"));

        String selectedName = themeManager.getCardFront(DEFAULT_CARD);

        for (CustomizeSkinSelectionItem item : items) {
            boolean isSelected = item.getAssetName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return items;
    }

    public static List<CustomizeSkinSelectionItem> getTableBackgroundItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> menuItems = new ArrayList<>();

        menuItems.add(new CustomizeSkinSelectionItem("table_background"));
        menuItems.add(new CustomizeSkinSelectionItem("table_background_2"));
        menuItems.add(new CustomizeSkinSelectionItem("table_background_3"));
        menuItems.add(new CustomizeSkinSelectionItem("table_background_4"));

        // The background choice is read for ScreenOrientation.ANY, while getTableItems reads the
        // table for REGULAR_LANDSCAPE.
        String selectedName = themeManager.getPokerTableBackground(ScreenOrientation.ANY);

        for (CustomizeSkinSelectionItem item : menuItems) {
            boolean isSelected = item.getNonNullName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return menuItems;
    }

    public static List<CustomizeSkinSelectionItem> getTableItems(ThemeManager themeManager) {
        List<CustomizeSkinSelectionItem> menuItems = new ArrayList<>();
        menuItems.add(new CustomizeSkinSelectionItem("table"));
        menuItems.add(new CustomizeSkinSelectionItem("table_2"));
        menuItems.add(new CustomizeSkinSelectionItem("table_3"));
        menuItems.add(new CustomizeSkinSelectionItem("table_4"));

        String selectedName = themeManager.getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE);

        for (CustomizeSkinSelectionItem item : menuItems) {
            boolean isSelected = item.getNonNullName().equals(selectedName);
            item.setSelected(isSelected);
        }

        return menuItems;
    }

    /**
     * For name-only items, the last character of the name is parsed: "table_3" gives 3, while
     * "table" ends in "e", the parse fails and null is returned. For prefix/suffix items, the
     * suffix after its first character is parsed, so "_5" gives 5. An empty suffix skips both
     * branches and returns null.
     */
    public Integer getId() {
        if (TextUtils.isEmpty(prefix) && TextUtils.isEmpty(suffix)) {
            String assetNumber = name.substring(name.length() - 1);

            try {
                return Integer.parseInt(assetNumber);
            } catch (NumberFormatException err) {
                return null;
            }
        } else {
            if (!TextUtils.isEmpty(suffix)) {
                return Integer.parseInt(suffix.substring(1));
            }
        }

        return null;
    }
}
