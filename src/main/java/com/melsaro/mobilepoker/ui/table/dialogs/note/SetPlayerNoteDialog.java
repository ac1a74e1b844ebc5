/*
 * Dialog for editing a player's note text and choosing a note color. makeBundle packs the player
 * id, the current note and the current color id as arguments. onDialogViewCreated fills the text
 * field and builds the list of all note colors with the saved one marked selected. Tapping a color
 * makes it the only selected entry and rebinds every row. The confirm button sends the note
 * request and, if a color is selected, a color request, then dismisses. Selection state lives in
 * the view models held by the adapter's list, which the click handlers and getSelectedNoteColor
 * read.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.note;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteColorRequest;
import com.melsaro.mobilepoker.communication.server.messages.requests.SetPlayerNoteRequest;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.model.NoteColorViewModel;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockAlertDialogFragment;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import java.util.List;

public class SetPlayerNoteDialog extends StockAlertDialogFragment {
    private static final String PLAYER_ID_EXTRA = "player_id_extra";
    private static final String NOTE_EXTRA = "note_extra";
    private static final String NOTE_COLOR_ID = "note_color_id";

    /**
     * Kept as a field because the row click handlers and the confirm button read its list after
     * creation.
     */
    private ListRecyclerAdapter<NoteColorViewModel> noteColorAdapter;

    /**
     * noteColorId is matched against NoteColor.getId. If no color has that id, the dialog opens
     * with nothing selected.
     */
    public static Bundle makeBundle(int playerId, String note, int noteColorId) {
        Bundle bundle = new Bundle();
        bundle.putInt(PLAYER_ID_EXTRA, playerId);
        bundle.putInt(NOTE_COLOR_ID, noteColorId);
        bundle.putString(NOTE_EXTRA, note);

        return bundle;
    }

    @Override
    protected int getLayout() {
        return R.layout.set_player_note_layout;
    }

    @Override
    protected Dialog onDialogViewCreated(View view, AlertDialog.Builder alertDialogBuilder, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        final int playerId = bundle.getInt(PLAYER_ID_EXTRA);
        int noteColorId = bundle.getInt(NOTE_COLOR_ID);
        String note = bundle.getString(NOTE_EXTRA);
        PokerEditText playerNote = view.findViewById(R.id.player_note);
        RecyclerView colorsRecyclerView = view.findViewById(R.id.colorsRecyclerView);

        NoteColorItemHolderFactory noteColorItemHolderFactory = new NoteColorItemHolderFactory();
        AbstractRecyclerViewBinder<NoteColorViewModel> noteColorViewModelViewBinder = new AbstractRecyclerViewBinder<NoteColorViewModel>() {

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, NoteColorViewModel noteColorViewModel) {
                onBindNoteColorItem((NoteColorItemHolderFactory.NoteColorItemViewHolder) viewHolder, noteColorViewModel);
            }
        };
        noteColorAdapter = new ListRecyclerAdapter<>(
                noteColorItemHolderFactory,
                noteColorViewModelViewBinder
        );

        colorsRecyclerView.setAdapter(noteColorAdapter);
        List<NoteColorViewModel> allNoteColors = NoteColorViewModel.getAllNoteColors();
        // Selection is marked before the list reaches the adapter, so the first bind already shows
        // the highlighted color.
        setSelectedNoteColor(allNoteColors, noteColorId);
        noteColorAdapter.notify(allNoteColors);

        playerNote.setText(note);

        view.findViewById(R.id.set_player_note).setOnClickListener(v -> {
            // The note text is sent every time, even if it is unchanged or empty.
            SetPlayerNoteRequest setPlayerNoteRequest = SetPlayerNoteRequest.create(playerId, playerNote.getText().toString());
            sendMessage(setPlayerNoteRequest);

            // The note request goes out first. The color request follows only if some color is
            // selected.
            NoteColor selectedNoteColor = getSelectedNoteColor();
            if (selectedNoteColor != null) {
                SetPlayerNoteColorRequest setPlayerNoteColorRequest = SetPlayerNoteColorRequest.create(playerId, selectedNoteColor.getArgb());
                sendMessage(setPlayerNoteColorRequest);
            }

            dismiss();
        });

        view.findViewById(R.id.cancel).setOnClickListener(v -> dismiss());

        return alertDialogBuilder.create();
    }

    /**
     * Returns the first selected model's color, or null when none is selected.
     */
    private NoteColor getSelectedNoteColor() {
        for (NoteColorViewModel viewModel: noteColorAdapter.getList()) {
            if (viewModel.isSelected()) {
                return viewModel.getNoteColor();
            }
        }

        return null;
    }

    private void setSelectedNoteColor(List<NoteColorViewModel> allNoteColors, int selectedNoteColorId) {
        for (NoteColorViewModel viewModel: allNoteColors) {
            // Stops at the first match, so at most one model gets selected here.
            if (viewModel.getNoteColor().getId() == selectedNoteColorId) {
                viewModel.setSelected(true);
                break;
            }
        }
    }

    private void onBindNoteColorItem(NoteColorItemHolderFactory.NoteColorItemViewHolder viewHolder, NoteColorViewModel model) {
        Context context = viewHolder.noteImage.getContext();
        viewHolder.noteImage.setImageResource(model.getNoteColor().getDrawableId(context));

        // The listener is set again on every bind and captures that bind's model, so a recycled
        // holder acts on its current item.
        viewHolder.noteImage.setOnClickListener(v -> {
            // Tapping the already selected color is ignored, so a tap never leaves the list with
            // no selection.
            if (model.isSelected()) {
                return;
            }

            deselectAllButThis(noteColorAdapter.getList(), model);
            // A full refresh is needed because the previously selected row must also swap its
            // background, not just the tapped one.
            noteColorAdapter.notifyDataSetChanged();
        });
        // The background is recomputed on each bind from the model's flag, so it follows selection
        // changes after notifyDataSetChanged.
        int backgroundDrawableId = model.isSelected() ? R.drawable.selection_item_selected_background : R.drawable.selection_item_not_selected_background;

        Resources resources = context.getResources();
        Drawable backgroundDrawable = ResourcesCompat.getDrawable(resources, backgroundDrawableId, context.getTheme());
        viewHolder.noteImage.setBackground(backgroundDrawable);
    }

    /**
     * Clears every model and re-selects only the one identical by reference. Afterwards exactly
     * one color is selected if selectedModel is in the list, and none otherwise.
     */
    private void deselectAllButThis(List<NoteColorViewModel> noteColorViewModels, NoteColorViewModel selectedModel) {
        for (NoteColorViewModel colorViewModel : noteColorViewModels) {
            colorViewModel.setSelected(false);
            if (selectedModel == colorViewModel) {
                selectedModel.setSelected(true);
            }
        }
    }
}
