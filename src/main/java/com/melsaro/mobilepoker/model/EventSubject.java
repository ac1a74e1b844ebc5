/*
 * Identifies who or what a game-history entry is about. The subject is either a player, built from
 * PlayerData, or a table-level subject built from a string resource and an optional name.
 * getSubjectNameString builds the display text from the resource and the name. getColor maps the
 * id to a color resource, so the id serves both as a player rank and as a color key.
 */
package com.melsaro.mobilepoker.model;

import android.content.Context;
import android.text.TextUtils;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.util.PokerLog;

public class EventSubject {
    public static final int SUBJECT_NAME_HAND = R.string.subject_name_hand_number;
    public static final int SUBJECT_NAME_BETTING_ROUND_1 = R.string.subject_name_betting_round_1;
    public static final int SUBJECT_NAME_BETTING_ROUND_2 = R.string.subject_name_betting_round_2;
    public static final int SUBJECT_NAME_BETTING_ROUND_3 = R.string.subject_name_betting_round_3;
    public static final int SUBJECT_NAME_BETTING_ROUND_4 = R.string.subject_name_betting_round_4;
    public static final int SUBJECT_NAME_DRAWING_ROUND_1 = R.string.subject_name_drawing_round_1;
    public static final int SUBJECT_NAME_DRAWING_ROUND_2 = R.string.subject_name_drawing_round_2;
    public static final int SUBJECT_NAME_DRAWING_ROUND_3 = R.string.subject_name_drawing_round_3;
    public static final int SUBJECT_NAME_DEALER = R.string.subject_name_dealer;
    public static final int SUBJECT_NAME_TOURNAMENT = R.string.subject_name_tournament;
    public static final int SUBJECT_NAME_NEW_HAND = R.string.subject_name_new_hand;

    /**
     * Negative ids lie outside the ranks 0 to 9 that getColor maps to player colors; table
     * subjects use -1 and new-hand events use -2.
     */
    private final static int TABLE_COLOR_ID = -1;
    public static final int NEW_HAND_EVENT_ID = -2;


    private String name;
    private int id;
    /**
     * Zero means no resource, and getSubjectNameString looks up a string only when this is
     * non-zero; player subjects leave it at zero.
     */
    private int nameResId;

    /**
     * The player's rank becomes the id, so the rank alone picks the color.
     */
    public EventSubject(PlayerData player) {
        name = player.getName();
        id = player.getRank();
    }

    public EventSubject(int nameResId) {
        this.nameResId = nameResId;
        id = TABLE_COLOR_ID;
    }

    public EventSubject(int nameResId, int id) {
        this.nameResId = nameResId;
        this.id = id;
    }

    public EventSubject(int nameResId, String name) {
        this.nameResId = nameResId;
        this.name = name;
        id = TABLE_COLOR_ID;
    }

    /**
     * Joins resource text and name with no separator: a resource reading "Hand " and the name "12"
     * give "Hand 12". If only one of the two is set, that one is returned; if neither is set, the
     * result is null.
     */
    public String getSubjectNameString(Context context) {
        String subjectName = null;
        if (nameResId != 0) subjectName = context.getString(nameResId);
        if (TextUtils.isEmpty(name)) return subjectName;
        if (TextUtils.isEmpty(subjectName)) return name;
        return subjectName + name;
    }

    /**
     * Ranks 0 to 9 each have their own color, and the two negative ids have table and new-hand
     * colors; any other id is logged as an error and falls back to blue, the same color as rank 0.
     */
    public int getColor() {
        switch (id) {
            case 0:
                return R.color.blue;
            case 1:
                return R.color.red;
            case 2:
                return R.color.orange;
            case 3:
                return R.color.green;
            case 4:
                return R.color.purple;
            case 5:
                return R.color.yellow;
            case 6:
                return R.color.pink;
            case 7:
                return R.color.indigo;
            case 8:
                return R.color.cyan;
            case 9:
                return R.color.lime;
            case TABLE_COLOR_ID:
                return R.color.table_event;
            case NEW_HAND_EVENT_ID:
                return R.color.new_hand_event;
        }
        PokerLog.e("EventSubject", "Unknown color for player rank: " + id);
        return R.color.blue;
    }
}
