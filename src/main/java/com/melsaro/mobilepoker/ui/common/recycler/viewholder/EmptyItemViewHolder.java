/*
 * View holder for an empty-list row inflated from empty_list_text, exposing its title text and
 * progress bar.
 */
package com.melsaro.mobilepoker.ui.common.recycler.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

public class EmptyItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * These initializers run after the superclass constructor has stored itemView, so both lookups
     * search the inflated layout.
     */
    public final PokerTextView title = itemView.findViewById(R.id.empty_list_title);
    public final ProgressBar progressBar = itemView.findViewById(R.id.empty_list_progress_bar);

    public EmptyItemViewHolder(ViewGroup parent, @StringRes int titleId) {
        this(parent);
        // Shows a fixed message and hides the spinner; the one-argument constructor leaves both as
        // the layout defines them.
        title.setText(title.getContext().getString(titleId));
        progressBar.setVisibility(View.GONE);
    }

    public EmptyItemViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.empty_list_text, parent, false));
    }
}
