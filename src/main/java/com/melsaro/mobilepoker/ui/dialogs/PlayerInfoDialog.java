/*
 * Shows a player's profile at a table: name, optional real name, bounty, avatar, pro badge and the
 * viewer's private note, plus buttons to edit that note and to mute or unmute the player's
 * emoticons. Everything is read from the arguments packed by makeBundle, and nothing is filled in
 * unless both player and currency data are present. For the viewer's own seat the note section and
 * mute button are hidden. Mute and unmute go to the server as requests, and the button's label and
 * click handler change only when onPlayerMuteUnmute reports the result.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CurrencyData;
import com.melsaro.mobilepoker.communication.server.messages.requests.MutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.UnmutePlayerEmoticonsRequest;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.PlayerData;
import com.melsaro.mobilepoker.ui.service.controlers.MuteEmoticonsCallback;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.table.dialogs.note.SetPlayerNoteDialog;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

public class PlayerInfoDialog extends StockAlertDialogFragment implements MuteEmoticonsCallback {

    private static final String PLAYER_DATA = "player_data";
    private static final String CURRENCY_DATA = "currency_data";
    private static final String NOTE = "note";
    private static final String IS_ME = "is_me";
    private static final String AVATAR_SERVER_URL = "avatar_server_url";
    private static final String TABLE_ID = "table_id";
    private static final String NOTE_COLOR_ID = "note_color_id";
    /**
     * Kept as a field because onPlayerMuteUnmute relabels and rebinds it after the view is built.
     */
    private PokerButton mutePlayerButton;

    /**
     * Packs everything the dialog shows into the arguments bundle; noteColorId and tableId are
     * passed on unchanged to the note editor and the mute requests.
     */
    public static Bundle makeBundle(boolean isMe, String avatarServerUrl, PlayerData playerData, String note, int noteColorId, CurrencyData currencyData, int tableId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(PLAYER_DATA, playerData);
        bundle.putSerializable(CURRENCY_DATA, currencyData);
        bundle.putString(AVATAR_SERVER_URL, avatarServerUrl);
        bundle.putString(NOTE, note);
        bundle.putBoolean(IS_ME, isMe);
        bundle.putInt(NOTE_COLOR_ID, noteColorId);
        bundle.putInt(TABLE_ID, tableId);
        return bundle;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder builder, Bundle savedInstanceState) {
        final PlayerData playerData = (PlayerData) getArguments().getSerializable(PLAYER_DATA);
        final CurrencyData currencyData = (CurrencyData) getArguments().getSerializable(CURRENCY_DATA);
        final String note = getArguments().getString(NOTE);
        final int noteColorId = getArguments().getInt(NOTE_COLOR_ID);
        final boolean isMe = getArguments().getBoolean(IS_ME);
        final String avatarServerUrl = getArguments().getString(AVATAR_SERVER_URL);
        final int tableId = getArguments().getInt(TABLE_ID);

        // Hiding by isMe applies even when player or currency data is missing, since it runs
        // before the null check.
        view.findViewById(R.id.noteLayout).setVisibility(isMe ? View.GONE : View.VISIBLE);

        ImageView close = view.findViewById(R.id.cancel);
        close.setOnClickListener(v -> dismiss());
        PokerTextView playerNameTextView = view.findViewById(R.id.playerNameTextView);
        PokerTextView playerFullNameTextView = view.findViewById(R.id.playerFullNameTextView);
        PokerTextView playerBountyTextView = view.findViewById(R.id.playerBountyTextView);
        PokerTextView noteTextView = view.findViewById(R.id.noteTextView);
        PokerButton editNote = view.findViewById(R.id.editNoteButton);
        mutePlayerButton = view.findViewById(R.id.mutePlayerButton);
        mutePlayerButton.setVisibility(isMe ? View.GONE : View.VISIBLE);
        ImageView avatar = view.findViewById(R.id.userAvatarImageView);
        PokerTextView proPlayer = view.findViewById(R.id.proPlayerTextView);

        if (playerData != null && currencyData != null) {
            // The label names the action a click performs, so a muted player shows the unmute
            // text.
            mutePlayerButton.setText(getString(playerData.isMuted() ? R.string.unmute : R.string.mute));
            // The listener captures this playerData, whose muted flag decides which request is
            // sent, so the listener must be replaced when that state changes.
            mutePlayerButton.setOnClickListener(v -> sendMuteUnmuteRequest(playerData, tableId));

            if (!TextUtils.isEmpty(playerData.getRealName())) {
                AndroidUtil.showView(playerFullNameTextView);
                playerFullNameTextView.setText(playerData.getRealName());
            } else {
                AndroidUtil.hideView(playerFullNameTextView);
            }

            playerNameTextView.setText(playerData.getName());

            // A null or empty note falls back to a placeholder text.
            if (TextUtils.isEmpty(note)) {
                noteTextView.setText(R.string.no_note_for_player);
            } else {
                noteTextView.setText(note);
            }

            // The bounty row shows only for a positive bounty; zero hides it.
            if (playerData.getBounty() > 0) {
                AndroidUtil.showView(playerBountyTextView);
                String playerBounty = currencyData.getUserFriendlyValue(playerData.getBounty(), true);

                Spannable sp = new SpannableString(getString(R.string.bounty_colon_with_amount, playerBounty));
                int colorAccent = getContext().getResources().getColor(R.color.accent);
                // Colors everything after the first colon, so in a text like "Bounty: 5.00" only
                // the amount part is accented. With no colon, indexOf gives -1, the span starts at
                // 0 and the whole text is colored.
                sp.setSpan(new ForegroundColorSpan(colorAccent), sp.toString().indexOf(":") + 1, sp.toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

                playerBountyTextView.setText(sp);
            } else {
                AndroidUtil.hideView(playerBountyTextView);
            }

            Drawable defaultDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.avatar_default, getContext().getTheme());
            // The default drawable is passed to the avatar loader as its fallback image.
            ImageUtil.setAvatarImage(playerData.getAvatar(), avatarServerUrl, avatar, defaultDrawable);

            // This dialog closes right after the note editor is requested, so only the editor
            // stays open.
            editNote.setOnClickListener(v -> {
                getStockActivity().showPokerDialog(SetPlayerNoteDialog.class, SetPlayerNoteDialog.makeBundle(
                        playerData.getId(), note, noteColorId));
                dismiss();
            });

            proPlayer.setVisibility(playerData.isProPlayer() ? View.VISIBLE : View.GONE);
        }
        return builder.create();
    }

    private void sendMuteUnmuteRequest(PlayerData playerData, int tableId) {
        // Picks the request from the muted flag of the captured player data: muted sends unmute,
        // otherwise mute. The label changes only later, through onPlayerMuteUnmute.
        if (playerData.isMuted()) {
            sendMessage(UnmutePlayerEmoticonsRequest.create(playerData.getId(), tableId));
        } else {
            sendMessage(MutePlayerEmoticonsRequest.create(playerData.getId(), tableId));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.player_info_dialog_layout;
    }

    @Override
    public void onPlayerMuteUnmute(PlayerData playerData, int tableId) {
        // Rebinds with the updated player data so the next click sends the opposite request.
        mutePlayerButton.setText(getString(playerData.isMuted() ? R.string.unmute : R.string.mute));
        mutePlayerButton.setOnClickListener(v -> sendMuteUnmuteRequest(playerData, tableId));
    }
}
