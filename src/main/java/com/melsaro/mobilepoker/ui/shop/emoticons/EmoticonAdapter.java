/*
 * Supplies the two tabs of the emoticon shop pager, each holding its own EmoticonListFragment.
 */
package com.melsaro.mobilepoker.ui.shop.emoticons;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;

import java.util.List;

public class EmoticonAdapter extends SectionPagerAdapter {

    private static final int ALL_EMOTICONS_TAB_ID = 0;
    private static final int MY_EMOTICONS_TAB_ID = 1;

    public EmoticonAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    protected void addTabs(Context context, SettingsData settingsData, int currencyId, List<PokerTab> tabsList, boolean isLandscape) {
        // The "all" tab (id 0) gets getInstance(false) and lists every emoticon. The "my" tab (id
        // 1) passes true, so its fragment asks PokerData for unlocked emoticons only. The
        // settings, currency and orientation parameters are not used.
        tabsList.add(new PokerTab(context.getString(R.string.all_emoticons_tab_name), ALL_EMOTICONS_TAB_ID, R.drawable.tab_all_emoticons, true, EmoticonListFragment.getInstance(false)));
        tabsList.add(new PokerTab(context.getString(R.string.my_emoticons_tab_name), MY_EMOTICONS_TAB_ID, R.drawable.tab_my_emoticons, true, EmoticonListFragment.getInstance(true)));
    }
}
