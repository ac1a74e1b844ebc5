/*
 * Wraps an integer payout multiplier for the spin-and-go dialog, giving it an "X" label and a
 * background drawable chosen by size, and builds a random sequence of 60 multipliers from a list
 * of allowed values.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.spin_and_go;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Multiplier {
    private static final int COUNT_OF_ITEMS = 60;

    private int value;

    public Multiplier(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "X" + getValue();
    }

    /**
     * The bounds are exclusive upper limits: 299 gives small, 300 through 499 gives medium, and
     * 500 or more gives huge.
     */
    public int getBackgroundResId() {
        if (value < 300) {
            return R.drawable.small_multiplier_background;
        } else if (value < 500) {
            return R.drawable.medium_multiplier_background;
        } else {
            return R.drawable.huge_multiplier_background;
        }
    }

    @Override
    public boolean equals(Object object) {
        // Two multipliers are equal when their integer values match.
        if (object instanceof Multiplier) {
            return ((Multiplier) object).value == this.value;
        }
        return super.equals(object);
    }

    /**
     * Draws 60 indexes from a Random seeded with the current time. When a draw repeats the
     * previous index, it shifts two places and wraps; for example, with 5 values a repeated 4
     * becomes 6 % 5 = 1. An empty input list makes nextInt throw IllegalArgumentException.
     */
    public static List<Multiplier> getListOfMultipliers(ArrayList<Integer> multipliers) {
        List<Multiplier> multiplierList = new ArrayList<>();

        Random random = new Random(System.currentTimeMillis());
        int previousIndex = -1;
        int count = 0;
        while (count < COUNT_OF_ITEMS) {
            int index = random.nextInt(multipliers.size());
            // avoid picking the same multiplier twice in a row
            if (index == previousIndex) {
                index += 2;
                index %= multipliers.size();
            }
            previousIndex = index;
            multiplierList.add(new Multiplier(multipliers.get(index)));
            count++;
        }
        return multiplierList;
    }
}
