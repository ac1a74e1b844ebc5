/*
 * Creates the row holder for the note-color list by inflating one cell layout and keeping its
 * image view, so the binder can set the color image and the selection background directly.
 */
package com.melsaro.mobilepoker.ui.table.dialogs.note;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;

public class NoteColorItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout. Passing false leaves attaching
        // the row to RecyclerView.
        return new NoteColorItemViewHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.note_color_item_layout, parent, false));
    }


    public static class NoteColorItemViewHolder extends RecyclerView.ViewHolder {
        /*package*/ final AppCompatImageView noteImage;

        public NoteColorItemViewHolder(View itemView) {
            super(itemView);
            noteImage = itemView.findViewById(R.id.note_image);
        }
    }
}
