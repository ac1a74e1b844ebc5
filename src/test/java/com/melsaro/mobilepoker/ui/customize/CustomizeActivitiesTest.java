/*
 * Checks the two customize screens reached from the lobby's settings drawer. Each test goes
 * through fromDrawer, which opens the drawer, taps an item and returns the intent that the tap
 * started, so the session can build the screen from it. The skin test picks a table and checks
 * both the preview image and the table name that was kept. The buttons test picks a pre-flop
 * option from a spinner popup, saves it, and checks that the choice reached the service's stored
 * settings data.
 */
package com.melsaro.mobilepoker.ui.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizeButtonsActivity;
import com.melsaro.mobilepoker.ui.customize.buttons.CustomizedPassiveButton;
import com.melsaro.mobilepoker.ui.customize.skin.CustomizeSkinActivity;
import com.melsaro.mobilepoker.ui.views.widget.PokerSpinner;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.stockUI.ScreenOrientation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The customize screens that the lobby drawer opens: table skin and quick-bet buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomizeActivitiesTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /** The screen that the lobby settings drawer's item starts. */
    private Intent fromDrawer(int item) throws Exception {
        LobbyActivity lobby = session.lobby().get();
        // The drawer must be open before its item can be clicked. nextStarted then yields the
        // intent of the item's screen.
        lobby.findViewById(R.id.navigation_open_settings).performClick();
        lobby.findViewById(item).performClick();
        return session.nextStarted();
    }

    @Test
    public void pickedTableShowsInThePreviewAndIsKept() throws Exception {
        CustomizeSkinActivity skin = session.open(CustomizeSkinActivity.class, fromDrawer(R.id.navigation_item_customize_skin));
        RecyclerView tables = skin.findViewById(R.id.selection_table_recycler_view);

        // Taps the image of the second table, child 1, so both the preview and the kept choice
        // must name table_2.
        tables.getChildAt(1).findViewById(R.id.imageView).performClick();
        session.idle();

        ImageView preview = skin.findViewById(R.id.preview_table);
        // shadowOf on the drawable reports the resource it was created from, so the preview is
        // compared by resource ID rather than by pixels.
        assertEquals(R.drawable.table_2, shadowOf(preview.getDrawable()).getCreatedFromResId());
        // The choice is kept: the skin activity's resources now report table_2 as the table for
        // regular landscape.
        assertEquals("table_2", skin.getResources().getPokerTable(ScreenOrientation.REGULAR_LANDSCAPE));
    }

    @Test
    public void chosenPreFlopButtonIsSavedForTheTables() throws Exception {
        CustomizeButtonsActivity buttons = session.open(CustomizeButtonsActivity.class, fromDrawer(R.id.navigation_item_customize_buttons));
        PokerSpinner first = buttons.findViewById(R.id.preflop_buttons_container).findViewById(R.id.spinner1);

        // Clicking the spinner opens its options in a popup window, and the content of the latest
        // popup is the options list.
        first.performClick();
        ListView options = (ListView) shadowOf(session.app).getLatestPopupWindow().getContentView();
        // Clicks position 0, passing no view and an ID of 0.
        options.performItemClick(null, 0, 0);
        buttons.findViewById(R.id.save_button).performClick();
        session.idle();

        int chosen = first.getSelectedItem().getId();
        // Option 0 must differ from the default first pre-flop button, otherwise a saved choice
        // could not be told apart from no change.
        assertNotEquals(CustomizedPassiveButton.DEFAULT_PRE_FLOP_BUTTON_1, chosen);
        // Saving writes the selected option's ID into the customized settings data held by the
        // running service.
        assertEquals(chosen, session.service.getPokerData().getCustomizedSettingsData().getPreFlopNlButton1Id());
    }
}
