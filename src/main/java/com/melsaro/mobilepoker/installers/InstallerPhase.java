/*
 * Tells whether reported progress comes from downloading or from extracting and installing.
 */
package com.melsaro.mobilepoker.installers;

public enum InstallerPhase {
    DOWNLOAD, INSTALL
}
