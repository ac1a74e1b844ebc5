/*
 * Builds the table's side-drawer settings panel. init looks up each control and wires it to one or
 * two sinks: storage from getTableSettingsStorage, a server request through sendMessage, or an
 * in-app message through sendLocalMessage. Most switches take their starting state from storage
 * during init. The auto-muck, world run-it-twice and jump-to-table switches are instead set from
 * the server profile in updateMemberProfile. The per-table run-it-twice switch is only looked up
 * in init, and setupTableR2TControls gives it state and a listener once table data exists. The
 * nested Null variant overrides the init, update and setup methods with empty bodies, so callers
 * can hold a controller that does nothing.
 */
package com.melsaro.mobilepoker.ui.table.controllers;

import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.local.requests.messages.data.LocalUserInteractionPerformActionData;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBBsRingRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalBBsTournamentRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalCardSortRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalShowEmptySeatsRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalSwipeToMoveRequest;
import com.melsaro.mobilepoker.communication.local.requests.messages.request.LocalUserInteractionRequest;
import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.data.MemberProfileMessageData;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetAutoMuckRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetJumpToTableRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetRunItTwiceRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerBalanceData;
import com.melsaro.mobilepoker.model.LobbyDrawerSettings;
import com.melsaro.mobilepoker.ui.common.SettingsViewController;
import com.melsaro.mobilepoker.ui.drawer.DrawerActor;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.table.data.CardSortType;
import com.melsaro.mobilepoker.ui.table.data.TableData;
import com.melsaro.mobilepoker.ui.views.buttons.PokerSwitch;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;

import java.util.List;

/**
 * Subclasses supply updateBalance and inherit the drawer wiring done by init.
 */
public abstract class TableSettingsViewController extends SettingsViewController {
    private PokerSwitch autoMuckSwitchCompat;
    private PokerSwitch run2TimesSwitchCompat;
    private PokerSwitch tableRun2TimesSwitchCompat;
    private PokerSwitch jumpToTableSwitchCompat;
    private PokerTextView cardSortTextView;
    private RadioGroup cardSortTypeRadioGroup;

    /**
     * Copied from the lobby settings in init. When false, updateCardSortingVisibility does
     * nothing, so the radio group and its label keep whatever visibility they already have.
     */
    private boolean cardSortingEnabled;

    /**
     * The helpers read the inherited stockActivity field and use setOnPokerSwitchChangeListener,
     * so the superclass init is called before any of them.
     */
    public void init(StockActivity stockActivity, LobbyDrawerSettings settings, CardSortType cardSortType, boolean hasOtherTables){
        super.init(stockActivity);
        // Every drawer control below is found under this left navigation view. The settings and
        // home buttons are looked up on the activity itself.
        View view=stockActivity.findViewById(R.id.nav_view_left);
        initSettingsButton();
        initHomeButton();
        initLeaveTable(view);
        initKeepScreenOn(stockActivity, view);
        initAutoMuck(view);
        initWorldRun2Times(view);
        initMute(view);
        initJumpToTable(view);
        initWornFold(view);
        initShowEmptySeat(view);
        initSwipeToMove(stockActivity, view);
        initAutoPostBigBlind(view);
        initNeverRabbitHunt(view);
        // initCardSort must run before updateCardSortingVisibility, because it assigns the radio
        // group and text view that the visibility call shows or hides.
        initCardSort(view, cardSortType);
        initBBsRing(view);
        initBBsTournament(view);

        // Set before the visibility call below. If it were left at its default false, that call
        // would skip both views. With sorting enabled, passing true shows the radio group and its
        // label.
        cardSortingEnabled = settings.isCardSortingEnabled();
        updateCardSortingVisibility(cardSortingEnabled);
        initTableRun2Times(view);
        initAllInConfirmation(view);
    }

    private void initLeaveTable(View view) {
        view.findViewById(R.id.navigation_item_leave_table_button).setOnClickListener(v -> {
            // Going back is requested as a local GO_BACK message, and the drawer is closed after
            // the message is sent.
            stockActivity.sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_BACK));
            stockActivity.closeDrawer();

        });
    }

    private void initHomeButton() {
        ImageView imageView = stockActivity.findViewById(R.id.navigation_home_button);
        imageView.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_add));
        // The click handler only sends a local GO_HOME message and leaves the drawer open.
        imageView.setOnClickListener(v -> stockActivity.sendLocalMessage(LocalUserInteractionRequest.perform(LocalUserInteractionPerformActionData.PerformActionType.GO_HOME)));
    }

    private void initSettingsButton() {
        ImageView imageView = stockActivity.findViewById(R.id.navigation_open_settings);
        imageView.setBackground(stockActivity.getResources().getDrawable(R.drawable.top_bar_settings));

        imageView.setOnClickListener(v -> {
            // A regular-landscape screen opens the landscape settings drawer. Every other
            // orientation opens the portrait one.
            if (stockActivity.getScreenOrientation().isRegularLandscape()) {
                stockActivity.openDrawer(DrawerActor.TABLE_LANDSCAPE_SETTINGS);
            } else {
                stockActivity.openDrawer(DrawerActor.TABLE_PORTRAIT_SETTINGS);
            }
        });
    }

    private void initAutoMuck(View view) {
        autoMuckSwitchCompat = (PokerSwitch) view.findViewById(R.id.navigation_item_auto_muck);

        // Auto-muck is not stored locally. Its checked state comes from the server profile in
        // updateMemberProfile, and each toggle goes straight to the server.
        setOnPokerSwitchChangeListener(autoMuckSwitchCompat, isChecked -> stockActivity.sendMessage(SetAutoMuckRequest.create(isChecked)));
    }

    private void initKeepScreenOn(AppCompatActivity appCompatActivity, View view) {
        PokerSwitch pokerSwitchCompat = (PokerSwitch) view.findViewById(R.id.navigation_item_keep_screen_on);
        // Applies the stored preference to the window's keep-screen-on flag at setup, so the flag
        // agrees with the switch before any toggle.
        if (stockActivity.getTableSettingsStorage().getKeepScreenOnStatus()) {
            pokerSwitchCompat.setChecked(true);
            appCompatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            pokerSwitchCompat.setChecked(false);
            appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        // A toggle stores the new status and updates the window flag to match.
        setOnPokerSwitchChangeListener(pokerSwitchCompat, isChecked -> {
            if (isChecked) {
                stockActivity.getTableSettingsStorage().putKeepScreenOnStatus(true);
                appCompatActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            } else {
                stockActivity.getTableSettingsStorage().putKeepScreenOnStatus(false);
                appCompatActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            // The activity is recreated after every toggle, and only after the new status has been
            // stored and the flag changed.
            appCompatActivity.recreate();
        });
    }

    private void initWorldRun2Times(View view) {
        run2TimesSwitchCompat = (PokerSwitch) view.findViewById(R.id.navigation_item_run_2_times_world);

        setOnPokerSwitchChangeListener(run2TimesSwitchCompat, isChecked -> {
            if (isChecked) {
                // This no-argument request carries no table id. The per-table switch goes through
                // changeRunItTwice, which passes the id.
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn());
            } else {
                stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff());
            }
        });
    }

    private void initMute(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_mute);

        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getMuteStatus());

        // Mute is purely local: a toggle is stored and no message is sent.
        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> stockActivity.getTableSettingsStorage().putMuteStatus(isChecked));
    }

    private void initJumpToTable(View view) {
        jumpToTableSwitchCompat = (PokerSwitch) view.findViewById(R.id.navigation_item_jump_to_table);

        setOnPokerSwitchChangeListener(jumpToTableSwitchCompat, isChecked -> {
            stockActivity.sendMessage(SetJumpToTableRequest.create(isChecked));
        });
    }

    private void initWornFold(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_warn_fold);

        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getWarnFoldStatus());

        // Like mute, the warn-fold switch only reads and writes storage.
        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> stockActivity.getTableSettingsStorage().putWarnFoldStatus(isChecked));
    }

    private void initShowEmptySeat(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_show_empty_seat);
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getShowEmptySeatStatus());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> {
            stockActivity.getTableSettingsStorage().putShowEmptySeatStatus(isChecked);
            // Besides being stored, the new value is sent as a local message that carries it.
            stockActivity.sendLocalMessage(LocalShowEmptySeatsRequest.create(isChecked));
        });
    }

    private void initSwipeToMove(AppCompatActivity appCompatActivity, View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_swipe_to_move);
        // The swipe state is read and written through GestureController with the activity, not
        // through table settings storage.
        pokerSwitch.setChecked(GestureController.getSwipeToMoveStatus(appCompatActivity));

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> {
            GestureController.putSwipeToMoveStatus(appCompatActivity, isChecked);
            stockActivity.sendLocalMessage(LocalSwipeToMoveRequest.create(isChecked));
        });
    }

    private void initAutoPostBigBlind(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_auto_post_big_blind);
        // Auto-post big blind is stored only, with no message sent.
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getAutoPostBigBlind());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> {
            stockActivity.getTableSettingsStorage().putAutoPostBigBlind(isChecked);
        });
    }

    private void initTableRun2Times(View view) {
        // Only the lookup happens here. The switch gets its checked state and listener from
        // setupTableR2TControls, which needs this field to be assigned first.
        tableRun2TimesSwitchCompat = (PokerSwitch) view.findViewById(R.id.navigation_item_run_2_times_table);
    }

    private void initBBsTournament(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_bbs_tournament);
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getBBsTournamentStatus());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> {
            stockActivity.getTableSettingsStorage().putBBsTournamentStatus(isChecked);
            // This local message carries no value. The new state exists only in storage, which is
            // written on the line before.
            stockActivity.sendLocalMessage(LocalBBsTournamentRequest.create());
        });
    }

    private void initBBsRing(View view) {
        PokerSwitch pokerSwitch = (PokerSwitch) view.findViewById(R.id.navigation_item_bbs_ring);
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getBBsRingStatus());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked -> {
            stockActivity.getTableSettingsStorage().putBBsRingStatus(isChecked);
            // Same pattern as the tournament switch: storage is written first, then a local
            // message with no value is sent.
            stockActivity.sendLocalMessage(LocalBBsRingRequest.create());
        });
    }

    private void initCardSort(View view, CardSortType cardSortType) {
        cardSortTypeRadioGroup = (RadioGroup) view.findViewById(R.id.cardSortTypeRadioGroup);
        cardSortTextView = (PokerTextView) view.findViewById(R.id.cardSortTextView);
        // The listener is attached after check(), so selecting the initial button here sends no
        // LocalCardSortRequest.
        cardSortTypeRadioGroup.check(getRadioButtonId(cardSortType));
        cardSortTypeRadioGroup.setOnCheckedChangeListener((group, checkedId) ->
                        stockActivity.sendLocalMessage(LocalCardSortRequest.create(getCardSortType(checkedId)))
        );
    }

    /**
     * The visibility argument matters only when sorting was enabled in init. Otherwise both views
     * stay as they are.
     */
    public void updateCardSortingVisibility(boolean visibility) {
        if (cardSortingEnabled) {
            if (visibility) {
                AndroidUtil.showView(cardSortTypeRadioGroup);
                AndroidUtil.showView(cardSortTextView);
            } else {
                AndroidUtil.hideView(cardSortTypeRadioGroup);
                AndroidUtil.hideView(cardSortTextView);
            }
        }
    }

    public void setupTableR2TControls(TableData tableData) {
        // The table's current value is sent to the server through changeRunItTwice right away,
        // even with no user action. The switch is then set to match before the listener is
        // attached.
        boolean r2tOn = tableData.getTableSummariesData().isRun2Times();
        changeRunItTwice(r2tOn, tableData);
        tableRun2TimesSwitchCompat.setChecked(r2tOn);

        setOnPokerSwitchChangeListener(tableRun2TimesSwitchCompat, isChecked -> changeRunItTwice(isChecked, tableData));
    }

    /**
     * Sends the request for this table's id and writes the same value back into the table
     * summaries, so isRun2Times agrees with the last request. For example, isChecked true on table
     * id 42 sends the "on" request for 42 and sets run2Times to true.
     */
    private void changeRunItTwice(boolean isChecked, TableData tableData) {
        if (isChecked) {
            stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOn(tableData.getTableInformation().getId()));
            tableData.getTableSummariesData().setRun2Times(true);
        } else {
            stockActivity.sendMessage(SetRunItTwiceRequest.createSetRunItTwiceOff(tableData.getTableInformation().getId()));
            tableData.getTableSummariesData().setRun2Times(false);
        }
    }

    /**
     * Maps a sort type to its radio button. Any type not listed, including DEFAULT, selects the
     * default button.
     */
    private int getRadioButtonId(CardSortType cardSortType) {
        switch (cardSortType) {
            case HIGH_TO_LOW:
                return R.id.sortHighToLowRadioButton;
            case LOW_TO_HIGH:
                return R.id.sortLowToHighRadioButton;
            case BY_SUIT:
                return R.id.sortBySuitRadioButton;
            default:
                return R.id.sortDefaultRadioButton;
        }
    }

    /**
     * The inverse of getRadioButtonId. Any id other than the three named buttons yields DEFAULT.
     */
    private CardSortType getCardSortType(int radioButtonId) {
        switch (radioButtonId) {
            case R.id.sortHighToLowRadioButton:
                return CardSortType.HIGH_TO_LOW;
            case R.id.sortLowToHighRadioButton:
                return CardSortType.LOW_TO_HIGH;
            case R.id.sortBySuitRadioButton:
                return CardSortType.BY_SUIT;
            default:
                return CardSortType.DEFAULT;
        }
    }

    private void initNeverRabbitHunt(View view) {
        PokerSwitch pokerSwitch = view.findViewById(R.id.navigation_item_never_rabbit_hunt);
        // Never-rabbit-hunt reads and writes storage only.
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getNeverRabbitHuntStatus());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked ->
                stockActivity.getTableSettingsStorage().putNeverRabbitHuntStatus(isChecked));
    }

    private void initAllInConfirmation(View view){
        PokerSwitch pokerSwitch = view.findViewById(R.id.navigation_item_allin_confirmation);
        // All-in confirmation reads and writes storage only.
        pokerSwitch.setChecked(stockActivity.getTableSettingsStorage().getAllInConfirmation());

        setOnPokerSwitchChangeListener(pokerSwitch, isChecked ->
                stockActivity.getTableSettingsStorage().putAllInConfirmation(isChecked));
    }

    @Override
    public void updateMemberProfile(String nickName, MemberProfileMessageData memberProfileMessageData, boolean isOwn, boolean showTop) {
        super.updateMemberProfile(nickName, memberProfileMessageData, isOwn, showTop);

        // When showTop is false, every compound drawable is removed from the inherited nickname
        // view after the superclass has updated it.
        if (!showTop) {
            playerNickNameTextView.setCompoundDrawables(null, null, null, null);
        }

        boolean autoMuckEnable = memberProfileMessageData.getPreferencesMessageData().isAutoMuck();
        boolean run2TimesEnable = memberProfileMessageData.getPreferencesMessageData().isRunItTwice();
        boolean jumpToTableEnable = memberProfileMessageData.getPreferencesMessageData().isJumpToTable();

        // These three switches have no stored state. The profile's preferences are their only
        // source of checked state.
        autoMuckSwitchCompat.setChecked(autoMuckEnable);
        run2TimesSwitchCompat.setChecked(run2TimesEnable);
        jumpToTableSwitchCompat.setChecked(jumpToTableEnable);
    }


    public abstract void updateBalance(List<PlayerBalanceData> playerBalance, CurrencyData currencyData);

    /**
     * Do-nothing controller. init skips all lookups, so the view fields stay null, and the methods
     * that would read them are overridden empty.
     */
    public static class Null extends TableSettingsViewController {
        @Override
        public void init(StockActivity stockActivity) {}

        @Override
        public void init(StockActivity stockActivity, LobbyDrawerSettings lobbyDrawerSettings, CardSortType cardSortType, boolean b) {

        }

        @Override
        public void updateBalance(List<PlayerBalanceData> balance, CurrencyData currencyData) {}

        @Override
        public void updateAvatar(AvatarUploadData data, String nickName) {}

        @Override
        public void updateMemberProfile(String nickName, MemberProfileMessageData memberProfileMessageData, boolean isOwn, boolean showTop) {}

        @Override
        protected void setOnPokerSwitchChangeListener(PokerSwitch pokerSwitch, SettingsViewController.PokerSwitchAction action) {}

        @Override
        public void updateCardSortingVisibility(boolean visibility) {}

        @Override
        public void setupTableR2TControls(TableData tableData) {}

        @Override
        public void showShop(boolean visibility) {}
    }
}
