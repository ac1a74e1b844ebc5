/*
 * Mutable per-row install state for one theme in the skin list: progress percent, or NO_PROGRESS
 * when none, current phase, and whether an install has begun.
 */
package com.melsaro.mobilepoker.theme.ui.changetheme;

import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.installers.InstallerPhase;

public class ChangeSkin {

    int progress = NO_PROGRESS;

    InstallerPhase installerPhase = InstallerPhase.DOWNLOAD;

    boolean installStarted = false;

    static final int NO_PROGRESS = -1;

    final PokerTheme pokerTheme;

    public ChangeSkin(PokerTheme pokerTheme) {
        this.pokerTheme = pokerTheme;
    }
}
