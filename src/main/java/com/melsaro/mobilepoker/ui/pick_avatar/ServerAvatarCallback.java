/*
 * Callback for the server's reply to an avatar upload, which carries the upload data.
 */
package com.melsaro.mobilepoker.ui.pick_avatar;

import com.melsaro.mobilepoker.communication.server.messages.data.AvatarUploadData;
import com.melsaro.mobilepoker.ui.service.controlers.Callback;

public interface ServerAvatarCallback extends Callback {

        void onAvatarUploaded(AvatarUploadData token);

}
