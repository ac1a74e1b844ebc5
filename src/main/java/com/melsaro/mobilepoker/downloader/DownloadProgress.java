/*
 * Callback contract through which the download manager reports resume, progress, completion and
 * cancellation.
 */
package com.melsaro.mobilepoker.downloader;

import android.net.Uri;

public interface DownloadProgress {

  void downloadAlreadyInProgress(boolean isSilent);

  void onProgressChanged(int progress);

  void onComplete(String appName, Uri uri);

  void onCancel();
}
