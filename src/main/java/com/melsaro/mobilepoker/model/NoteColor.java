/*
 * Defines a fixed palette of twelve note colors, each with a hex color string and an id from 1 to
 * 12. Lookups by string or by id scan a static list filled from the enum constants, and both fall
 * back to the first color when nothing matches. The id also names the themed drawable "note_" plus
 * id.
 */
package com.melsaro.mobilepoker.model;

import android.content.Context;

import com.melsaro.mobilepoker.theme.ThemeManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum NoteColor {
    NOTE_COLOR_1("#EBEBEB", 1),
    NOTE_COLOR_2("#17C1F0", 2),
    NOTE_COLOR_3("#F45BB6", 3),
    NOTE_COLOR_4("#F13B32", 4),
    NOTE_COLOR_5("#D6CCB6", 5),
    NOTE_COLOR_6("#FA9126", 6),
    NOTE_COLOR_7("#92C107", 7),
    NOTE_COLOR_8("#463F5A", 8),
    NOTE_COLOR_9("#37CFBA", 9),
    NOTE_COLOR_10("#E8B50E", 10),
    NOTE_COLOR_11("#9758AE", 11),
    NOTE_COLOR_12("#3272E1", 12);

    /**
     * Filled once, in declaration order, by the static initializer. getNoteColors hands out this
     * same ArrayList, so a caller who changes it changes what the lookups search.
     */
    private static final List<NoteColor> noteColors = new ArrayList<>();

    static {
        noteColors.addAll(Arrays.asList(NoteColor.class.getEnumConstants()));
    }

    private int id;
    private String argb;

    NoteColor(String argb, int id) {
        this.argb = argb;
        this.id = id;
    }

    /**
     * The context's Resources must be a ThemeManager, or the cast throws ClassCastException; id 3
     * looks up "note_3".
     */
    public int getDrawableId(Context context) {
        return ((ThemeManager) context.getResources()).getDrawableId("note_" + this.id);
    }

    public int getId() {
        return id;
    }

    public String getArgb() {
        return argb;
    }

    /**
     * Matching is exact and case-sensitive, so "#17c1f0" misses NOTE_COLOR_2's "#17C1F0" and
     * yields NOTE_COLOR_1; null also yields NOTE_COLOR_1.
     */
    public static NoteColor getNoteColorByName(String argb) {
        for (NoteColor noteColor : noteColors) {
            if (noteColor.argb.equals(argb)) {
                return noteColor;
            }
        }
        return NOTE_COLOR_1;
    }

    /**
     * Ids outside 1 to 12, such as 0 or 13, fall back to NOTE_COLOR_1.
     */
    public static NoteColor getNoteColorById(int id) {
        for (NoteColor noteColor : noteColors) {
            if (noteColor.getId() == id) {
                return noteColor;
            }
        }
        return NOTE_COLOR_1;
    }

    public static List<NoteColor> getNoteColors() {
        return noteColors;
    }
}
