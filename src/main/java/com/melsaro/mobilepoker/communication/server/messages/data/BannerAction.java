/*
 * Lists the kinds of action a banner can trigger, keyed by the action text, with a lookup from
 * that text back to a constant.
 */
package com.melsaro.mobilepoker.communication.server.messages.data;

import java.util.HashMap;
import java.util.Map;

public enum BannerAction {
    /**
     * An empty action string maps to NoAction.
     */
    NoAction(""),
    Url("Url"),
    Cashier("Cashier"),
    Profile("Profile"),
    Rings("Rings"),
    SnG("SnG"),
    Tournaments("Tournaments"),
    Tournament("Tournament");

    private final String action;

    BannerAction(String action) {
        this.action = action;
    }

    private static final Map<String, BannerAction> byValue = new HashMap<>();

    static {
        for (BannerAction action : BannerAction.class.getEnumConstants()) {
            byValue.put(action.action, action);
        }
    }

    /**
     * Returns null for text with no exact, case-sensitive match, such as "url".
     */
    public static BannerAction getByValue(String value) {
        return byValue.get(value);
    }
}
