/*
 * Creates rows for the theme list by inflating the poker_theme layout, and keeps each row's views
 * in an ItemViewHolder so binding code reaches them without searching again.
 * ChangeSkinUIController casts holders to ItemViewHolder in its binder and toggles these views for
 * each row.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.common.recycler.ItemHolderFactory;
import com.melsaro.mobilepoker.ui.views.buttons.PokerButton;
import com.melsaro.mobilepoker.ui.views.text.PokerTextView;

class PokerThemeItemHolderFactory implements ItemHolderFactory {
    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated against the parent for its layout params but not attached, since RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.poker_theme,
                parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Fields are package-visible so the controller in this package uses them directly; each is
     * found once when the row is created.
     */
    protected static class ItemViewHolder extends RecyclerView.ViewHolder {

        final PokerTextView name;
        final PokerTextView selected;
        final ImageView image;
        final PokerTextView progressText;
        final ProgressBar progressBar;
        final Button download;
        final Button cancel;
        final Button update;
        final Button install;
        final PokerButton apply;
        final View wrapper;
        final ProgressBar loading;

        /**
         * Each id must exist in poker_theme; a missing one leaves its field null, and the first
         * use of it throws.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            wrapper = itemView.findViewById(R.id.theme_wrapper);
            loading = itemView.findViewById(R.id.loading_theme);
            name = itemView.findViewById(R.id.skin_name);
            selected = itemView.findViewById(R.id.skin_selected);
            image = itemView.findViewById(R.id.skin_image);
            progressText = itemView.findViewById(R.id.install_progress_text);
            progressBar = itemView.findViewById(R.id.install_progress);
            download = itemView.findViewById(R.id.download_theme);
            cancel = itemView.findViewById(R.id.cancel_download_theme);
            update = itemView.findViewById(R.id.update_theme);
            install = itemView.findViewById(R.id.install_theme);
            apply = itemView.findViewById(R.id.apply_theme);
        }
    }
}
