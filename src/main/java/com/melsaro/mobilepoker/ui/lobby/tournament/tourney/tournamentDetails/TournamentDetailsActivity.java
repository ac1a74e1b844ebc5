/*
 * Shows a tournament's details in tabbed pages and, while the tournament runs, offers a button
 * that takes the signed-in player to their own table. When the game service connects, the activity
 * refreshes the recent-tables bar, takes its title from the tournament name and passes the
 * summaries to tournamentInfo, which decides whether the button is shown. The button starts hidden
 * in initActivityViews and is hidden again on each tournamentInfo call, so it shows only while the
 * latest data places the player at a table. Clicking it runs openTournamentTable, which sends the
 * join messages and opens the table screen.
 */
package com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails;

import android.os.Bundle;
import android.widget.Button;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalOpenTournamentTableRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwitchTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.communication.server.messages.requests.JoinTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.TableDetailsRequest;
import com.melsaro.mobilepoker.theme.ThemeType;
import com.melsaro.mobilepoker.ui.common.SectionPagerAdapter;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TournamentDetailsCallback;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.TourneyStatus;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.tabs.tables.TournamentDetailsTableData;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentBarViewController;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTableBarCallback;
import com.melsaro.mobilepoker.ui.recentTableBar.RecentTablesData;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.PokerTableActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

public class TournamentDetailsActivity extends StockActivity implements RecentTableBarCallback, TournamentDetailsCallback {

    /**
     * Starts as a Null controller so that calls made before createControllers have an object to go
     * to; createControllers swaps in the real one.
     */
    RecentBarViewController recentBarViewController = new RecentBarViewController.Null();

    private Button viewMyTableButton;

    @Override
    public void onGameServiceConnected(final PokerData data) {
        super.onGameServiceConnected(data);
        recentBarViewController.updateRecentTableBar(data.getRecentTablesList());
        // The tournament shown is the one whose id the data holds as active, and its currency,
        // break minutes and number format come from the same data.
        int activeTableId = data.getActiveTableDetailsSummariesId();
        TournamentSummaries summaries = data.getAnyTournamentSummaries(activeTableId);
        setPokerTitle(summaries.getName());
        tournamentInfo(summaries,
                data.getMemberProfile().getId(),
                data.getCurrencyForId(summaries.getCurrency()),
                data.getSettings().getTournamentBreakMinutes(),
                data.getSettings().shouldShortenNumbers());
    }

    @Override
    public void updateRecentBar(List<RecentTablesData> recentTablesList) {
        recentBarViewController.updateRecentTableBar(recentTablesList);
    }

    @Override
    public void createControllers(ScreenOrientation screenOrientation) {
        super.createControllers(screenOrientation);
        recentBarViewController = new RecentBarViewController(true, this);
    }

    @Override
    public void initControllers(ScreenOrientation screenOrientation, PokerData data) {
        super.initControllers(screenOrientation, data);
        recentBarViewController.init();
    }

    @Override
    protected void initActivityViews(ScreenOrientation screenOrientation, Bundle savedInstanceState) {
        super.initActivityViews(screenOrientation, savedInstanceState);
        viewMyTableButton = findViewById(R.id.viewMyTableButton);
        viewMyTableButton.setBackground(getResources().getDrawable(R.drawable.lobby_all_button));
        AndroidUtil.hideView(viewMyTableButton);
    }
    @Override
    protected SectionPagerAdapter getSectionPagerAdapter() {
        return new TournamentDetailsSectionPagerAdapter(getSupportFragmentManager());
    }


    @Override
    protected int getLayout(ScreenOrientation screenOrientation) {
        return screenOrientation.isAnyLandscape() ? R.layout.landscape_tournament_details_activity_layout : R.layout.portrait_tournament_details_activity_layout;
    }

    @Override
    protected String getPokerTitle() {
        return getResources().getString(R.string.tourney_info);
    }

    @Override
    protected ThemeType getThemeType() {
        return ThemeType.THEME_WITH_ACTION_BAR;
    }


    @Override
    public void tournamentInfo(final TournamentSummaries summaries, int playerId, CurrencyData currencyData, int breakMinutes, boolean shouldShortenNumbers) {

        // Without information data there is no player list, so the button keeps whatever
        // visibility it already had.
        if (summaries.getTournamentInformationData() == null) {
            return;
        }
        // Hidden first so the button goes away once the player has no chips or the tournament is
        // no longer running.
        AndroidUtil.hideView(viewMyTableButton);
        // An unknown status code gives null, which matches neither running state, so the button
        // stays hidden.
        TourneyStatus status = TourneyStatus.getByValue(summaries.getStatus2());
        if (status == TourneyStatus.RUNNING_WITH_LATE_REGISTRATION || status == TourneyStatus.RUNNING_REGISTRATION_CLOSED) {
            List<TournamentInformationData.Players> players = summaries.getTournamentInformationData().getPlayerDatas();

            for(TournamentInformationData.Players player : players)
            {
                // Only a player with chips left is seated; if the list holds the player more than
                // once, the last matching entry sets the button's target table.
                if (player.getIdPlayer() == playerId && player.getNbChips() > 0) {
                    TournamentDetailsTableData tournamentDetailsTableData = new TournamentDetailsTableData();
                    tournamentDetailsTableData.setTournamentSummaries(summaries);
                    tournamentDetailsTableData.setTableId(player.getIdTable());
                    setupViewMyTableButton(tournamentDetailsTableData);
                }
            }
        }
    }
    /**
     * Each call replaces the click listener, so only the latest table data is used.
     */
    private void setupViewMyTableButton(final TournamentDetailsTableData tournamentDetailsTableData)
    {
        AndroidUtil.showView(viewMyTableButton);
        viewMyTableButton.setOnClickListener(view -> openTournamentTable(tournamentDetailsTableData));
    }

    /**
     * Announces the table locally, asks the server for its details and a seat, and opens the table
     * screen. It then tells local listeners to switch to that table, and this switch is sent after
     * the screen start is requested.
     */
    public void openTournamentTable(TournamentDetailsTableData tournamentDetailsTableData) {

        sendLocalMessage(LocalOpenTournamentTableRequest.create(tournamentDetailsTableData));
        sendMessage(TableDetailsRequest.create(tournamentDetailsTableData.getTableId()));
        sendMessage(JoinTableRequest.create(tournamentDetailsTableData.getTableId()));
        startPokerActivity(PokerActivityCreator.create(this, PokerTableActivity.class));
        sendLocalMessage(LocalSwitchTableRequest.create(tournamentDetailsTableData.getTableId()));
    }
}
