/*
 * Checks the dialogs and toasts that the lobby shows when the server pushes a message on its own.
 * pushed opens the lobby, stores it in the lobby field and has the server push a named message.
 * shown then polls the lobby's fragment manager until a dialog fragment of the wanted type is
 * attached, and returns its dialog. Because shown reads the lobby field, pushed or an explicit
 * lobby lookup must run first.
 */
package com.melsaro.mobilepoker.ui.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.lobby.tournament.tourney.tournamentDetails.TournamentDetailsActivity;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * What the server sends unasked while the lobby is open: broadcasts, questions, the ID request.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerMessagesTest {

    private final AppSession session = new AppSession();
    /**
     * Set by pushed and by the ID-request test. shown and the assertions read it, so it must be
     * assigned before either runs.
     */
    private LobbyActivity lobby;

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    private Dialog pushed(String message, Class<? extends DialogFragment> type) throws Exception {
        lobby = session.lobby().get();
        session.server.push(message);
        return shown(type);
    }

    private Dialog shown(Class<? extends DialogFragment> type) throws Exception {
        // A one-element array carries the found fragment out of the lambda, which can only capture
        // effectively final locals. The map step stores the fragment as a side effect while the
        // condition is being checked.
        DialogFragment[] shown = new DialogFragment[1];
        assertTrue(session.waitFor(() -> lobby.getSupportFragmentManager().getFragments().stream()
                .filter(type::isInstance).findFirst().map(f -> shown[0] = (DialogFragment) f).isPresent(), 5000));
        // Reached only after the wait succeeded, so shown[0] holds the matching fragment.
        return shown[0].getDialog();
    }

    @Test
    public void broadcastRegisterButtonOpensTheTournament() throws Exception {
        Dialog broadcast = pushed("pushes.broadcast", MessageInfoDialog.class);
        assertEquals("Sunday Million starts soon, register now!",
                ((TextView) broadcast.findViewById(R.id.infoMessageText)).getText().toString());

        // The broadcast's register button must lead to the tournament details screen.
        broadcast.findViewById(R.id.registerButton).performClick();

        session.expectStarted(TournamentDetailsActivity.class);
    }

    @Test
    public void answeredQuestionIsSentAndEmptyAnswerIsRefused() throws Exception {
        Dialog question = pushed("pushes.question", AskQuestionDialog.class);
        assertEquals("In which city were you born?", ((TextView) question.findViewById(R.id.questionTextView)).getText().toString());
        PokerEditText answer = question.findViewById(R.id.answerEditText);

        // Submitting an empty answer keeps the dialog open and puts the empty-field error on the
        // answer field.
        question.findViewById(R.id.submitButton).performClick();
        assertEquals(lobby.getString(R.string.field_cannot_be_empty), answer.getError());

        answer.setText("Springfield");
        question.findViewById(R.id.submitButton).performClick();

        // The accepted answer is acknowledged by a new info dialog that repeats it, so shown is
        // called again for that type.
        Dialog thanks = shown(MessageInfoDialog.class);
        assertEquals("Thank you, your answer Springfield was saved", ((TextView) thanks.findViewById(R.id.infoMessageText)).getText().toString());
    }

    @Test
    public void governmentIdRequestIsShown() throws Exception {
        lobby = session.lobby().get();

        session.server.push("pushes.govId");

        // The ID request arrives as a toast rather than a dialog, so the latest toast's text is
        // polled for up to 5000 ms.
        assertTrue(session.waitFor(() -> "Please send a photo of your government ID".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }
}
