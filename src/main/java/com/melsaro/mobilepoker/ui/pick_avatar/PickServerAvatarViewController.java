/*
 * Drives the avatar grid. init looks up the recycler view, applies the subclass's layout manager
 * and attaches a list adapter whose binder loads each AvatarImage by name from the avatar server
 * URL. Tapping a loaded image sends its bitmap through the activity as an AvatarUploadRequest, and
 * updateData passes a new list to the adapter. The subclasses differ only in their layout manager,
 * and Null does nothing.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.messages.requests.AvatarUploadRequest;
import com.melsaro.mobilepoker.model.AvatarImage;
import com.melsaro.mobilepoker.ui.common.recycler.adapter.ListRecyclerAdapter;
import com.melsaro.mobilepoker.ui.common.recycler.binder.RecyclerViewBinder;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;
import com.melsaro.mobilepoker.util.ImageUtil;

import java.util.List;

public abstract class PickServerAvatarViewController {
    RecyclerView avatarsRecyclerView;
    /**
     * Both are set by init and read when items are bound or tapped.
     */
    private StockActivity stockActivity;
    private String avatarServerUrl;

    private final RecyclerViewBinder<AvatarImage> viewBinder = new RecyclerViewBinder<AvatarImage>() {
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, AvatarImage avatarImage, int position) {
            onBindItem((AvatarItemHolderFactory.ItemViewHolder) holder, avatarImage);
        }

        // Every entry is an avatar item (view type 1 in AvatarItemHolderFactory).
        @Override
        public int getItemType(int position) {
            return 1;
        }
    };
    ListRecyclerAdapter<AvatarImage> avatarsAdapter = new ListRecyclerAdapter<>(new AvatarItemHolderFactory(), viewBinder, false);

    private void onBindItem(AvatarItemHolderFactory.ItemViewHolder holder, AvatarImage avatarImage) {
        // The listener is set on every bind and replaces the one from the holder's previous item,
        // so a tap sends the avatar currently shown.
        ImageUtil.setAvatarImage(avatarImage.getName(), avatarServerUrl, holder.selectionItemImage);
        holder.selectionItemImage.setOnClickListener(v -> {
            // Only a BitmapDrawable is sent; a tap before loading finishes is ignored.
            Drawable drawable = holder.selectionItemImage.getDrawable();
            if (!(drawable instanceof BitmapDrawable)) {
                return;
            }
            Bitmap bit = ((BitmapDrawable) drawable).getBitmap();
            stockActivity.sendMessage(AvatarUploadRequest.create(bit));
        });
    }

    public void init(StockActivity stockActivity, String avatarServerUrl) {
        this.stockActivity = stockActivity;
        this.avatarServerUrl = avatarServerUrl;

        avatarsRecyclerView = stockActivity.findViewById(R.id.avatarsRecyclerView);
        avatarsRecyclerView.setLayoutManager(getLayoutManager(stockActivity));
        avatarsRecyclerView.setAdapter(avatarsAdapter);
    }

    protected abstract LinearLayoutManager getLayoutManager(Context context);

    public void updateData(List<AvatarImage> list) {
        avatarsAdapter.notify(list);
    }

    /**
     * No-op controller used before an orientation-specific one is chosen. It returns no layout
     * manager and ignores init and updateData.
     */
    public static class Null extends PickServerAvatarViewController {
        @Override
        protected LinearLayoutManager getLayoutManager(Context context) {
            return null;
        }

        @Override
        public void init(StockActivity stockActivity, String avatarServerUrl) {

        }

        @Override
        public void updateData(List<AvatarImage> list) {

        }
    }
}
