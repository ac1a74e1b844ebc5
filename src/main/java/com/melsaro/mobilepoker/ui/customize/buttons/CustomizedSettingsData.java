/*
 * Holds an immutable snapshot of the twelve chosen button ids, one per slot for pre-flop and
 * post-flop in both limit and no-limit games. fetchData fills it from CustomizePreferences, where
 * unset slots already come back as defaults. createDefault fills it from the constants alone and
 * never touches storage. The Id getters return the raw ints, while the other getters turn each id
 * into a CustomizedPassiveButton through getButtonById, using the street and mode that match the
 * slot, so an id that doesn't fit that slot's list yields null.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import android.content.Context;

import com.melsaro.mobilepoker.model.BaseObject;

public class CustomizedSettingsData extends BaseObject {

    /**
     * Field order is no-limit pre-flop, limit pre-flop, limit post-flop, then no-limit post-flop.
     * This matches the constructor parameters, not the getter order.
     */
    private final int preFlopNlButton1;
    private final int preFlopNlButton2;
    private final int preFlopNlButton3;
    private final int preFlopButton1;
    private final int preFlopButton2;
    private final int preFlopButton3;
    private final int postFlopButton1;
    private final int postFlopButton2;
    private final int postFlopButton3;
    private final int postFlopNlButton1;
    private final int postFlopNlButton2;
    private final int postFlopNlButton3;

    /**
     * The constructor is private, so instances come only from fetchData or createDefault. With
     * twelve int parameters of the same type, a swapped argument still compiles, so callers must
     * follow the parameter order exactly.
     */
    private CustomizedSettingsData(int preFlopNlButton1,
                           int preFlopNlButton2,
                           int preFlopNlButton3,
                           int preFlopButton1,
                           int preFlopButton2,
                           int preFlopButton3,
                           int postFlopButton1,
                           int postFlopButton2,
                           int postFlopButton3,
                           int postFlopNlButton1,
                           int postFlopNlButton2,
                           int postFlopNlButton3) {
        this.preFlopNlButton1 = preFlopNlButton1;
        this.preFlopNlButton2 = preFlopNlButton2;
        this.preFlopNlButton3 = preFlopNlButton3;
        this.preFlopButton1 = preFlopButton1;
        this.preFlopButton2 = preFlopButton2;
        this.preFlopButton3 = preFlopButton3;
        this.postFlopButton1 = postFlopButton1;
        this.postFlopButton2 = postFlopButton2;
        this.postFlopButton3 = postFlopButton3;
        this.postFlopNlButton1 = postFlopNlButton1;
        this.postFlopNlButton2 = postFlopNlButton2;
        this.postFlopNlButton3 = postFlopNlButton3;
    }

    /**
     * Reads all twelve preferences on each call. The snapshot does not follow later writes, so
     * fetch again after saving to see the new values.
     */
    public static CustomizedSettingsData fetchData(Context context) {
        return new CustomizedSettingsData(
                CustomizePreferences.getPreFlopNlButton1(context),
                CustomizePreferences.getPreFlopNlButton2(context),
                CustomizePreferences.getPreFlopNlButton3(context),
                CustomizePreferences.getPreFlopButton1(context),
                CustomizePreferences.getPreFlopButton2(context),
                CustomizePreferences.getPreFlopButton3(context),
                CustomizePreferences.getPostFlopButton1(context),
                CustomizePreferences.getPostFlopButton2(context),
                CustomizePreferences.getPostFlopButton3(context),
                CustomizePreferences.getPostFlopNlButton1(context),
                CustomizePreferences.getPostFlopNlButton2(context),
                CustomizePreferences.getPostFlopNlButton3(context)
        );
    }

    /**
     * The first two groups of three both get the pre-flop defaults 1001, 1002 and 1003, because
     * limit and no-limit share them. Only the last argument, postFlopNlButton3, differs from its
     * limit counterpart: it gets all-in (2005) instead of pot (2003).
     */
    public static CustomizedSettingsData createDefault() {
        return new CustomizedSettingsData(
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_3,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_1,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_2,
                CustomizedPassiveButton.DEFAULT_POST_FLOP_BUTTON_3_NL
        );
    }

    /**
     * Returns the raw stored id without checking it; it may be any int that was written to
     * preferences.
     */
    public int getPreFlopButton1Id() {
        return preFlopButton1;
    }

    public int getPreFlopButton2Id() {
        return preFlopButton2;
    }

    public int getPreFlopButton3Id() {
        return preFlopButton3;
    }

    public int getPreFlopNlButton1Id() {
        return preFlopNlButton1;
    }

    public int getPreFlopNlButton2Id() {
        return preFlopNlButton2;
    }

    public int getPreFlopNlButton3Id() {
        return preFlopNlButton3;
    }

    public int getPostFlopButton1Id() {
        return postFlopButton1;
    }

    public int getPostFlopButton2Id() {
        return postFlopButton2;
    }

    public int getPostFlopButton3Id() {
        return postFlopButton3;
    }

    public int getPostFlopNlButton1Id() {
        return postFlopNlButton1;
    }

    public int getPostFlopNlButton2Id() {
        return postFlopNlButton2;
    }

    public int getPostFlopNlButton3Id() {
        return postFlopNlButton3;
    }

    /**
     * Looks the id up in the limit pre-flop list. A stored 1006 (all-in) yields null here because
     * that list has no all-in.
     */
    public CustomizedPassiveButton getPreFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton1Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton2Id(), true, false);
    }

    public CustomizedPassiveButton getPreFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPreFlopButton3Id(), true, false);
    }

    /**
     * Looks the id up in the no-limit pre-flop list, where 1007 (pot) is absent and yields null.
     */
    public CustomizedPassiveButton getPreFlopNlButton1() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton1Id(), true, true);
    }

    public CustomizedPassiveButton getPreFlopNlButton2() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton2Id(), true, true);
    }

    public CustomizedPassiveButton getPreFlopNlButton3() {
        return CustomizedPassiveButton.getButtonById(getPreFlopNlButton3Id(), true, true);
    }

    /**
     * Looks the id up in the limit post-flop list, where 2005 (all-in) is absent and yields null.
     */
    public CustomizedPassiveButton getPostFlopButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton1Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton2Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopButton3Id(), false, false);
    }

    public CustomizedPassiveButton getPostFlopNlButton1() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton1Id(), false, true);
    }

    public CustomizedPassiveButton getPostFlopNlButton2() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton2Id(), false, true);
    }

    /**
     * With the defaults this resolves 2005 to the all-in option, which only the no-limit post-flop
     * list contains.
     */
    public CustomizedPassiveButton getPostFlopNlButton3() {
        return CustomizedPassiveButton.getButtonById(getPostFlopNlButton3Id(), false, true);
    }
}
