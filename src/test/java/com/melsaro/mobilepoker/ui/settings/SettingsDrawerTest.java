/*
 * Exercises the lobby's settings drawer through an AppSession. Each test opens the lobby, opens
 * the drawer and taps one item, then follows what that starts: another activity, an outside view
 * or share intent, or a dialog fragment. Started activities are taken from the session and built
 * through it. Dialogs are found by their class name used as fragment tag. pick stores the lobby so
 * later steps can read its storage, and the session is stopped after every test.
 */
package com.melsaro.mobilepoker.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.ui.about.AboutActivity;
import com.melsaro.mobilepoker.ui.autoReBuy.AutoReBuySettingsDialog;
import com.melsaro.mobilepoker.ui.contactUs.ContactUsActivity;
import com.melsaro.mobilepoker.ui.dialogs.version_changelog.VersionChangelogDialog;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;
import com.melsaro.mobilepoker.ui.mediaplayer.MediaVolumeControlDialog;
import com.melsaro.mobilepoker.ui.stockUI.DebugController;
import com.melsaro.mobilepoker.ui.stockUI.DebugDialog;
import com.melsaro.mobilepoker.ui.stockUI.StockActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The lobby settings drawer's items: about, contact us, leaderboard, volumes and auto rebuy.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsDrawerTest {

    /**
     * JUnit builds a new instance for each test, so every test gets its own session.
     */
    private final AppSession session = new AppSession();
    private LobbyActivity lobby;

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    /**
     * The drawer must be open before its item can be clicked; idle lets the started activity or
     * shown dialog settle before the caller looks for it.
     */
    private void pick(int item) throws Exception {
        lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_open_settings).performClick();
        lobby.findViewById(item).performClick();
        session.idle();
    }

    /**
     * Requires the dialog to have been shown with its class's full name as tag; otherwise the
     * lookup returns null and getDialog throws.
     */
    private static Dialog dialog(StockActivity activity, Class<? extends DialogFragment> type) {
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(type.getName())).getDialog();
    }

    @Test
    public void aboutShowsTheVersionAndItsChangelog() throws Exception {
        pick(R.id.navigation_item_about);
        // expectStarted yields the intent the drawer click started, and open builds the activity
        // from it, so the about screen is checked as the drawer launched it.
        AboutActivity about = session.open(AboutActivity.class, session.expectStarted(AboutActivity.class));
        assertEquals("2.3.0.11", ((TextView) about.findViewById(R.id.aboutAppVersion)).getText().toString());

        about.findViewById(R.id.whatsNewTextView).performClick();
        session.idle();

        RecyclerView versions = dialog(about, VersionChangelogDialog.class).findViewById(R.id.versionsRecyclerView);
        // The first laid-out row of the changelog is expected to carry the same version string as
        // the about screen.
        TextView version = versions.getChildAt(0).findViewById(R.id.versionNameTextView);
        assertEquals("2.3.0.11", version.getText().toString());
    }

    @Test
    public void contactRowOpensItsLink() throws Exception {
        pick(R.id.navigation_item_contact_us);
        ContactUsActivity contacts = session.open(ContactUsActivity.class, session.expectStarted(ContactUsActivity.class));
        RecyclerView list = contacts.findViewById(R.id.contact_list_recycler_view);
        assertEquals("Email", ((TextView) list.getChildAt(0).findViewById(R.id.contact_text)).getText().toString());

        list.getChildAt(0).findViewById(R.id.contact_item_container).performClick();

        // nextStarted returns the intent the row click started, which must be a view intent on the
        // first row's mail link.
        Intent view = session.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("mailto:support@example.com", view.getDataString());
    }

    @Test
    public void leaderboardOpensTheServersLink() throws Exception {
        pick(R.id.navigation_item_leaderboard);

        // The leaderboard item starts no activity of the app; its click directly starts a view
        // intent on the server's leaderboard page.
        Intent view = session.nextStarted();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://127.0.0.1:8765/leaderboard", view.getDataString());
    }

    @Test
    public void savedVolumesAreStored() throws Exception {
        pick(R.id.navigation_item_media_volume);
        // The dialog is looked up right after pick, so it must already be shown once the looper is
        // idle.
        Dialog volumes = dialog(lobby, MediaVolumeControlDialog.class);

        ((SeekBar) volumes.findViewById(R.id.background_seek_bar)).setProgress(20);
        ((SeekBar) volumes.findViewById(R.id.other_sounds_seek_bar)).setProgress(70);
        volumes.findViewById(R.id.save).performClick();

        // Storage is read after save, so both values, 20 and 70, must have reached it.
        assertEquals(20, lobby.getTableSettingsStorage().getBackgroundMusicVolume());
        assertEquals(70, lobby.getTableSettingsStorage().getSoundsVolume());
    }

    @Test
    public void savedAutoRebuyChoicesAreStored() throws Exception {
        pick(R.id.navigation_item_auto_rebuy);
        Dialog autoRebuy = dialog(lobby, AutoReBuySettingsDialog.class);

        // One click is expected to turn the tournament box on, so it must start unchecked for the
        // assertion to hold.
        autoRebuy.findViewById(R.id.auto_rebuy_tournament_checkbox).performClick();
        autoRebuy.findViewById(R.id.save).performClick();

        assertTrue(lobby.getLobbySettingsPreferenceStorage().getAutoReBuyTournament());
    }

    @Test
    public void debugLogIsSharedThroughTheFileProvider() throws Exception {
        pick(R.id.navigation_item_about);
        AboutActivity about = session.open(AboutActivity.class, session.expectStarted(AboutActivity.class));
        // Nothing in the tree opens the share-logs dialog; it is opened as DebugController does.
        new DebugController().showShareLogsDialog(about);
        session.idle();

        // The share click starts a chooser; the intent it wraps under EXTRA_INTENT carries the
        // send action and the log file's content URI.
        dialog(about, DebugDialog.class).findViewById(R.id.share_log).performClick();

        Intent share = session.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri log = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The URI is built from the file provider authority and its logs path, with the space in
        // the file name encoded as %20.
        assertEquals("content://com.melsaro.mobilepoker.provider/logs/2.3.0.11%20Synergy.log", log.toString());
    }
}
