/*
 * Feeds a tabbed ViewPager from an ordered list of PokerTab entries, each pairing a fragment with
 * a title, id and icon. Subclasses fill the list through addTabs, which initPager calls only while
 * the list is empty. Page positions index the list in insertion order, and getPagePosition maps an
 * id back to a position. The resume-only-current behavior means only the visible fragment reaches
 * the resumed state.
 */
package com.melsaro.mobilepoker.ui.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import java.util.LinkedList;
import java.util.List;

public abstract class SectionPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * List order is page order and tab order; only addTabs fills it.
     */
    protected final List<PokerTab> pokerTabs = new LinkedList<>();

    public SectionPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    /**
     * Returns true only on the call that filled the tabs; later calls change nothing and return
     * false. SectionPagerUIController relies on this to skip setting up the pager again.
     */
    public boolean initPager(final Context context, final SettingsData settings, int dataId,
                                final ScreenOrientation screenOrientation) {
        if (!pokerTabs.isEmpty()) {
            return false;
        }
        // Subclasses get a single landscape flag, true for any landscape orientation.
        addTabs(context, settings, dataId, pokerTabs, screenOrientation.isAnyLandscape());
        return true;
    }

    protected abstract void addTabs(final Context context, final SettingsData settings, int dataId, final List<PokerTab> pokerTabs,
                                    boolean isLandscape);

    @Override
    public Fragment getItem(int position) {
        // Returns the fragment stored in the tab, so the same instance comes back each time for a
        // position.
        return pokerTabs.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pokerTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        PokerTab pokerTab = pokerTabs.get(position);
        // A tab with showTitle false reports a null title.
        return pokerTab.showTitle() ? pokerTab.getTitle() : null;
    }

    public int getPageId(int position) {
        return pokerTabs.get(position).getId();
    }

    public int getPageDrawableResId(int position) {
        return pokerTabs.get(position).getDrawableResId();
    }

    /**
     * Linear search; with duplicate ids the first match wins, and an unknown id throws. For ids
     * [7, 3, 9], pageId 9 gives position 2.
     */
    public int getPagePosition(int pageId) {
        int position = 0;
        for (PokerTab pokerTab : pokerTabs) {
            if (pokerTab.getId() == pageId) {
                return position;
            }
            position++;
        }

        throw new IllegalStateException("Not valid pageId!");
    }

    /**
     * Fixed description of one page: its fragment plus the title, id and icon the tabs show.
     */
    public static final class PokerTab {

        private final String title;

        private final boolean showTitle;

        private final int id;

        private final int drawableResId;

        private final Fragment fragment;

        public PokerTab(final String title, final int id, final int drawableResId,
                        final boolean showTitle, final Fragment fragment) {
            this.title = title;
            this.showTitle = showTitle;
            this.id = id;
            this.drawableResId = drawableResId;
            this.fragment = fragment;
        }

        public String getTitle() {
            return title;
        }

        public boolean showTitle() {
            return showTitle;
        }

        public int getId() {
            return id;
        }

        public int getDrawableResId() {
            return drawableResId;
        }

        public Fragment getFragment() {
            return fragment;
        }

    }
}
