/*
 * Builds a numbered list of avatar image file names, each held in a value object that exposes only
 * its name.
 */
package com.melsaro.mobilepoker.model;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class AvatarImage {
    private String name;

    private AvatarImage(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static List<AvatarImage> getData(int imageCount) {
        List<AvatarImage> avatars = new ArrayList<>();
        // Pads each index to four digits, so index 7 gives "1am1-0007.png"; an imageCount of zero
        // or less returns an empty list.
        DecimalFormat decimalFormat = new DecimalFormat("0000");
        for (int i = 1; i <= imageCount; i++) {
            avatars.add(new AvatarImage("1am1-" + decimalFormat.format(i) + ".png"));
        }
        return avatars;
    }
}
