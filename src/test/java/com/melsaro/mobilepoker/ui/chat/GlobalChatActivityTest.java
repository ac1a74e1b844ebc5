/*
 * Drives the lobby chat end to end under Robolectric. The lobby's chat icon starts the chat
 * screen. A message typed and sent with the keyboard's send action must come back from the server
 * as a new list row, and the input must then be cleared. The shared session supplies the lobby,
 * opens the started activity from its intent and is stopped after each test.
 */
package com.melsaro.mobilepoker.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby chat, opened from the lobby's chat preview.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalChatActivityTest {

    /**
     * JUnit builds a new instance for every test method, so each test gets its own session and
     * tearDown stops it.
     */
    private final AppSession session = new AppSession();

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void sentMessageComesBackIntoTheLobbyChat() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.chatItemIcon).performClick();
        // expectStarted hands back the intent that the icon's click started, and open builds the
        // chat activity from that intent.
        GlobalChatActivity chat = session.open(GlobalChatActivity.class, session.expectStarted(GlobalChatActivity.class));
        RecyclerView messages = chat.findViewById(R.id.messagesRecyclerView);
        // The chat opens with two messages already listed, so the sent one must become the third,
        // at adapter position 2.
        assertEquals(2, messages.getAdapter().getItemCount());

        PokerEditText message = chat.findViewById(R.id.messageEditText);
        message.setText("Anyone for a sit and go?");
        // The message goes out through the editor action, as the keyboard's send key does, not
        // through a button.
        message.getEditText().onEditorAction(EditorInfo.IME_ACTION_SEND);

        // The row only appears once the server echoes the message back, so the count is polled for
        // up to 5000 ms.
        assertTrue(session.waitFor(() -> messages.getAdapter().getItemCount() == 3, 5000));
        // A view holder exists only for a bound row. Scrolling to position 2 and letting the main
        // looper run lays out the third row before it is looked up.
        messages.scrollToPosition(2);
        session.idle();
        TextView last = messages.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.messageTextView);
        assertEquals("Anyone for a sit and go?", last.getText().toString());
        // Sending also empties the input field.
        assertEquals("", message.getText().toString());
    }
}
