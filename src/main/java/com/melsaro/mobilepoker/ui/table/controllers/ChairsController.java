/*
 * Translates a player position at a table into a seat slot number, using a fixed lookup of slot
 * lists keyed by chair count (2 to 10). setupChairs and setScaleRotationFactor set the
 * per-instance state, and getChair reads both: it shifts the position back by the rotation factor,
 * wrapping around the chair count, then picks the slot at that index in the list for the current
 * chair count.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChairsController {

    /**
     * Maps a chair count to its ordered slot numbers, each one of ten slots 0 to 9; the index in a
     * list is the rotated position. It is filled once in the static block and only read
     * afterwards.
     */
    private static final Map<Integer, List<Integer>> tableSeats = new HashMap<>();

    private int numberOfChairs = 0;
    /**
     * Offset subtracted from every position in getChair; 0 leaves positions unchanged.
     */
    private int scaleRotationFactor = 0;

    static {
        List<Integer> chairs2 = new ArrayList<>();
        chairs2.add(0);
        chairs2.add(5);

        List<Integer> chairs3 = new ArrayList<>();
        chairs3.add(0);
        chairs3.add(4);
        chairs3.add(6);

        List<Integer> chairs4 = new ArrayList<>();
        chairs4.add(9);
        chairs4.add(1);
        chairs4.add(4);
        chairs4.add(6);

        List<Integer> chairs5 = new ArrayList<>();
        chairs5.add(0);
        chairs5.add(1);
        chairs5.add(4);
        chairs5.add(6);
        chairs5.add(9);

        List<Integer> chairs6 = new ArrayList<>();
        chairs6.add(0);
        chairs6.add(2);
        chairs6.add(3);

        chairs6.add(5);
        chairs6.add(7);
        chairs6.add(8);

        List<Integer> chairs7 = new ArrayList<>();
        chairs7.add(0);
        chairs7.add(2);
        chairs7.add(3);
        chairs7.add(4);
        chairs7.add(6);
        chairs7.add(7);
        chairs7.add(8);

        List<Integer> chairs8 = new ArrayList<>();
        chairs8.add(0);
        chairs8.add(1);
        chairs8.add(2);
        chairs8.add(4);
        chairs8.add(5);
        chairs8.add(6);
        chairs8.add(8);
        chairs8.add(9);

        List<Integer> chairs9 = new ArrayList<>();
        chairs9.add(0);
        chairs9.add(1);
        chairs9.add(2);
        chairs9.add(3);
        chairs9.add(4);
        chairs9.add(6);
        chairs9.add(7);
        chairs9.add(8);
        chairs9.add(9);

        List<Integer> chairs10 = new ArrayList<>();
        chairs10.add(0);
        chairs10.add(1);
        chairs10.add(2);
        chairs10.add(3);
        chairs10.add(4);
        chairs10.add(5);
        chairs10.add(6);
        chairs10.add(7);
        chairs10.add(8);
        chairs10.add(9);

        tableSeats.put(2, chairs2);
        tableSeats.put(3, chairs3);
        tableSeats.put(4, chairs4);
        tableSeats.put(5, chairs5);
        tableSeats.put(6, chairs6);
        tableSeats.put(7, chairs7);
        tableSeats.put(8, chairs8);
        tableSeats.put(9, chairs9);
        tableSeats.put(10, chairs10);
    }

    void setupChairs(int numberOfChairs) {
        this.numberOfChairs = numberOfChairs;
    }

    int getNumberOfChairs() {
        return numberOfChairs;
    }

    int getChair(int position, int onlyForDebugInfoInExceptionMessageTableId) {
        // Positions below the factor are wrapped forward by one full table so the subtraction does
        // not go negative. Example with 6 chairs and factor 2: position 1 becomes 7 and then 5,
        // giving slot 8; position 4 becomes 2, giving slot 3.
        position = scaleRotationFactor > position ? position + numberOfChairs : position;
        position = position - scaleRotationFactor;
        try {
            return tableSeats
                    .get(numberOfChairs)
                    .get(position);
        } catch (NullPointerException | IndexOutOfBoundsException e) {
            // A chair count with no list, such as 0 before setupChairs, and an index past the list
            // end both surface as NullPointerException, carrying the chair count, the
            // already-rotated position and the table id.
            throw new NullPointerException("Number of chairs: "
                    + numberOfChairs + " position: " + position + " tableId: " + onlyForDebugInfoInExceptionMessageTableId);
        }
    }

    void setScaleRotationFactor(int scaleRotationFactor) {
        this.scaleRotationFactor = scaleRotationFactor;
    }

}
