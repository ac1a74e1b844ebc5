/*
 * Receives the number of emoticons available at the active table.
 */
package com.melsaro.mobilepoker.ui.service.controlers;

public interface EmoticonCountCallback extends Callback {
    void onEmoticonCount(int emoticonCount);
}
