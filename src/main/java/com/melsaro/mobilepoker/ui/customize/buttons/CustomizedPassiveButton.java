/*
 * Describes one selectable bet-size option for a customizable button and builds the fixed option
 * lists that the spinners show. Each option carries an int id, which is the value stored in
 * preferences, plus a multiplier, a text resource and whether it belongs to pre-flop or post-flop.
 * The lists are rebuilt on every call and depend on the mode: limit pre-flop offers pot where
 * no-limit offers all-in, and only no-limit post-flop adds all-in. getButtonById maps a stored id
 * back to an option by searching the list for the given street and mode.
 */
package com.melsaro.mobilepoker.ui.customize.buttons;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;

import java.util.ArrayList;
import java.util.List;

public class CustomizedPassiveButton extends PokerSpinner.PokerSpinnerItem {

    /**
     * Pre-flop ids run from 1000 to 1007 and post-flop ids from 2000 to 2005, so an id from one
     * street never matches an option of the other. These values are persisted, so changing one
     * orphans saved choices.
     */
    public static final int PRE_FLOP_BUTTON_NO_BUTTON = 1000;
    public static final int PRE_FLOP_BUTTON_BB = 1001;
    public static final int PRE_FLOP_BUTTON_3BB = 1002;
    public static final int PRE_FLOP_BUTTON_4BB = 1003;
    public static final int PRE_FLOP_BUTTON_5BB = 1004;
    public static final int PRE_FLOP_BUTTON_10BB = 1005;
    public static final int PRE_FLOP_BUTTON_ALL_IN = 1006;
    public static final int PRE_FLOP_BUTTON_POT = 1007;

    /**
     * These slot defaults are used both by the preference getters and by
     * CustomizedSettingsData.createDefault.
     */
    public static final int DEFAULT_PRE_FLOP_BUTTON_1 = PRE_FLOP_BUTTON_BB;
    public static final int DEFAULT_PRE_FLOP_BUTTON_2 = PRE_FLOP_BUTTON_3BB;
    public static final int DEFAULT_PRE_FLOP_BUTTON_3 = PRE_FLOP_BUTTON_4BB;

    public static final int POST_FLOP_BUTTON_NO_BUTTON = 2000;
    public static final int POST_FLOP_BUTTON_HALF_POT = 2001;
    public static final int POST_FLOP_BUTTON_TWO_THIRDS_OF_POT = 2002;
    public static final int POST_FLOP_BUTTON_POT = 2003;
    public static final int POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT = 2004;
    public static final int POST_FLOP_BUTTON_ALL_IN = 2005;

    public static final int DEFAULT_POST_FLOP_BUTTON_1 = POST_FLOP_BUTTON_HALF_POT;
    public static final int DEFAULT_POST_FLOP_BUTTON_2 = POST_FLOP_BUTTON_TWO_THIRDS_OF_POT;
    public static final int DEFAULT_POST_FLOP_BUTTON_3 = POST_FLOP_BUTTON_POT;
    /**
     * Replaces the pot default for the third post-flop slot in no-limit games only.
     */
    public static final int DEFAULT_POST_FLOP_BUTTON_3_NL = POST_FLOP_BUTTON_ALL_IN;

    private final int id;
    private final double multiplier;
    private final int textResId;
    private final ButtonType buttonType;

    public CustomizedPassiveButton(int id,
                                   ButtonType buttonType,
                                   double multiplier,
                                   int textResId) {
        // id and textResId are also passed to the spinner item base class; the copies kept here
        // back this class's getters.
        super(id, textResId);

        this.id = id;
        this.buttonType = buttonType;
        this.multiplier = multiplier;
        this.textResId = textResId;
    }

    @Override
    public int getId() {
        return id;
    }

    public double getMultiplier() {
        return multiplier;
    }

    public int getTextResId() {
        return textResId;
    }

    public ButtonType getButtonType() {
        return buttonType;
    }

    public static List<CustomizedPassiveButton> getPreFlopButtonOptions(boolean nl) {
        List<CustomizedPassiveButton> result = new ArrayList<>();
        // The list order is the order the spinner shows. NO_BUTTON comes first, with multiplier 0
        // and the slash text.
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_NO_BUTTON, ButtonType.PRE_FLOP, 0D, R.string.slash));
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_BB, ButtonType.PRE_FLOP, 2D, R.string.two_bb));
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_3BB, ButtonType.PRE_FLOP, 3D, R.string.three_bb));
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_4BB, ButtonType.PRE_FLOP, 4D, R.string.four_bb));
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_5BB, ButtonType.PRE_FLOP, 5D, R.string.five_bb));
        result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_10BB, ButtonType.PRE_FLOP, 10D, R.string.ten_bb));

        // Exactly one of these two branches runs, so each pre-flop list has seven options. The
        // limit list ends with pot (multiplier 1) and the no-limit list ends with all-in.
        if (!nl) {
            result.add(new CustomizedPassiveButton(PRE_FLOP_BUTTON_POT, ButtonType.PRE_FLOP, 1D, R.string.pot));
        }
        if (nl) {
            result.add(getAllInButton(PRE_FLOP_BUTTON_ALL_IN, ButtonType.PRE_FLOP));
        }
        return result;
    }

    public static List<CustomizedPassiveButton> getPostFlopButtonOptions(boolean nl) {
        List<CustomizedPassiveButton> result = new ArrayList<>();
        result.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_NO_BUTTON, ButtonType.POST_FLOP, 0D, R.string.slash));
        result.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_HALF_POT, ButtonType.POST_FLOP, 0.5D, R.string.half_pot));
        // Entries are ordered by fraction of pot, so three quarters (id 2004) comes before pot (id
        // 2003) even though its id is larger.
        result.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_TWO_THIRDS_OF_POT, ButtonType.POST_FLOP, 2D / 3D, R.string.two_thirds_pot));
        result.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_THREE_FOURTHS_OF_POT, ButtonType.POST_FLOP, 3D / 4D, R.string.three_quarters_pot));
        result.add(new CustomizedPassiveButton(POST_FLOP_BUTTON_POT, ButtonType.POST_FLOP, 1D, R.string.pot));

        // Limit post-flop therefore has five options and no-limit has six.
        if (nl) {
            result.add(getAllInButton(POST_FLOP_BUTTON_ALL_IN, ButtonType.POST_FLOP));
        }
        return result;
    }

    public static CustomizedPassiveButton getPostFlopAllIn() {
        return getAllInButton(POST_FLOP_BUTTON_ALL_IN, ButtonType.POST_FLOP);
    }

    private static CustomizedPassiveButton getAllInButton(int id, ButtonType buttonType) {
        // All-in uses multiplier -1, a value no other option has; every other multiplier is 0 or
        // above.
        return new CustomizedPassiveButton(id, buttonType, -1, R.string.all_in);
    }

    /**
     * Builds a fresh list and searches it linearly, so each call returns a new object. Returns
     * null when the id is absent for that street and mode. For example, getButtonById(1007, true,
     * true) is null because no-limit pre-flop has all-in instead of pot, and any 2000-range id
     * with preFlop true is null.
     */
    public static CustomizedPassiveButton getButtonById(int id, boolean preFlop, boolean noLimit) {
        List<CustomizedPassiveButton> buttons = preFlop ? getPreFlopButtonOptions(noLimit) : getPostFlopButtonOptions(noLimit);

        for (CustomizedPassiveButton button : buttons) {
            if (button.getId() == id) {
                return button;
            }
        }
        return null;
    }
}
