/*
 * Holds the card and image views of one banner row, looked up once when the row is inflated so
 * binding can reuse them.
 */
package com.melsaro.mobilepoker.ui.banner;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    final View cardView;
    final ImageView bannerImage;

    BannerViewHolder(final View itemView) {
        super(itemView);

        cardView = itemView.findViewById(R.id.card_view);
        bannerImage = (ImageView) itemView.findViewById(R.id.bannerImage);
    }
}
