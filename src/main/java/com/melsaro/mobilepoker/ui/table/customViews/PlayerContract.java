/*
 * Holds the view IDs that make up one player seat on the table layout, plus a fixed static list of
 * ten seats. Each entry bundles the player view, chips view, emoticon layout and hand-strength
 * view of one seat. A seat's position in playersList follows its number, so index 0 is seat 1.
 */
package com.melsaro.mobilepoker.ui.table.customViews;

import com.melsaro.mobilepoker.R;

import java.util.ArrayList;

public class PlayerContract {
    public final int playerViewId;
    public final int chipsViewId;
    public final int emoticonLayoutId;
    public final int handStrengthId;

    public PlayerContract(int playerViewId, int chipsViewId, int emoticonLayoutId,
                          int handStrengthId) {

        this.playerViewId = playerViewId;
        this.chipsViewId = chipsViewId;
        this.emoticonLayoutId = emoticonLayoutId;
        this.handStrengthId = handStrengthId;
    }

    /**
     * Public, static and filled once when the class loads, so every caller shares the same ten
     * entries.
     */
    public static ArrayList<PlayerContract> playersList = new ArrayList<>();

    static {
        // The first seat passes 0 instead of a hand-strength view ID, a value Android never
        // assigns to a resource, so seat 1 has no hand-strength view of its own.
        playersList.add(new PlayerContract(R.id.tablePlayerView1,
                R.id.tableChipsView1, R.id.emoticonLayoutPlayer1, 0));
        playersList.add(new PlayerContract(R.id.tablePlayerView2,
                R.id.tableChipsView2, R.id.emoticonLayoutPlayer2, R.id.playerHandStrength2));
        playersList.add(new PlayerContract(R.id.tablePlayerView3,
                R.id.tableChipsView3, R.id.emoticonLayoutPlayer3, R.id.playerHandStrength3));
        playersList.add(new PlayerContract(R.id.tablePlayerView4,
                R.id.tableChipsView4, R.id.emoticonLayoutPlayer4, R.id.playerHandStrength4));
        playersList.add(new PlayerContract(R.id.tablePlayerView5,
                R.id.tableChipsView5, R.id.emoticonLayoutPlayer5, R.id.playerHandStrength5));
        playersList.add(new PlayerContract(R.id.tablePlayerView6,
                R.id.tableChipsView6, R.id.emoticonLayoutPlayer6, R.id.playerHandStrength6));
        playersList.add(new PlayerContract(R.id.tablePlayerView7,
                R.id.tableChipsView7, R.id.emoticonLayoutPlayer7, R.id.playerHandStrength7));
        playersList.add(new PlayerContract(R.id.tablePlayerView8,
                R.id.tableChipsView8, R.id.emoticonLayoutPlayer8, R.id.playerHandStrength8));
        playersList.add(new PlayerContract(R.id.tablePlayerView9,
                R.id.tableChipsView9, R.id.emoticonLayoutPlayer9, R.id.playerHandStrength9));
        playersList.add(new PlayerContract(R.id.tablePlayerView10,
                R.id.tableChipsView10, R.id.emoticonLayoutPlayer10, R.id.playerHandStrength10));

    }
}
