/*
 * Wraps a note color with a selection flag for a picker list. getAllNoteColors creates a fresh,
 * unselected wrapper for each palette entry, in palette order, so selection state lives only in
 * the returned list and is not shared between calls.
 */
package com.melsaro.mobilepoker.model;

import java.util.ArrayList;
import java.util.List;

public class NoteColorViewModel {
    private NoteColor noteColor;
    /**
     * Only setSelected changes this; nothing here limits the list to a single selection.
     */
    private boolean selected = false;

    public NoteColorViewModel(NoteColor noteColor) {
        this.noteColor = noteColor;
    }

    public static List<NoteColorViewModel> getAllNoteColors() {
        List<NoteColorViewModel> noteColorViewModels = new ArrayList<>();
        for (NoteColor noteColor : NoteColor.getNoteColors()) {
            noteColorViewModels.add(new NoteColorViewModel(noteColor));
        }
        return noteColorViewModels;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return selected;
    }

    public NoteColor getNoteColor() {
        return noteColor;
    }
}
