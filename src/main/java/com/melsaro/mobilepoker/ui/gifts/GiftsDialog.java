/*
 * Shows the gift tabs built by GiftsSectionPagerAdapter in a paged dialog, and answers a
 * successful gift unlock with a sound and a short toast.
 */
package com.melsaro.mobilepoker.ui.gifts;

import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.GiftUnlockedData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.service.controlers.GiftUnlockCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockPagerDialogFragment;

public class GiftsDialog extends StockPagerDialogFragment implements GiftUnlockCallback {

    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        // Uses the child fragment manager because the tab fragments live inside this dialog
        // fragment.
        return new GiftsSectionPagerAdapter(getChildFragmentManager());
    }

    @Override
    public void giftUnlocked(GiftUnlockedData data) {
        getStockActivity().playSound("bonusunlock.mp3");
        Toast.makeText(getContext(), R.string.successfully_unlocked_bonus, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayout() {
        return R.layout.gifts_dialog_layout;
    }
}
