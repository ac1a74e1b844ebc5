/*
 * Picks an offer image by amount for the COINS currency, and the diamonds icon for any other type.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.shop.EmotikenCurrencyType;

public class EmoticonUtil {

    private static final int OFFER_1 = 20;
    private static final int OFFER_2 = 50;
    private static final int OFFER_3 = 100;
    private static final int OFFER_4 = 200;
    private static final int OFFER_5 = 500;


    /**
     * Thresholds are exclusive upper bounds checked in rising order: 19 gives offer_1, 20 to 49
     * give offer_2, 50 gives offer_3, and 500 or more gives offer_6; negative amounts fall into
     * offer_1.
     */
    public static int getDrawableForAmount(int amount, EmotikenCurrencyType type){
        if(type == EmotikenCurrencyType.COINS){
            if(amount < OFFER_1){
                return R.drawable.offer_1;
            } else if (amount < OFFER_2) {
                return R.drawable.offer_2;
            } else if (amount < OFFER_3) {
                return R.drawable.offer_3;
            } else if (amount < OFFER_4) {
                return R.drawable.offer_4;
            } else if (amount < OFFER_5) {
                return R.drawable.offer_5;
            } else {
                return R.drawable.offer_6;
            }
        } else {
            return R.drawable.shop_icon_diamonds;
        }
    }
}
