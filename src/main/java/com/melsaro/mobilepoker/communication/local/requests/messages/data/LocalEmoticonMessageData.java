package com.melsaro.mobilepoker.communication.local.requests.messages.data;

import com.melsaro.mobilepoker.model.BaseObject;

import java.io.Serializable;

/**
 * An immutable payload that holds an emoticon id and a boolean flag, both set once at
 * construction.
 */
public class LocalEmoticonMessageData extends BaseObject implements Serializable {

    private final int emoticonId;
    /**
     * Stored exactly as passed; the getter isEmoticon returns the field under the same name.
     */
    private final boolean isEmoticon;

    public LocalEmoticonMessageData(int emoticonId, boolean isEmoticon) {
        this.emoticonId = emoticonId;
        this.isEmoticon = isEmoticon;
    }

    public int getEmoticonId() {
        return emoticonId;
    }

    public boolean isEmoticon() {
        return isEmoticon;
    }
}
