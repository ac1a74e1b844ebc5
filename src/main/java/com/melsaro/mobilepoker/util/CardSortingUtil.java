/*
 * Returns a sorted copy of a card list, by number ascending, by number descending, or by suit and
 * then number; the caller's list keeps its original order.
 */
package com.melsaro.mobilepoker.util;

import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.CardData;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CardSortingUtil {

    public static List<CardData> sortCards(List<CardData> cards, CardSortType sortType){
        Comparator<? super CardData> comparator = getComparator(sortType);
        // Copying leaves the input unchanged; Collections.sort is stable, so equal cards, or all
        // cards under an unmatched sort type, keep their input order.
        List<CardData> cardList = new ArrayList<>(cards);
        Collections.sort(cardList, comparator);
        return cardList;
    }

    private static Comparator<? super CardData> getComparator(CardSortType sortType) {
        return (cardData, t1) -> {
            switch (sortType) {
                case LOW_TO_HIGH:
                    return cardData.getNumber() - t1.getNumber();
                case HIGH_TO_LOW:
                    return t1.getNumber() - cardData.getNumber();
                case BY_SUIT:
                    return customSuitSort(cardData, t1);
                default:
                    return 0;
            }
        }
                ;
    }

    /**
     * For suits 0 to 3 the resulting order is 3, 1, 2, 0, with numbers high to low within a suit.
     * E.g. suits 3 vs 1 give 1 - 3 = -2, so 3 comes first; 2 vs 0 returns -1 at the second check,
     * so 2 precedes 0; 1 vs 2 returns -1, so 1 precedes 2.
     */
    private static int customSuitSort(CardData cardData, CardData t1) {
        if(cardData.getSuit() == t1.getSuit()){
            return t1.getNumber() - cardData.getNumber();
        } else {
            boolean t1Club = t1.getSuit() == 2;
            boolean cardDataClub = cardData.getSuit() == 2;

            // suit 2 is placed relative to suit 0 first, before the plain suit ordering
            if(t1Club) return  cardData.getSuit() == 0 ? 1 : -1;
            if(cardDataClub)  return  t1.getSuit() == 0 ?  -1 : 1;

            return t1.getSuit() - cardData.getSuit();
        }
    }
}
