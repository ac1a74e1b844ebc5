/*
 * Schedules, cancels and shows system notifications through the NotificationController singleton.
 * Tournament information updates are checked against stored tournament summaries. If the player is
 * registered, a start-time notification is scheduled; otherwise the scheduled one is cancelled.
 * Player-turn changes produce a notification for the given table straight away. No callbacks are
 * dispatched; all work happens directly in the handlers.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import android.content.Context;

import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalNotificationPlayerTurnChangeData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentInformationData;
import com.melsaro.mobilepoker.communication.server.messages.data.TournamentSummaries;
import com.melsaro.mobilepoker.notification.NotificationController;
import com.melsaro.mobilepoker.ui.service.data.PokerData;
import com.melsaro.mobilepoker.util.TournamentUtil;

public class NotificationsController extends DefaultController<Callback> {

    private final PokerData pokerData;
    private final Context context;

    public NotificationsController(PokerData pokerData, Context context) {
        this.pokerData = pokerData;
        this.context = context;
    }

    @Override
    protected void handleTournamentInformationData(TournamentInformationData tournamentInformationData) {
        TournamentSummaries tournamentSummariesData = pokerData.getAnyTournamentSummaries(tournamentInformationData.getIdTournament());
        NotificationController notificationController = NotificationController.getInstance(context);
        // Tournaments with no stored summaries take neither branch. The start time is parsed from
        // the summary's date string by TournamentUtil.
        if (tournamentSummariesData != null && tournamentSummariesData.getImRegistered()) {
            notificationController.scheduleTournamentNotification(context,
                    tournamentSummariesData.getId(),
                    tournamentSummariesData.getName(),
                    TournamentUtil.parseDate(tournamentSummariesData.getDateStarting()));
        } else if (tournamentSummariesData != null) {
            // Cancellation is keyed by the same tournament id and name that scheduling uses.
            notificationController.cancelScheduledTournamentNotification(context,
                    tournamentSummariesData.getId(),
                    tournamentSummariesData.getName());
        }
    }

    @Override
    protected void handleNotificationPlayerTurn(LocalNotificationPlayerTurnChangeData notificationPlayerTurnChangedData) {
        NotificationController.getInstance(context).createPlayerTurnChangeNotification(context,
                notificationPlayerTurnChangedData.getTableId(),
                notificationPlayerTurnChangedData.getTableType(),
                notificationPlayerTurnChangedData.getTableName());
    }
}
