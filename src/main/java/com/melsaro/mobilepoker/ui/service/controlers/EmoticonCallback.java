/*
 * Reports when an emoticon GIF starts playing or fails to load for a chat message.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.melsaro.mobilepoker.communication.server.messages.serverMessage.data.ChatData;

public interface EmoticonCallback {
    void onEmoticonGifStarted(GifDrawable gifDrawable);

    void onEmoticonGifLoadFailed(ChatData data);
}
