/*
 * Connects a SectionPagerAdapter to the ViewPager and TabLayout found in an Activity or a View.
 * Both public init overloads go through one private init. It stores the adapter and sets up the
 * pager and tabs only when initPager reports it has just filled its tabs. getPageId and
 * getPagePosition delegate to the stored adapter, so init must run first. The Null subclass
 * ignores the Activity-based init and returns INVALID_PAGER_STATE_ID for every page id.
 */
package com.melsaro.mobilepoker.ui.common;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

public class SectionPagerUIController {

    /**
     * Page id returned by the Null controller.
     */
    public static final int INVALID_PAGER_STATE_ID = -1;
    private SectionPagerAdapter sectionPagerAdapter;

    public void init(SectionPagerAdapter sectionPagerAdapter, Activity activity, SettingsData settingsData, int dataId,
                     ScreenOrientation screenOrientation) {
        ViewPager pager = activity.findViewById(R.id.pager);
        TabLayout tabLayout = activity.findViewById(R.id.tab_layout);
        init(activity, sectionPagerAdapter, pager, tabLayout, settingsData, dataId ,screenOrientation);
    }

    public void init(SectionPagerAdapter sectionPagerAdapter, View view, SettingsData settingsData, int dataId,
                     ScreenOrientation screenOrientation) {
        ViewPager pager = view.findViewById(R.id.pager);
        TabLayout tabLayout = view.findViewById(R.id.tab_layout);
        init(view.getContext(), sectionPagerAdapter, pager, tabLayout, settingsData, dataId, screenOrientation);
    }

    private void init(Context context, SectionPagerAdapter sectionPagerAdapter, ViewPager pager, TabLayout tabLayout,
                      SettingsData settingsData, int dataId, ScreenOrientation screenOrientation) {
        // Stored even when initPager returns false, so the position and id lookups still work
        // after a repeated init.
        this.sectionPagerAdapter = sectionPagerAdapter;
        if (this.sectionPagerAdapter.initPager(context, settingsData, dataId, screenOrientation)) {
            setupViewPager(pager, tabLayout);
        }
    }

    private void setupViewPager(ViewPager pager, TabLayout tabLayout) {
        // The adapter must be set before setupWithViewPager, which builds the tabs from its count
        // and titles. setTabViews comes last, once those tabs exist.
        pager.setAdapter(sectionPagerAdapter);
        tabLayout.setupWithViewPager(pager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        setTabViews(tabLayout);
    }

    public int getPageId(int position) {
        return sectionPagerAdapter.getPageId(position);
    }


    /**
     * Gives every tab the custom lobby layout and the icon of the PokerTab at the same position. A
     * missing tab throws.
     */
    private void setTabViews(TabLayout tabLayout) {
        for (int i = 0; i < tabLayout.getTabCount(); i++) {
            final TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.lobby_tab_layout);
                tab.setIcon(sectionPagerAdapter.getPageDrawableResId(i));
            } else {
                throw new IllegalStateException("Inconsistent state with tabs in lobby!");
            }
        }
    }

    public int getPagePosition(int pageId) {
        return sectionPagerAdapter.getPagePosition(pageId);
    }

    public static class Null extends SectionPagerUIController {

        @Override
        public void init(SectionPagerAdapter sectionPagerAdapter, Activity activity, SettingsData settingsData, int dataId,
                         ScreenOrientation screenOrientation) {
            // Do nothing
        }

        @Override
        public int getPageId(int position) {
            return INVALID_PAGER_STATE_ID;
        }
    }

}
