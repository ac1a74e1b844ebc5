/*
 * Wraps the Android DownloadManager so that downloads are tracked by a name the caller chooses
 * rather than by download id. The id, the silent flag, the destination path and the current app
 * version are kept in default shared preferences, so a later session can find a download again,
 * listen to it again, or see that it finished. Starting or resuming a download spawns a thread
 * that polls the system download table and posts percentage changes to the main thread. A single
 * completion receiver decides between completion and cancellation. Callers should call onStop when
 * they leave so the receiver is unregistered; unregistering twice is tolerated.
 */
package com.melsaro.mobilepoker.downloader;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.theme.FileManager;

import java.io.File;

public class PokerDownloadManger {

  private static final String TAG = "PokerDownloadManger";

  private final DownloadManager downloadManager;
  private final FileManager fileManager;
  private final DownloadProgress callback;
  /**
   * One receiver per manager; it watches only the id last passed to registerReceiver.
   */
  private final DownloadBroadcastReceiver downloadCompleteReceiver;
  /**
   * Progress callbacks are posted here so they reach the listener on the main thread although
   * polling runs on a worker thread.
   */
  private final Handler uiHandler = new Handler(Looper.getMainLooper());

  public PokerDownloadManger(Context context, DownloadProgress callback) {
    this.downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    this.fileManager = new FileManager();
    this.callback = callback;
    this.downloadCompleteReceiver = new DownloadBroadcastReceiver(this);
  }

  /**
   * Chooses the action from the status of the download last stored under fileName. A running,
   * paused or pending download is resumed, a successful one is reported complete at once, and a
   * failed one is enqueued anew. A name with no stored id, or an id the system no longer lists,
   * reads as failed, so it also starts a fresh download. An empty url does nothing.
   */
  public void startDownload(String url, Context context, String fileName, boolean isSilent, FolderType folderType, String subject) {
    if (!TextUtils.isEmpty(url)) {

      long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);

      int status = getDownloadStatus(downloadId);
      if (isRunning(status)) {
        resumeDownload(context, downloadId, isSilent);
      } else if (status == DownloadManager.STATUS_SUCCESSFUL) {
        onComplete(context, downloadId);
      } else if (status == DownloadManager.STATUS_FAILED) {
        doDownload(url, context, fileName, isSilent, folderType, subject);
      }
    }
  }

  /**
   * True while the stored download is running, paused or pending; false when nothing is stored
   * under the name.
   */
  public boolean isDownloadRunning(Context context, String fileName) {
    long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);

    return isRunning(getDownloadStatus(downloadId));
  }

  /**
   * A paused or pending download counts as running: it is resumed, not started again.
   */
  private static boolean isRunning(int status) {
    return status == DownloadManager.STATUS_RUNNING
        || status == DownloadManager.STATUS_PAUSED
        || status == DownloadManager.STATUS_PENDING;
  }

  /**
   * Reports whether the download under fileName succeeded and, for app updates, whether both the
   * saved path and the system URI for it are still available. A successful download whose file is
   * gone is removed by a forced cleanup, so the next status query finds no row and startDownload
   * enqueues it again.
   */
  public boolean isDownloadFinished(Context context, String fileName, FolderType type) {
    boolean isDownloaded = false;
    long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);

    int status = getDownloadStatus(downloadId);
    // Other folder types skip the file check and rely on the status alone.
    boolean isFileExists = true;

    if (type == FolderType.APP_UPDATE) {
      String path = DownloadManagerStorage.getFilePath(context, downloadId);
      Uri apk = null;
      // Any exception from the lookup leaves apk null, which counts as a missing file.
      try {
        apk = downloadManager.getUriForDownloadedFile(downloadId);
      } catch (Exception ignored) {
      }
      isFileExists = !TextUtils.isEmpty(path) && apk != null;
    }

    if (status == DownloadManager.STATUS_SUCCESSFUL && !isFileExists) {
      doCleanUp(context, fileName, true);
    }
    if (status == DownloadManager.STATUS_SUCCESSFUL && isFileExists) {
      isDownloaded = true;
    }
    return isDownloaded;
  }

  public boolean isDownloadSilent(Context context, String fileName) {
    return DownloadManagerStorage.isDownloadSilent(context, fileName);
  }

  /**
   * Removes the download from the system only while it is running, paused or pending; finished or
   * unknown downloads are left alone, and the stored preferences stay in place.
   */
  public void cancelDownload(Context context, String fileName) {
    if (isDownloadRunning(context, fileName)) {
      long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);
      downloadManager.remove(downloadId);
    }
  }

  public Uri getUriForDownloadedFile(Context context, String fileName) {
    long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);
    return downloadManager.getUriForDownloadedFile(downloadId);
  }

  public String getFilePathForDownloadedFile(Context context, String fileName) {
    long savedDownloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);
    return DownloadManagerStorage.getFilePath(context, savedDownloadId);
  }

  /**
   * Returns a percentage from 0 to 100, or 0 while byte counts are still zero. It returns -1 when
   * the download is unknown, or when it ended with zero counts.
   */
  public int getDownloadProgress(Context context, String fileName) {
    long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);
    return getDownloadProgress(downloadId);
  }

  /**
   * Unregisters the completion receiver; calling it when the receiver is not registered is
   * tolerated, since resetState swallows that case.
   */
  public void onStop(Context context) {
    resetState(context);
  }

  /**
   * Points the shared receiver at downloadId before registering it on the application context.
   * ACTION_DOWNLOAD_COMPLETE fires for every download, so the receiver checks the status of its
   * own id instead of reading the intent.
   */
  private void registerReceiver(Context context, long downloadId) {
    downloadCompleteReceiver.setDownloadId(downloadId);
    context.getApplicationContext().registerReceiver(downloadCompleteReceiver,
        new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
  }

  /**
   * Passes the stored destination path, not an app name, as the first callback argument, then
   * unregisters the receiver.
   */
  private void onComplete(Context context, long downloadId) {
    String filePath = DownloadManagerStorage.getFilePath(context, downloadId);
    callback.onComplete(filePath, downloadManager.getUriForDownloadedFile(downloadId));
    resetState(context);
  }

  private void onCancel(Context context) {
    callback.onCancel();
    resetState(context);
  }

  private void resetState(Context context) {
    try {
      context.getApplicationContext().unregisterReceiver(downloadCompleteReceiver);
    } catch (IllegalArgumentException ignored) {
      //receiver not registered
    }
  }

  /**
   * Scans every row of the system download table for downloadId and returns its COLUMN_STATUS. An
   * id of -1, an id not found (for example after remove) and any query error all yield
   * STATUS_FAILED, which startDownload treats as a reason to start over.
   */
  private int getDownloadStatus(long downloadId) {
    if (downloadId == -1) {
      return DownloadManager.STATUS_FAILED;
    }
    DownloadManager.Query query = new DownloadManager.Query();
    int columnIndex, columnId;
    try (Cursor cursor = downloadManager.query(query)) {
      while (cursor.moveToNext()) {
        columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
        columnId = cursor.getColumnIndex(DownloadManager.COLUMN_ID);
        if (cursor.getLong(columnId) == downloadId) {
          return cursor.getInt(columnIndex);
        }
      }
    } catch (Exception ignored) {
      return DownloadManager.STATUS_FAILED;
    }
    return DownloadManager.STATUS_FAILED;
  }

  /**
   * Example: 512 of 2048 bytes gives 512*100/2048 = 25; the multiply is done in long, so large
   * sizes don't overflow int before the division.
   */
  private int getDownloadProgress(long downloadId) {
    DownloadManager.Query query = new DownloadManager.Query();
    query.setFilterById(downloadId);

    try (Cursor cursor = downloadManager.query(query)) {
      if (cursor.moveToFirst()) {
        int bytesSoFarIndex = cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);
        int totalBytesIndex = cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
        long bytesSoFar = cursor.getLong(bytesSoFarIndex);
        long totalBytes = cursor.getLong(totalBytesIndex);

        // Zero counts mean the download has not started, reported as 0, or that it ended with no
        // data, reported as -1 so the polling loop stops.
        if (bytesSoFar == 0 || totalBytes == 0) {
          int statusIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
          int status = cursor.getInt(statusIndex);
          if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            return -1;
          }
          return 0;
        } else {
          return (int) ((bytesSoFar * 100L) / totalBytes);
        }
      } else {
        // No row for the id: the download was removed or never existed.
        return -1;
      }
    }
  }

  /**
   * Tells the owner the download was already under way, then starts a new polling thread for it,
   * which also registers the receiver again.
   */
  private void resumeDownload(Context context, long downloadId, boolean isSilent) {
    callback.downloadAlreadyInProgress(isSilent);
    new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
  }

  private void doDownload(String url, Context context, String fileName, boolean isSilent, FolderType folderType, String subject) {
    // Keeps the URL's last path segment as the local name; for example .../themes/classic.zip
    // yields classic.zip.
    String filename = url.substring(url.lastIndexOf(File.separator) + 1);
    // The destination sits in the folder type's subfolder under the FileManager base path.
    String destination = fileManager.getBasePath(context) + folderType.getFolderName() + File.separator + filename;

    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
    request.setTitle(subject);
    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
    request.setDestinationUri(Uri.fromFile(new File(destination)));

    // The id is stored under the caller's logical fileName, not under the URL's file name, so
    // later lookups by name find it; the path is stored by id.
    long downloadId = downloadManager.enqueue(request);
    DownloadManagerStorage.saveDownloadId(context, fileName, downloadId);
    DownloadManagerStorage.downloadIsSilent(context, fileName, isSilent);
    // Save file path for later, for example for install, unzip etc process
    DownloadManagerStorage.saveFilePath(context, downloadId, destination);

    new Thread(() -> listenForDownloadProgress(context, downloadId)).start();
  }

  /**
   * Runs on a worker thread: it registers the receiver, reports 0, then polls the download table
   * without pause and posts each new percentage to the main thread. The loop ends only when
   * getDownloadProgress returns -1. Repeated values are not posted, so the listener sees only
   * changes.
   */
  private void listenForDownloadProgress(Context context, long downloadId) {
    registerReceiver(context, downloadId);
    uiHandler.post(() -> callback.onProgressChanged(0));
    int progress = 0;
    while (true) {
      int currentProgress = getDownloadProgress(downloadId);
      if (currentProgress == -1) {
        break;
      }
      if (progress != currentProgress) {
        progress = currentProgress;
        int finalProgress = progress;
        uiHandler.post(() -> callback.onProgressChanged(finalProgress));
      }
    }
  }

  /**
   * Removes the stored download from the system when forced, or when the app version recorded at
   * the last save is non-empty and differs from the current one. Because && binds tighter than ||,
   * force alone is enough. Preferences are not cleared; afterwards the removed id reads as failed.
   */
  public void doCleanUp(Context context, String fileName, boolean force) {

    String existingVerion = DownloadManagerStorage.getApplicationId(context);

    if (!TextUtils.isEmpty(existingVerion) && !existingVerion.equals(BuildConfig.APP_VERSION) || force) {

      long downloadId = DownloadManagerStorage.getSavedDownloadId(context, fileName);
      // Skips removal when nothing was ever stored under the name.
      if (downloadId != DownloadManagerStorage.NO_DOWNLOAD_ID) {
        downloadManager.remove(downloadId);
      }
    }
  }

  /**
   * Preference keys are built as name + TAG + suffix, for example classic + PokerDownloadManger +
   * _downloadId. File paths are keyed by download id instead of name. All writes use apply, so
   * they reach disk asynchronously but are visible to reads at once.
   */
  private static class DownloadManagerStorage {

    /**
     * Matches the -1 that getDownloadStatus treats as no download.
     */
    private static final int NO_DOWNLOAD_ID = -1;
    private static final String APP_VERSION_KEY = "BuildConfig.APP_VERSION_KEY";

    private static void saveFilePath(Context context, long downloadId, String appUri) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putString(downloadId + TAG + "_filePath", appUri).apply();
    }

    private static String getFilePath(Context context, long downloadId) {
      return PreferenceManager.getDefaultSharedPreferences(context)
          .getString(downloadId + TAG + "_filePath", null);
    }

    private static void saveDownloadId(Context context, String fileName, long downloadId) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putLong(fileName + TAG + "_downloadId", downloadId).apply();
      saveApplicationId(context);
    }

    private static void downloadIsSilent(Context context, String fileName, boolean isSilent) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putBoolean(fileName + TAG + "_isSilent", isSilent).apply();
      saveApplicationId(context);
    }

    private static boolean isDownloadSilent(Context context, String fileName) {
      return PreferenceManager.getDefaultSharedPreferences(context)
          .getBoolean(fileName + TAG + "_isSilent", false);
    }

    private static long getSavedDownloadId(Context context, String fileName) {
      return PreferenceManager.getDefaultSharedPreferences(context)
          .getLong(fileName + TAG + "_downloadId", NO_DOWNLOAD_ID);
    }

    /**
     * Called on every save of an id or silent flag, so the recorded version is the one doCleanUp
     * later compares against.
     */
    private static void saveApplicationId(Context context) {
      PreferenceManager.getDefaultSharedPreferences(context).edit()
          .putString(APP_VERSION_KEY, BuildConfig.APP_VERSION).apply();
    }

    private static String getApplicationId(Context context) {
      return PreferenceManager.getDefaultSharedPreferences(context)
          .getString(APP_VERSION_KEY, null);
    }
  }

  /**
   * A single instance per manager. It reacts only when its stored download has succeeded or
   * failed; for other statuses it does nothing and stays registered.
   */
  public static class DownloadBroadcastReceiver extends BroadcastReceiver {
    private long downloadId;
    private final PokerDownloadManger pokerDownloadManager;

    public DownloadBroadcastReceiver(PokerDownloadManger pokerDownloadManager) {
      this.pokerDownloadManager = pokerDownloadManager;
    }

    private void setDownloadId(long downloadId) {
      this.downloadId = downloadId;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
      int status = pokerDownloadManager.getDownloadStatus(downloadId);
      if (status == DownloadManager.STATUS_SUCCESSFUL) {
        pokerDownloadManager.onComplete(context, downloadId);
      } else if (status == DownloadManager.STATUS_FAILED) {
        pokerDownloadManager.onCancel(context);
      }
    }
  }

  /**
   * Folder names are appended to the FileManager base path to form download destinations.
   */
  public enum FolderType {
    APP_UPDATE("Updates"),
    THEMES("Themes");

    private final String folderName;

    FolderType(String elementName) {
      this.folderName = elementName;
    }

    public String getFolderName() {
      return folderName;
    }
  }
}
