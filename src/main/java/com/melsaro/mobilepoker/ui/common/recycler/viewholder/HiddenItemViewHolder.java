/*
 * View holder that wraps a view supplied by the caller and adds no fields or binding.
 */
package com.melsaro.mobilepoker.ui.common.recycler.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HiddenItemViewHolder extends RecyclerView.ViewHolder {

    public HiddenItemViewHolder(View itemView) {
        super(itemView);
    }
}
