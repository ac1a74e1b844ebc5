/*
 * Supplies the bonuses tab of the gifts screen: the shared gifts list gets every gift except rake
 * back and the two refer-a-friend types.
 */
package com.melsaro.mobilepoker.ui.gifts;

import com.melsaro.mobilepoker.communication.server.messages.data.GiftData;

import java.util.ArrayList;
import java.util.List;

public class BonusesFragment extends GiftsFragment {

    @Override
    protected List<GiftData> getFilteredGifts(List<GiftData> gifts) {
        // An exclusion filter keeps signup (1), deposit (2), free rolls (10) and any type code
        // missing from GiftType, and it keeps their order.
        List<GiftData> bonusGifts = new ArrayList<>();
        for (GiftData gift : gifts) {
            boolean giftNotRakeBack = gift.getType() != GiftType.RAKE_BACK.getValue();
            boolean giftNotReferInvited = gift.getType() != GiftType.REFER_A_FRIEND_INVITED.getValue();
            boolean giftNotReferReferrer = gift.getType() != GiftType.REFER_A_FRIEND_REFERRER.getValue();
            if (giftNotRakeBack && giftNotReferInvited && giftNotReferReferrer) {
                bonusGifts.add(gift);
            }
        }
        return bonusGifts;
    }
}
