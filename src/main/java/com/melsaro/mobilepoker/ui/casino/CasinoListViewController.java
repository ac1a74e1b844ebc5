/*
 * Fills the casino list screen. initView attaches a ListRecyclerAdapter built from
 * CasinoInfoItemHolderFactory and viewBinder, and updateData pushes the server's casino list into
 * it. Each bound row shows the casino name, then swaps in a PNG image fetched from the casino
 * server. Tapping a row opens CasinoCashAmountDialog for that casino. init must supply the server
 * address before rows are bound, since onBind reads casinoServerUrl.
 */
package com.melsaro.mobilepoker.ui.casino;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.data.CasinoInfoData;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.ui.stockUI.StockUIController;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class CasinoListViewController extends StockUIController<List<CasinoInfoData>> {

    private final static String PNG_EXTENSION = ".png";
    private ListRecyclerAdapter<CasinoInfoData> recyclerAdapter;
    /**
     * Base address for casino images, set by init; null until then.
     */
    private String casinoServerUrl;

    public CasinoListViewController(StockActivity pokerActivity) {
        super(pokerActivity);
    }

    public void init(String casinoServerUrl){
        this.casinoServerUrl = casinoServerUrl;
    }

    @Override
    public void initView(View rootView) {
        recyclerAdapter = new ListRecyclerAdapter<>(new CasinoInfoItemHolderFactory(), viewBinder);
        RecyclerView recyclerView = rootView.findViewById(R.id.casino_list_recycler_view);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    @Override
    public void updateData(List<CasinoInfoData> casinoInfoDataList) {
        recyclerAdapter.notify(casinoInfoDataList);
    }

    /**
     * Only casino rows are bound; other holders, such as the empty placeholder, are left as they
     * are.
     */
    private final AbstractRecyclerViewBinder<CasinoInfoData> viewBinder = new AbstractRecyclerViewBinder<CasinoInfoData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, CasinoInfoData data) {
            if (viewHolder instanceof CasinoInfoItemHolderFactory.ItemViewHolder) {
                CasinoListViewController.this.onBind(((CasinoInfoItemHolderFactory.ItemViewHolder) viewHolder), data);
            }
        }
    };

    private void onBind(final CasinoInfoItemHolderFactory.ItemViewHolder holder, final CasinoInfoData casinoInfoData) {
        holder.container.setOnClickListener(view -> casinoClicked(casinoInfoData));
        // Holders are reused, so each bind first resets to text shown and image hidden until a new
        // image loads for this row.
        holder.casinoText.setVisibility(View.VISIBLE);
        holder.casinoImage.setVisibility(View.INVISIBLE);
        holder.casinoText.setText(casinoInfoData.getName());
        holder.casinoImage.setContentDescription(casinoInfoData.getName());

        // The image name is the product plus .png, so a product of abc requests abc.png from
        // casinoServerUrl.
        ImageUtil.setCasinoImage(holder.casinoImage, casinoInfoData.getCasinoInfoParametersData().getProduct() + PNG_EXTENSION, casinoServerUrl, new ImageLoadingCallback() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // On success the image replaces the name label.
                holder.casinoImage.setImageDrawable(resource);
                holder.casinoImage.setVisibility(View.VISIBLE);
                holder.casinoText.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // On failure nothing changes, so the name stays visible as the fallback.
                return false;
            }
        });

    }

    private void casinoClicked(CasinoInfoData casinoInfoData) {
        // Passes this row's CasinoInfoData to the dialog as its arguments.
        stockActivity.showPokerDialog(CasinoCashAmountDialog.class, CasinoCashAmountDialog.makeBundle(casinoInfoData));
    }

    /**
     * Do-nothing controller with no activity, used as the default before the real one is created;
     * its overrides keep it from touching views or the adapter.
     */
    public static class Null extends CasinoListViewController {

        public Null() {
            super(null);
        }

        @Override
        public void initView(View rootView) {
        }

        @Override
        public void updateData(List<CasinoInfoData> casinoInfoDataList) {
        }


        @Override
        public void init(String casinoServerUrl) {

        }
    }

}
