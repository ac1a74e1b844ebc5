/*
 * Drives the lobby's club area: the join button, the club info row, and the join, no-results, edit
 * and congratulations dialogs. Dialogs report back through setResult, which fills the shared
 * result bundle, and then onDismiss, which acts on it. A JOIN sends a referral request with the
 * chosen club name, a LEAVE sends one with an empty name, and a TRY_AGAIN reopens the join dialog.
 * The visible state of the lobby comes from updateDataFromSettings, fed either from server
 * settings via createClubBundleFromSettings or from the small bundles built in onJoinToClub and
 * onLeave. Null is a subclass that does nothing.
 */
package com.melsaro.mobilepoker.ui.joinclub;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.FragmentManager;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserIsInClubRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.SettingsData;
import com.melsaro.mobilepoker.communication.server.messages.requests.AccountSetReferralRequest;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.util.ImageUtil;

public class ClubController implements ClubDialogCallback {

    /**
     * Collects the data each dialog passes through setResult until the following onDismiss reads
     * it and clears it. A value therefore lives for exactly one dialog round trip.
     */
    private final Bundle result = new Bundle();
    private static final String CLUB_SETTING_CLUB_DESCRIPTION_KEY = "clubDescriptionBundleKey";
    private static final String CLUB_SETTING_CLUB_ENABLED = "clubEnabledBundleKey";
    private static final String CLUB_SETTING_LOBBY_LOGO_KEY = "lobbyLogoPathBundleKey";
    private static final String CLUB_SETTING_TABLE_LOGO_KEY = "tableLogoPathBundleKey";
    private static final String CLUB_SETTING_CLUB_NAME_KEY = "clubNameBundleKey";

    public void init(StockActivity activity) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        // Dialogs that the fragment manager already holds, for example after the activity was
        // recreated, are linked back to this controller. Without this they would keep ClubDialog's
        // no-op callback, and their buttons would do nothing.
        JoinClubDialog.setDialogCallback(fragmentManager, this);
        JoinClubNoResultsDialog.setDialogCallback(fragmentManager, this);
        EditClubInfoDialog.setDialogCallback(fragmentManager, this);
        JoinClubCongratsDialog.setDialogCallback(fragmentManager, this);

        PokerButton joinClub = activity.findViewById(R.id.join_club);
        joinClub.setOnClickListener(v -> JoinClubDialog.show(activity.getSupportFragmentManager(), this));
    }

    /**
     * Copies the club fields from server settings into a bundle under the same keys that
     * updateDataFromSettings reads back.
     */
    public static Bundle createClubBundleFromSettings(SettingsData data) {
        String tableLogoPath = data.getTableClubLogo();
        String lobbyLogoPath = data.getLobbyClubLogo();
        String clubDescription = data.getClubDescription();
        String clubName = data.getClubName();

        Bundle bundle = new Bundle();

        bundle.putString(CLUB_SETTING_CLUB_DESCRIPTION_KEY, clubDescription);
        bundle.putString(CLUB_SETTING_LOBBY_LOGO_KEY, lobbyLogoPath);
        bundle.putString(CLUB_SETTING_TABLE_LOGO_KEY, tableLogoPath);
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        bundle.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        bundle.putBoolean(CLUB_SETTING_CLUB_ENABLED, data.isClubEnabled());

        return bundle;
    }

    /**
     * The congrats dialog receives the joined club's name. The lobby is then updated from a bundle
     * holding only the name and the enabled flag, so the description and logo path read later are
     * null.
     */
    public void onJoinToClub(StockActivity activity, String serverUrl, String clubName) {
        Bundle bundle = new Bundle();
        bundle.putString(ClubDialog.CLUB_NAME_RESULT, clubName);
        JoinClubCongratsDialog.show(activity.getSupportFragmentManager(), this, bundle);

        final Bundle settings = new Bundle();
        settings.putString(CLUB_SETTING_CLUB_NAME_KEY, clubName);
        // The club is enabled (its join button was just used), so the club info shows.
        settings.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(activity, serverUrl, settings);
    }

    public void onNoChange(StockActivity activity) {
    }

    public void onLeave(StockActivity activity, String serverUrl) {
        final Bundle settings = new Bundle();
        // The club stays enabled with no name, so the join button shows again.
        settings.putBoolean(CLUB_SETTING_CLUB_ENABLED, true);
        updateDataFromSettings(activity, serverUrl, settings);
    }

    /**
     * Reopens the no-results dialog carrying the name that was searched for, so that dialog can
     * show it.
     */
    public void onClubNotFound(StockActivity activity, String clubName) {

        final Bundle bundle = new Bundle(1);
        bundle.putString(ClubDialog.CLUB_NAME_RESULT, clubName);

        JoinClubNoResultsDialog.show(activity.getSupportFragmentManager(), this, bundle);
    }

    /**
     * Chooses among three lobby states. If the club feature is disabled, both the button and the
     * info row are hidden. If it is enabled with an empty name, only the join button shows. If a
     * name is present, only the info row shows. For example, onLeave passes enabled=true and no
     * name; getString returns null, TextUtils.isEmpty(null) is true, so the join button reappears
     * and a local not-in-club message is sent.
     */
    public void updateDataFromSettings(StockActivity activity, String serverUrl, Bundle settings) {
        PokerButton joinClub = activity.findViewById(R.id.join_club);
        LinearLayout clubInfo = (LinearLayout) activity.findViewById(R.id.edit_club_info);
        String clubName;
        String clubLobbyLogoPath;
        String clubDescription;
        // Bundle.getBoolean returns false when the key is absent, so a bundle without the flag
        // hides the whole club area.
        boolean isEnabled = settings.getBoolean(CLUB_SETTING_CLUB_ENABLED);
        if (!isEnabled) {
            clubInfo.setVisibility(View.GONE);
            joinClub.setVisibility(View.GONE);
            return;
        }
        clubDescription = settings.getString(CLUB_SETTING_CLUB_DESCRIPTION_KEY);
        clubLobbyLogoPath = settings.getString(CLUB_SETTING_LOBBY_LOGO_KEY);
        clubName = settings.getString(CLUB_SETTING_CLUB_NAME_KEY);
        if (TextUtils.isEmpty(clubName)) {
            clubInfo.setVisibility(View.GONE);
            joinClub.setVisibility(View.VISIBLE);
            activity.sendLocalMessage(LocalUserIsInClubRequest.create(false));
        } else {
            activity.sendLocalMessage(LocalUserIsInClubRequest.create(true));
            joinClub.setVisibility(View.GONE);
            clubInfo.setVisibility(View.VISIBLE);
            AppCompatTextView clubIdTextView = clubInfo.findViewById(R.id.club_id);
            // The club id text is blanked every time a club is shown, so an earlier value never
            // lingers.
            clubIdTextView.setText("");
            AppCompatImageView clubLogo = clubInfo.findViewById(R.id.club_image);
            AppCompatTextView clubNameView = clubInfo.findViewById(R.id.club_name);
            clubNameView.setText(clubName);
            ((View) joinClub.getParent()).invalidate();
            ImageUtil.setClubImage(clubLobbyLogoPath, clubLogo, serverUrl);

            AppCompatImageView infoImageView = clubInfo.findViewById(R.id.info);
            AppCompatImageView editImageView = clubInfo.findViewById(R.id.edit);
            // In this state the info icon is shown and the edit icon is hidden.
            infoImageView.setVisibility(View.VISIBLE);
            editImageView.setVisibility(View.GONE);
            // Each click builds a new popup around the description captured when this state was
            // set. The controller is passed as its callback, so the popup's leave button arrives
            // at onDismiss as LEAVE.
            infoImageView.setOnClickListener(v -> {
                new ClubInfoPopupWindow(activity, clubDescription, ClubController.this)
                        .setAnchor(clubInfo)
                        .show();
            });

            editImageView.setOnClickListener(v -> EditClubInfoDialog.show(activity.getSupportFragmentManager(), ClubController.this, clubDescription));
        }
    }

    @Override
    public void onDismiss(State state, Dismissable window, StockActivity activity) {
        switch (state) {
            case JOIN:
                // An empty string is the default if no dialog stored a name, and the request is
                // then sent with that empty name.
                String joinClubName = result.getString(ClubDialog.CLUB_NAME_RESULT, "");
                activity.sendMessage(AccountSetReferralRequest.create(joinClubName));
                break;
            case TRY_AGAIN:
                JoinClubDialog.show(activity.getSupportFragmentManager(), this);
                break;
            case LEAVE:
                String emptyClubName = "";
                // An empty referral name is what leaving a club sends.
                activity.sendMessage(AccountSetReferralRequest.create(emptyClubName));
                break;
            // SAVE_INFO, CLOSE and any other state send nothing here; they only clear the result
            // and close the window below.
            default:
                break;
        }
        // The result is cleared before the window closes, so the next dialog starts from an empty
        // bundle whichever state ended this one.
        result.clear();
        window.dismiss();
    }

    @Override
    public void setResult(int code, Bundle data) {
        // putAll merges the incoming bundle into the result, so a key sent again overwrites the
        // earlier value.
        result.putAll(data);
    }

    /**
     * Every instance method is overridden as empty, so a holder of this variant gets no view
     * changes, dialogs or server messages. The static createClubBundleFromSettings still behaves
     * the same.
     */
    public static class Null extends ClubController {

        @Override
        public void init(StockActivity activity) {

        }


        @Override
        public void onJoinToClub(StockActivity activity, String serverUrl, String clubName) {

        }

        @Override
        public void onLeave(StockActivity activity, String serverUrl) {

        }

        @Override
        public void onNoChange(StockActivity activity) {

        }

        @Override
        public void onClubNotFound(StockActivity activity, String clubName) {

        }

        @Override
        public void updateDataFromSettings(StockActivity activity, String serverUrl, Bundle settings) {

        }

        @Override
        public void onDismiss(State state, Dismissable window, StockActivity activity) {
        }

        @Override
        public void setResult(int code, Bundle data) {
        }
    }
}
