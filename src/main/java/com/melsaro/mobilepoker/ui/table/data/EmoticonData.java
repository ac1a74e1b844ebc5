/*
 * Mutable holder for emoticon state: a count, a global and a personal timestamp, and whether one
 * extra emoticon may be sent. The setters store values without checks, and until set the numbers
 * read as zero and the flag as false.
 */
package com.melsaro.mobilepoker.ui.table.data;

public class EmoticonData {
    private int emoticonCount;
    private long globalEmoticonTimestamp;
    private long myEmoticonTimestamp;
    private boolean canSendExtraEmoticon;

    public int getEmoticonCount() {
        return emoticonCount;
    }

    public void setEmoticonCount(int emoticonCount) {
        this.emoticonCount = emoticonCount;
    }

    public void setCanSendExtraEmoticon(boolean canSendExtraEmoticon) {
        this.canSendExtraEmoticon = canSendExtraEmoticon;
    }

    public long getGlobalEmoticonTimestamp() {
        return globalEmoticonTimestamp;
    }

    public void setGlobalEmoticonTimestamp(long globalEmoticonTimestamp) {
        this.globalEmoticonTimestamp = globalEmoticonTimestamp;
    }

    public long getMyEmoticonTimestamp() {
        return myEmoticonTimestamp;
    }

    /**
     * Reads the flag stored by setCanSendExtraEmoticon; nothing in this class sets it back.
     */
    public boolean canSendExtraEmoticon() {
        return canSendExtraEmoticon;
    }

    public void setMyEmoticonTimestamp(long myEmoticonTimestamp) {
        this.myEmoticonTimestamp = myEmoticonTimestamp;
    }
}
