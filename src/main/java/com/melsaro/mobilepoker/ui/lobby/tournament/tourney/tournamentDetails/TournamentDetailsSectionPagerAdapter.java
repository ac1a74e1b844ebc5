/*
 * Builds the tournament details pager's tabs from the settings, adding the info, players and
 * prizes, tables and structure pages in that order, each only when its setting allows it. Whether
 * tab titles are shown depends on the current orientation and that orientation's own setting.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.content.Context;

import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.info.TournamentDetailsInfoFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.playersandprizes.TournamentDetailsPlayersAndPrizesFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.structure.TournamentDetailsStructureFragment;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTablesFragment;

import java.util.List;

public class TournamentDetailsSectionPagerAdapter extends SectionPagerAdapter {
    /**
     * Tab ids are fixed per page and do not shift when a tab is left out, so with the info tab off
     * the first tab still has id 1.
     */
    private static final int INFO_ID = 0;
    private static final int PLAYERS_AND_PRIZES_ID = 1;
    private static final int TABLES_ID = 2;
    private static final int STRUCTURE_ID = 3;

    public TournamentDetailsSectionPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public void addTabs(Context context, SettingsData settingsData, int currencyId, List<PokerTab> pokerTabs, boolean isLandscape) {
        String infoTabLabel = context.getResources().getString(R.string.tournament_details_info_tab_label);
        String prizesTabLabel = context.getResources().getString(R.string.tournament_details_player_and_prizes_tab_label);
        String tablesTabLabel = context.getResources().getString(R.string.tournament_details_tables_tab_label);
        String structureTabLabel = context.getResources().getString(R.string.tournament_details_structure_tab_label);
        // Titles show when the flag for the current orientation is set. For example, portrait flag
        // on, landscape flag off and isLandscape true gives false.
        boolean showTitle;
        if ((settingsData.shouldShowTournamentTabTitlePortrait() && !isLandscape) || (settingsData.shouldShowTournamentTabTitleLandscape() && isLandscape)) {
            showTitle = true;
        } else {
            showTitle = false;
        }

        // Every tab gets a fresh fragment each time addTabs runs, and all tabs share the same
        // showTitle value.
        if (settingsData.shouldHaveTournamentInfoTab()) {
            pokerTabs.add(new PokerTab(infoTabLabel, INFO_ID, R.drawable.tourney_info_tab_icon, showTitle, new TournamentDetailsInfoFragment()));
        }

        if (settingsData.shouldHavePlayersAndPrizesTab()) {
            pokerTabs.add(new PokerTab(prizesTabLabel, PLAYERS_AND_PRIZES_ID, R.drawable.tourney_prizes_tab_icon, showTitle, new TournamentDetailsPlayersAndPrizesFragment()));
        }
        if (settingsData.shouldHaveTournamentTablesTab()) {
            pokerTabs.add(new PokerTab(tablesTabLabel, TABLES_ID, R.drawable.tourney_tables_tab_icon, showTitle, new TournamentDetailsTablesFragment()));
        }
        if (settingsData.shouldHaveTournamentStructureTab()) {
            pokerTabs.add(new PokerTab(structureTabLabel, STRUCTURE_ID, R.drawable.tourney_structure_tab_icon, showTitle, new TournamentDetailsStructureFragment()));
        }
    }
}
