/*
 * Fills the lobby pager's tab list from the server settings. Each enabled game kind appends one
 * tab with a title string, its TableType value as id, an icon, the shared label flag and a new
 * fragment. Tabs are appended in the fixed order of the checks below, so turning a kind off only
 * removes its tab and never reorders the others.
 */
package com.melsaro.mobilepoker.ui.lobby;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.data.SkinSettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.playnow.PlayNowGameFragment;
import com.melsaro.mobilepoker.ui.lobby.ring.RingGameFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.sitngo.SitNGoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.spinngo.SpinNGoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentFragment;
import com.melsaro.mobilepoker.ui.table.data.TableType;

import java.util.List;

/**
 * Builds the lobby tabs that the settings enable. Each tab's id is the value of its TableType, so
 * setActivePage(tableType.getValue()) opens the tab of a table type.
 */
public class LobbySectionPagerAdapter extends SectionPagerAdapter {

    /**
     * The fragment manager is handed straight to SectionPagerAdapter, which owns the pages.
     */
    public LobbySectionPagerAdapter(final FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    /**
     * The tabs list is only appended to; nothing here clears it or checks it for duplicates, so
     * each call adds a fresh set of fragments.
     */
    @Override
    protected void addTabs(final Context context, final SettingsData settings, final int defaultCurrencyId,
                           final List<PokerTab> tabs, final boolean isLandscape) {
        final SkinSettingsData skinSettings = settings.getSkinSettingsData();
        // && binds tighter than ||, so each orientation is paired with its own flag. For example,
        // portrait true and landscape false gives labelled tabs in portrait and icon-only tabs in
        // landscape.
        final boolean showLabel = skinSettings.showLobbyTabTitlePortrait && !isLandscape ||
                skinSettings.showLobbyTabTitleLandscape && isLandscape;

        // Play Now is gated by a SettingsData method, while the other four kinds read skin flags
        // directly.
        if (settings.shouldHavePlayNow()) {
            tabs.add(new PokerTab(context.getString(R.string.lobby_tab_play_now), TableType.PLAY_NOW.getValue(),
                    R.drawable.tab_lobby_play_now, showLabel, new PlayNowGameFragment()));
        }
        if (skinSettings.shouldHaveRing) {
            tabs.add(new PokerTab(context.getString(R.string.lobby_tab_ring), TableType.RING.getValue(),
                    R.drawable.tab_lobby_ring, showLabel, new RingGameFragment()));
        }
        if (skinSettings.shouldHaveTournament) {
            tabs.add(new PokerTab(context.getString(R.string.lobby_tab_tournament), TableType.TOURNAMENT.getValue(),
                    R.drawable.tab_lobby_tournament, showLabel, new TournamentFragment()));
        }
        if (skinSettings.shouldHaveSitNGo) {
            tabs.add(new PokerTab(context.getString(R.string.lobby_tab_sit_n_go), TableType.SIT_N_GO.getValue(),
                    R.drawable.tab_lobby_sit_n_go, showLabel, new SitNGoFragment()));
        }
        if (skinSettings.shouldHaveSpinNGo) {
            tabs.add(new PokerTab(context.getString(R.string.lobby_tab_spin_n_go), TableType.SPIN_N_GO.getValue(),
                    R.drawable.tab_lobby_spin_n_go, showLabel, new SpinNGoFragment()));
        }
    }
}
