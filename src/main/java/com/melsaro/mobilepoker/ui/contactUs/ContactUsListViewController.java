/*
 * Fills a RecyclerView with contact rows. init builds a ListRecyclerAdapter from
 * ContactItemHolderFactory and an inline binder, and update passes a new contact list to that
 * adapter, so init must run before update. The binder sends only contact-row holders to onBind,
 * which wires the row click to open the contact's URL, shows the name as text and image
 * description, and loads the contact image. The Null subclass ignores both init and update.
 */
package com.melsaro.mobilepoker.ui.contactUs;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.target.Target;
import com.melsaro.mobilepoker.communication.server.messages.data.ContactData;
import com.melsaro.mobilepoker.theme.ui.ImageLoadingCallback;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.AbstractRecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.AndroidUtil;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public class ContactUsListViewController {

    private final AbstractRecyclerViewBinder<ContactData> viewBinder = new AbstractRecyclerViewBinder<ContactData>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @NonNull ContactData contactData) {
            // Other holders, such as the empty-list holder for type 3, are left as the factory
            // created them.
            if (holder instanceof ContactItemHolderFactory.ItemViewHolder) {
                ContactUsListViewController.this.onBind((ContactItemHolderFactory.ItemViewHolder) holder, contactData);
            }
        }
    };

    private StockActivity stockActivity;
    private ListRecyclerAdapter<ContactData> recyclerAdapter;

    public void init(StockActivity stockActivity, RecyclerView recyclerView) {
        this.stockActivity = stockActivity;
        recyclerAdapter = new ListRecyclerAdapter<>(new ContactItemHolderFactory(), viewBinder);
        // Tells the RecyclerView that changes to the adapter's content do not change its own size.
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(recyclerAdapter);
    }

    private void onBind(ContactItemHolderFactory.ItemViewHolder viewHolder, @NonNull ContactData data) {
        // The lambda captures this row's data, so when a recycled holder is rebound its listener
        // is replaced with the new contact's URL.
        viewHolder.container.setOnClickListener(v -> AndroidUtil.openUrl(stockActivity, data.getContactUrl()));
        viewHolder.contactText.setText(data.getContactName());
        viewHolder.contactImage.setContentDescription(data.getContactName());
        // The callback puts the loaded drawable on this row's image view.
        ImageUtil.setContactImage(viewHolder.contactImage, data.getContactImage(), new ImageLoadingCallback() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                viewHolder.contactImage.setImageDrawable(resource);
                return false;
            }
        });
    }

    public void update(List<ContactData> contacts) {
        recyclerAdapter.notify(contacts);
    }

    public static class Null extends ContactUsListViewController {

        @Override
        public void init(StockActivity stockActivity, RecyclerView recyclerView) {
        }

        @Override
        public void update(List<ContactData> contacts) {
        }
    }
}
