/*
 * Checks the theme download end to end, starting from the lobby drawer, which opens the theme
 * list. The second row's download button fetches the theme through DownloadManager, which
 * ShadowSystemDownloadManager performs for real. Once that row's apply button is enabled, the
 * theme must be installed. Tapping apply must restart the lobby with that theme as the current id.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsaro.mobilepoker.AppSession;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.ShadowSystemDownloadManager;
import com.melsaro.mobilepoker.ui.lobby.LobbyActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Change theme, from the lobby drawer: the stand-in's theme is downloaded, unzipped and applied.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowSystemDownloadManager.class)
public class ChangeSkinActivityTest {

    private final AppSession session = new AppSession();

    @After
    public void tearDown() throws Exception {
        session.stop();
    }

    @Test
    public void downloadedThemeIsInstalledAndApplied() throws Exception {
        LobbyActivity lobby = session.lobby().get();
        lobby.findViewById(R.id.navigation_item_change_skin).performClick();
        ChangeSkinActivity themes = session.open(ChangeSkinActivity.class, session.expectStarted(ChangeSkinActivity.class));
        RecyclerView list = themes.findViewById(R.id.poker_theme_list);
        // The second visible row is the classic theme. Index 1 is looked up again after the
        // download because the row view may be replaced.
        View classic = list.getChildAt(1);

        // Download and unzip run off the main thread. The enable check below allows 20 s, covering
        // the file copy plus up to 5 s the shadow may wait for a listener.
        classic.findViewById(R.id.download_theme).performClick();

        // The list may bind the theme's row anew while it downloads.
        assertTrue(session.waitFor(() -> list.getChildAt(1).findViewById(R.id.apply_theme).isEnabled(), 20000));
        View apply = list.getChildAt(1).findViewById(R.id.apply_theme);
        assertTrue(themes.getResources().isThemeInstalled("classic"));
        apply.performClick();
        // Applying the theme restarts the lobby, and the theme id is then read from the resources.
        session.expectStarted(LobbyActivity.class);
        assertEquals("classic", themes.getResources().getThemeId());
    }
}
