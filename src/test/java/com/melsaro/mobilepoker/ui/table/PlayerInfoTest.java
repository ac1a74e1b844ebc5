/*
 * Checks the player info dialog opened from a seat at the joined table: the name it shows, the
 * mute toggle, and saving a note with a colour. setUp joins through
 * PokerTableActivityTest.joinTable. The dialog is opened by finding the seat's text and clicking
 * that seat's click area. Dialogs are found with AppSession.shown, and results that depend on the
 * server are polled with waitFor.
 */
package com.melsaro.mobilepoker.ui.table;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.melsaro.mobilepoker.AppSession;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.model.NoteColor;
import com.melsaro.mobilepoker.ui.dialogs.PlayerInfoDialog;
import com.melsaro.mobilepoker.ui.table.customViews.PlayerView;
import com.melsaro.mobilepoker.ui.table.dialogs.note.SetPlayerNoteDialog;
import com.melsaro.mobilepoker.ui.views.text.PokerEditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A player's info card, opened by a click on Bella's seat at the stand-in's ring table
 * Springfield joined from the lobby.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerInfoTest {

    private final AppSession session = new AppSession();
    private PokerTableActivity table;

    @Before
    public void setUp() throws Exception {
        table = PokerTableActivityTest.joinTable(session);
    }

    @After
    public void tearDown() {
        session.stop();
    }

    private PlayerInfoDialog openBellasInfo() throws Exception {
        // Walks up from the name's text view until an ancestor holds the seat's click area.
        View seat = PokerTableActivityTest.findText(table.getRootView(), "Bella");
        while (seat.findViewById(R.id.clickArea) == null) {
            seat = (View) seat.getParent();
        }
        seat.findViewById(R.id.clickArea).performClick();
        // The dialog can appear after posted work runs, so it is polled first; if it never shows,
        // null is returned and the caller's assertion fails.
        session.waitFor(() -> AppSession.shown(table, PlayerInfoDialog.class) != null, 5000);
        return AppSession.shown(table, PlayerInfoDialog.class);
    }

    @Test
    public void clickOnASeatedPlayerShowsTheirInfo() throws Exception {
        PlayerInfoDialog info = openBellasInfo();

        assertNotNull(info);
        assertEquals("Bella", ((TextView) info.getDialog().findViewById(R.id.playerNameTextView)).getText().toString());
    }

    @Test
    public void mutingAPlayersEmoticonsOffersUnmute() throws Exception {
        PlayerInfoDialog info = openBellasInfo();
        TextView mute = info.getDialog().findViewById(R.id.mutePlayerButton);

        mute.performClick();

        // The button's label changing to the unmute string is what shows the mute took effect.
        assertTrue(session.waitFor(() -> table.getString(R.string.unmute).contentEquals(mute.getText()), 5000));
    }

    @Test
    public void aNoteAndAColourPickedFromTheTwelveAreSavedAndShownOnTheSeat() throws Exception {
        openBellasInfo().getDialog().findViewById(R.id.editNoteButton).performClick();
        session.waitFor(() -> AppSession.shown(table, SetPlayerNoteDialog.class) != null, 5000);
        Dialog note = AppSession.shown(table, SetPlayerNoteDialog.class).getDialog();
        RecyclerView colours = note.findViewById(R.id.colorsRecyclerView);
        // All twelve colours must be laid out, so that child 11 exists.
        assertEquals(12, colours.getChildCount());
        ((PokerEditText) note.findViewById(R.id.player_note)).setText("Bluffs on the river");

        // Picks the last colour, index 11, whose argb value must then appear in the request that
        // was sent.
        colours.getChildAt(11).findViewById(R.id.note_image).performClick();
        note.findViewById(R.id.set_player_note).performClick();

        String argb = NoteColor.getNoteColors().get(11).getArgb();
        // Searches every request the server received for one numbered 608 that carries that argb
        // value in Str1.
        assertTrue(session.waitFor(() -> session.server.received().stream().anyMatch(request ->
                request.path("Request").asInt() == 608 && argb.equals(request.path("Str1").asText())), 5000));
        PlayerView bella = PokerTableActivityTest.seatShowing(table, "Bella");
        // The note text must then show on the seat's own view.
        assertTrue(session.waitFor(() -> "Bluffs on the river".equals(bella.getNote()), 5000));
    }
}
