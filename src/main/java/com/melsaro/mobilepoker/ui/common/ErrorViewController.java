/*
 * Turns a server ErrorType into feedback on a StockActivity. Connection states show or dismiss an
 * indeterminate connecting dialog, or restart at the launcher. Rakeback-required registration
 * opens a dialog built from ErrorData. Most other types choose a string resource, and a non-empty
 * choice is shown as a short Toast and logged under "ServerError". Some types are success notices
 * that use the same toast path. The Null subclass ignores every call.
 */
package com.melsaro.mobilepoker.ui.common;

import android.text.TextUtils;
import android.widget.Toast;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ErrorData;
import com.melsaro.mobilepoker.communication.server.websocket.ErrorType;
import com.melsaro.mobilepoker.ui.launcher.LauncherActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.dialog.RequireRakebackDialog;
import com.melsaro.mobilepoker.ui.stockUI.PokerActivityCreator;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AlertDialogFragment;
import com.melsaro.mobilepoker.util.PokerLog;

public class ErrorViewController {

    public ErrorViewController() {

    }

    public void onError(final ErrorType errorType, final ErrorData errorData,
                           final StockActivity stockActivity, boolean errorDialog) {
        // Stays empty for types that set no text: the connection states, the rakeback dialog and
        // any enum value without a case. Those types skip the toast at the end.
        String errorMessage = "";
        switch (errorType) {
            case CONNECTION_LOST_UI:
                // With errorDialog false, a lost connection produces no UI here.
                if (errorDialog) {
                    AlertDialogFragment.createIndeterminate(stockActivity,
                            stockActivity.getString(R.string.connecting_to_server),
                            AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                }
                break;

            case DISCONNECTED_BY_SERVER_UI:
                if (errorDialog) {
                    // Restarts at LauncherActivity, built by PokerActivityCreator.
                    stockActivity.startPokerActivity(PokerActivityCreator.create(stockActivity, LauncherActivity.class));
                }
                break;

            case CONNECTION_RETRIEVED_UI:
                // Dismisses the CONNECTION dialog whatever errorDialog is.
                AlertDialogFragment.cancelIndeterminate(stockActivity, AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;

            case LOGIN_CONNECTION_DETECTED_IN_ANOTHER_DEVICE:
                errorMessage = stockActivity.getString(R.string.already_logged_on_another_device);
                break;

            case LOGIN_BLACK_LIST:
                errorMessage = stockActivity.getString(R.string.you_are_blacklisted);
                break;

            case LOGIN_USER_NOT_FOUND:
                errorMessage = stockActivity.getString(R.string.username_not_found);
                break;

            // A skin mismatch is reported with the same wrong user or password text, not a message
            // of its own.
            case LOGIN_SKIN_MISMATCH:
                errorMessage = stockActivity.getString(R.string.wrong_user_or_password);
                break;

            // Both password types fall through to the wrong_password message.
            case PASSWORD_MISMATCH:
            case LOGIN_WRONG_PASSWORD:
                errorMessage = stockActivity.getString(R.string.wrong_password);
                break;

            case LOGIN_EMAIL_NOT_CONFIRMED:
                errorMessage = stockActivity.getString(R.string.email_not_confirmed);
                break;

            case LOGIN_ACCOUNT_LOCKED:
                errorMessage = stockActivity.getString(R.string.your_account_is_locked);
                break;

            case LOGIN_RESTRICTED_ACCOUNT:
                errorMessage = stockActivity.getString(R.string.restricted_account);
                break;

            case LOGIN_BLOCKED_COUNTRY:
                errorMessage = stockActivity.getString(R.string.blocked_country);
                break;

            case DEVICE_USED_WITH_ANOTHER_ACCOUNT:
                errorMessage = stockActivity.getString(R.string.device_used_with_another_account);
                break;

            case CONNECTION_FROM_ANOTHER_DEVICE:
                errorMessage = stockActivity.getString(R.string.connected_from_another_device);
                break;

            case SAME_IP_AS_USER_PLAYING:
                errorMessage = stockActivity.getString(R.string.same_ip_address_error);
                break;

            case COLLUSION_RESTRICTION:
                errorMessage = stockActivity.getString(R.string.collusion_restriction_error);
                break;

            case NOT_ENOUGH_FUNDS_ERROR:
                errorMessage = stockActivity.getString(R.string.play_now_not_enough_funds_error);
                break;

            case PLAY_NOW_ALREADY_SITTING_ON_TABLE_FOR_FILTERS:
                errorMessage = stockActivity.getString(R.string.play_now_join_same_table_error);
                break;

            case CHANGE_PASSWORD_FAIL:
                errorMessage = stockActivity.getString(R.string.password_change_fail);
                break;

            // Success outcomes also arrive as ErrorType values and are shown the same way.
            case CHANGE_PASSWORD_SUCCESS:
                errorMessage = stockActivity.getString(R.string.password_change_success);
                break;

            case TRANSFER_P2P_DISABLED:
                errorMessage = stockActivity.getString(R.string.transfer_money_disabled);
                break;

            case TRANSFER_P2P_LIMIT_EXCEEDING:
                errorMessage = stockActivity.getString(R.string.transfer_money_limit_exceeded);
                break;

            case WITHDRAWAL_IN_PROGRESS:
                errorMessage = stockActivity.getString(R.string.withdrawal_in_progress);
                break;

            case DEPOSIT_REQUEST_RESTRICTED:
                errorMessage = stockActivity.getString(R.string.deposit_request_restricted);
                break;

            case DEPOSIT_REQUEST_AMOUNT_TOO_SMALL:
                errorMessage = stockActivity.getString(R.string.deposit_amount_too_small);
                break;

            case LOGIN_SELF_EXCLUSION:
                errorMessage = stockActivity.getString(R.string.login_self_exclusion);
                // Self-exclusion shows its message and also closes any open connecting dialog.
                AlertDialogFragment.cancelIndeterminate(stockActivity,
                        AlertDialogFragment.IndeterminateDialogType.CONNECTION);
                break;

            case TOURNAMENT_REGISTRATION_REQUIRES_RAKEBACK:
                // The only case that reads errorData, so errorData must be non-null here. Value2,
                // value3 and the tournament id go into the dialog's bundle.
                stockActivity.showPokerDialog(RequireRakebackDialog.class, RequireRakebackDialog.makeBundle(errorData.getValue2(),
                        errorData.getValue3(), errorData.getIdTournament()));
                break;

            case WITHDRAW_REQUEST_SENT:
                errorMessage = stockActivity.getString(R.string.withdrawal_request_sent);
                break;

            case TOURNAMENT_REGISTRATION_DEPOSIT_REQUIRED:
                errorMessage = stockActivity.getString(R.string.tournament_registration_deposit_required);
                break;

            case TOURNAMENT_REGISTRATION_NOT_ENOUGH_FUNDS:
                errorMessage = stockActivity.getString(R.string.tournament_registration_not_enough_funds);
                break;

            case TOURNAMENT_REGISTRATION_REQUIRES_TICKET:
                errorMessage = stockActivity.getString(R.string.tournament_registration_no_ticket);
                break;

            case TOURNAMENT_REGISTRATION_PRIVATE:
                errorMessage = stockActivity.getString(R.string.tournament_registration_private);
                break;

            case REBUY_WHILE_PLAYING:
                errorMessage = stockActivity.getString(R.string.cannot_rebuy_while_playing);
                break;

            case ACCOUNT_NOT_VERIFIED:
                errorMessage = stockActivity.getString(R.string.account_not_verified);
                break;

            case HAND_REPLAY_START_ERROR:
                errorMessage = stockActivity.getString(R.string.hand_replay_error);
                break;

            case BUY_TICKET_NO_TICKET:
                errorMessage = stockActivity.getString(R.string.ticket_does_not_exist);
                break;

            case BUY_TICKET_NO_MONEY:
                errorMessage = stockActivity.getString(R.string.ticket_not_enough_money);
                break;

            case BUY_TICKET_EXCEEDED_MAX_TICKETS_PER_PLAYER:
                errorMessage = stockActivity.getString(R.string.ticket_exceeded_max_per_player);
                break;

            case GIFT_UNLOCK_ERROR:
                errorMessage = stockActivity.getString(R.string.error_unlocking_bonus);
                break;

            case BUY_EMOTICON_NO_MONEY:
                errorMessage = stockActivity.getString(R.string.not_enough_emotikens_message);
                break;

            case UNKNOWN:
                errorMessage = stockActivity.getString(R.string.something_went_wrong);
                break;
        }

        // TextUtils.isEmpty is also true for null, so only a real message is toasted and logged.
        if (!TextUtils.isEmpty(errorMessage)) {
            Toast.makeText(stockActivity, errorMessage, Toast.LENGTH_SHORT).show();
            PokerLog.i("ServerError", errorMessage);
        }
    }

    public static class Null extends ErrorViewController {

        @Override
        public void onError(final ErrorType errorType, final ErrorData errorData,
                            final StockActivity stockActivity, boolean errorDialog) {
            // Do nothing
        }
    }

}
