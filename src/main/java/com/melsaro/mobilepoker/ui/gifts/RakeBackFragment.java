/*
 * Supplies the rake back tab of the gifts screen by keeping only gifts whose type code equals
 * RAKE_BACK (3), in their original order; every other code, known or not, is dropped.
 */
package com.melsaro.mobilepoker.ui.gifts;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;
import java.util.List;

public class RakeBackFragment extends GiftsFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> gifts) {
        List<GiftData> rakeBackGifts = new ArrayList<>();
        for (GiftData gift : gifts) {
            if (gift.getType() == GiftType.RAKE_BACK.getValue()) {
                rakeBackGifts.add(gift);
            }
        }
        return rakeBackGifts;
    }
}
