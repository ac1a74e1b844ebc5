/*
 * Drives app-update downloads through PokerDownloadManger, using the current APP_VERSION as the
 * download name, so each app version has its own stored download. It receives the manager's
 * DownloadProgress events and forwards them to an InstallerCallback. On completion it also tells
 * an AppUpdateCallback, passing the force flag.
 */
package com.melsaro.mobilepoker.installers;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.melsaro.mobilepoker.BuildConfig;
import com.melsaro.mobilepoker.R;
import com.melsaro.mobilepoker.downloader.DownloadProgress;
import com.melsaro.mobilepoker.downloader.PokerDownloadManger;

public class AppUpdateManager implements DownloadProgress {

    private final boolean isForce;
    private final PokerDownloadManger pokerDownloadManger;
    private final InstallerCallback installerCallback;
    private final AppUpdateCallback appUpdateCallback;

    /**
     * Each constructor fills the callback it is not given with an empty anonymous implementation
     * whose default methods do nothing, so the forwarding methods call both without null checks.
     */
    public AppUpdateManager(Context context, InstallerCallback callback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(context, this);
        this.installerCallback = callback;
        this.appUpdateCallback = new AppUpdateCallback() {
        };
        this.isForce = isForce;
    }

    public AppUpdateManager(FragmentActivity activity, AppUpdateCallback callback, boolean isForce) {
        this.pokerDownloadManger = new PokerDownloadManger(activity, this);
        this.appUpdateCallback = callback;
        this.installerCallback = new InstallerCallback() {
        };
        this.isForce = isForce;
    }

    public boolean isForce() {
        return isForce;
    }

    public void startInstall(FragmentActivity activity, String url, boolean isSilent) {
        pokerDownloadManger.startDownload(url, activity, BuildConfig.APP_VERSION,
                isSilent, PokerDownloadManger.FolderType.APP_UPDATE, activity.getString(R.string.app_downloading));
    }

    /**
     * If the stored download is still running, startInstall reaches the running branch of
     * startDownload and only resumes listening, and this returns true. Otherwise it returns
     * whether a successful download exists whose APK is still present.
     */
    public boolean resumeInstall(FragmentActivity activity, String url) {
        if (pokerDownloadManger.isDownloadRunning(activity, BuildConfig.APP_VERSION)) {
            startInstall(activity, url, pokerDownloadManger.isDownloadSilent(activity, BuildConfig.APP_VERSION));
            return true;
        }
        return pokerDownloadManger.isDownloadFinished(activity, BuildConfig.APP_VERSION, PokerDownloadManger.FolderType.APP_UPDATE);
    }

    /**
     * Not forced: removes the stored download only if the version saved with it differs from the
     * current one.
     */
    public void cleanUp(FragmentActivity activity) {
        pokerDownloadManger.doCleanUp(activity, BuildConfig.APP_VERSION, false);
    }

    public Uri getUriForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getUriForDownloadedFile(activity, BuildConfig.APP_VERSION);
    }

    public String getFilePathForDownloadedFile(FragmentActivity activity) {
        return pokerDownloadManger.getFilePathForDownloadedFile(activity, BuildConfig.APP_VERSION);
    }

    public void onStop(Context context) {
        pokerDownloadManger.onStop(context);
    }

    public boolean isAppDownloaded(FragmentActivity activity) {
        return pokerDownloadManger.isDownloadFinished(activity, BuildConfig.APP_VERSION, PokerDownloadManger.FolderType.APP_UPDATE);
    }

    @Override
    public void downloadAlreadyInProgress(boolean isSilent) {
        installerCallback.onInstallResume(BuildConfig.APP_VERSION, isSilent);
    }

    @Override
    public void onProgressChanged(int progress) {
        installerCallback.onInstallProgress(BuildConfig.APP_VERSION, progress, InstallerPhase.DOWNLOAD);
    }

    /**
     * Ignores the path and URI; listeners identify the update by the version string alone.
     */
    @Override
    public void onComplete(String appName, Uri uri) {
        installerCallback.onInstallFinished(BuildConfig.APP_VERSION);
        appUpdateCallback.onDownloadComplete(isForce);
    }

    @Override
    public void onCancel() {
        installerCallback.onInstallCanceled(BuildConfig.APP_VERSION);
    }
}
