/*
 * Immutable set of chat switches, fixed once in the constructor and only read afterwards.
 */
package com.melsaro.mobilepoker.ui.table.data;

public class ChatConfig {
    private final boolean chatEnabled;
    private final boolean quickChatEnabled;
    private final boolean emoticonsEnabled;
    private final boolean globalChatEnabled;

    public ChatConfig(boolean chatEnabled, boolean quickChatEnabled, boolean emoticonsEnabled, boolean globalChatEnabled) {
        this.chatEnabled = chatEnabled;
        this.quickChatEnabled = quickChatEnabled;
        this.emoticonsEnabled = emoticonsEnabled;
        this.globalChatEnabled = globalChatEnabled;
    }

    /**
     * Only chat, quick chat and emoticons count here; global chat alone does not make this true.
     */
    public boolean isAnyChatEnabled() {
        return chatEnabled || quickChatEnabled || emoticonsEnabled;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public boolean isQuickChatEnabled() {
        return quickChatEnabled;
    }

    public boolean isEmoticonsEnabled() {
        return emoticonsEnabled;
    }

    public boolean isGlobalChatEnabled() {
        return globalChatEnabled;
    }
}
