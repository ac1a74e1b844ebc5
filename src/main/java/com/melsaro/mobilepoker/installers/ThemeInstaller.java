/*
 * Installs a theme in two phases: it downloads the theme archive through PokerDownloadManger, then
 * extracts it with ZipReader and verifies it through ThemeManager. It listens to both the download
 * and the extraction, so events from both phases arrive here and are forwarded to one
 * InstallerCallback under the theme name. The themeId and version fields are set by startInstall
 * and read by every later callback and by cleanUp, so startInstall must run first on each
 * instance.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.communication.server.retrofit.themes.PokerTheme;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;
import com.melsaro.mobilepoker.theme.SaveThemeProgress;
import com.melsaro.mobilepoker.theme.ThemeManager;
import com.melsaro.mobilepoker.theme.ZipReader;
import com.melsaro.mobilepoker.util.PokerLog;

import java.io.File;

public class ThemeInstaller implements DownloadProgress, SaveThemeProgress {

  private static final String TAG = "ThemeInstaller";

  private final PokerDownloadManger pokerDownloadManger;
  private final ThemeManager themeManager;
  private final InstallerCallback callback;
  private final ZipReader zipReader;
  /**
   * Set by startInstall; null until then.
   */
  private String themeId;
  private int version;
  private final Context context;

  public ThemeInstaller(Context context, ThemeManager themeManager, InstallerCallback callback) {
    this.pokerDownloadManger = new PokerDownloadManger(context, this);
    this.themeManager = themeManager;
    this.callback = callback;
    // Rollbacks use this stored application context, not one passed per call.
    this.context = context.getApplicationContext();
    this.zipReader = new ZipReader(new Handler(Looper.getMainLooper()));
  }

  /**
   * Resumes only when a download is running; going through startInstall also sets themeId and
   * version, which later callbacks need. A finished download is not reported here and returns
   * false.
   */
  public boolean resumeInstall(Context context, PokerTheme theme, boolean isSilent) {
    if (pokerDownloadManger.isDownloadRunning(context, theme.getName())) {
      startInstall(context, theme, isSilent);
      return true;
    } else {
      return false;
    }
  }

  /**
   * Stops both phases: removes a running download and cancels any extraction under way.
   */
  public void cancelInstall(Context context, String themeName) {
    this.pokerDownloadManger.cancelDownload(context, themeName);
    this.zipReader.cancel();
  }

  public void startInstall(Context context, PokerTheme theme, boolean isSilent) {
    this.themeId = theme.getName();
    this.version = theme.getVersion();

    // The archive URL is the theme's base URL joined directly with its archive path.
    String url = theme.getBaseUrl() + theme.getArchiveUrl();

    pokerDownloadManger.startDownload(url, context, theme.getName(),
        isSilent, PokerDownloadManger.FolderType.THEMES,
        context.getString(R.string.theme_downloading, theme.getDisplayName()));
  }

  /**
   * Download percentage only; see PokerDownloadManger for the -1 and 0 cases.
   */
  public int getProgress(Context context, String themeName) {
    return pokerDownloadManger.getDownloadProgress(context, themeName);
  }

  public void onStop(Context context) {
    pokerDownloadManger.onStop(context);
  }

  @Override
  public void downloadAlreadyInProgress(boolean isSilent) {
    callback.onInstallResume(themeId, isSilent);
  }

  @Override
  public void onProgressChanged(int progress) {
    callback.onInstallProgress(themeId, progress, InstallerPhase.DOWNLOAD);
  }

  @Override
  public void onComplete(String filePath, Uri uri) {
    // Splits the stored path: /base/Themes/classic.zip gives the file name classic.zip and the
    // folder /base/Themes, so the archive is extracted next to itself.
    String filename = filePath.substring(filePath.lastIndexOf(File.separator) + 1);
    String destination = filePath.substring(0, filePath.lastIndexOf(File.separator));

    zipReader.extractZip(filename, destination, themeId, this);
  }

  @Override
  public void onCancel() {
    callback.onInstallCanceled(themeId);
  }

  @Override
  public void onFileNotFound(String filePath) {
    // The rollback happens before the error is reported.
    zipReader.rollback(context, themeId);
    callback.onInstallError(themeId, new IllegalStateException("File not found while unzip"));
    PokerLog.e("Unzip", "Unzip error: File not found:" + filePath);
  }

  @Override
  public void onExtractError(Exception e) {
    zipReader.rollback(context, themeId);
    callback.onInstallError(themeId, e);
    PokerLog.e("Unzip", "Unzip error: ", e);
  }

  @Override
  public void onProgress(int extracted, String entryName, long totalEntries) {
    // Guards against division by zero; for example 3 of 12 entries gives 3*100/12 = 25.
    if (totalEntries != 0) {
      int progress = (int) ((extracted * 100) / totalEntries);
      callback.onInstallProgress(themeId, progress, InstallerPhase.INSTALL);
    }
    PokerLog.i("Unzip", "Unziping - file: " + extracted);
  }

  @Override
  public void onFinished(long size, boolean isCanceled) {
    // The version and size are saved before the checksum is checked; on a mismatch the rollback
    // follows.
    themeManager.saveThemeVersion(themeId, version, size);
    if (themeManager.checkChecksum(themeId)) {
      callback.onInstallFinished(themeId);
    } else {
      zipReader.rollback(context, themeId);
      // A cancelled extraction that fails the checksum is reported as a cancel rather than an
      // error.
      if (!isCanceled) {
        callback.onInstallError(themeId, new IllegalStateException("Theme Checksum is bad! ThemeID: " + themeId));
      } else {
        callback.onInstallCanceled(themeId);
      }
    }
  }

  /**
   * Forced removal of the download stored under the current themeId.
   */
  public void cleanUp(Context context) {
    pokerDownloadManger.doCleanUp(context, themeId, true);
    PokerLog.i(TAG, "Removed zip file: " + themeId);
  }
}
