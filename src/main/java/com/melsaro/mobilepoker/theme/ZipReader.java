/*
 * Extracts a theme archive on a new thread and reports to the caller's handler. extractZip resets
 * the cancel flag and starts extract, which checks the archive, clears the target folder, checks
 * the path of each entry, writes it, posts progress, and finally posts one result. The cancel flag
 * is the only state the caller and the worker share, so it is volatile. rollback finds the folder
 * through FileManager's base path and ThemeStorage, not through the folder argument of extractZip.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unzips a downloaded theme archive into the theme's folder beside it, on a background thread.
 * Every SaveThemeProgress call is posted to the given handler.
 */
public class ZipReader {

    private static final int BUFFER_SIZE = 8192;

    private final Handler handler;
    private final FileManager fileManager = new FileManager();
    private volatile boolean isCanceled = false;

    public ZipReader(Handler handler) {
        this.handler = handler;
    }

    /**
     * Extracts folder/fileName into folder/themeId, replacing any earlier content of that
     * folder. On success or cancel, onFinished gets the number of files written, which the
     * installer keeps as the theme checksum. On failure only onFileNotFound or onExtractError is
     * called.
     */
    public void extractZip(String fileName, String folder, String themeId, SaveThemeProgress callback) {
        // Reset before the thread starts so an earlier cancel does not stop this run; because the
        // flag is shared, this also clears a pending cancel for an extraction that is still
        // running.
        isCanceled = false;
        new Thread(() -> extract(new File(folder, fileName), new File(folder, themeId), callback)).start();
    }

    /**
     * Stops a running extraction after the current entry.
     */
    public void cancel() {
        isCanceled = true;
    }

    /**
     * Deletes the theme folder together with whatever was extracted into it.
     */
    public void rollback(Context context, String themeId) {
        fileManager.deleteFolder(fileManager.getBasePath(context) + ThemeStorage.THEMES_FOLDER_NAME
                + File.separator + themeId);
    }

    private void extract(File zip, File targetFolder, SaveThemeProgress callback) {
        if (!zip.isFile()) {
            handler.post(() -> callback.onFileNotFound(zip.getPath()));
            return;
        }

        // Old content is removed before writing, so a failure midway leaves a partly filled folder
        // rather than the previous theme.
        fileManager.deleteFolder(targetFolder.getPath());

        // Counts files only, not directory entries, so it can be lower than the progress count.
        int filesWritten = 0;
        try (ZipFile zipFile = new ZipFile(zip)) {
            // The trailing separator stops a sibling folder such as themeIdX from passing the
            // prefix test below.
            final String targetPath = targetFolder.getCanonicalPath() + File.separator;
            final long totalEntries = zipFile.size();
            int extracted = 0;

            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements() && !isCanceled) {
                ZipEntry entry = entries.nextElement();
                File target = new File(targetFolder, entry.getName());

                // An entry such as "../x" would be written outside the theme folder.
                if (!target.getCanonicalPath().startsWith(targetPath)) {
                    throw new IOException("Zip entry outside of the target folder: " + entry.getName());
                }

                if (entry.isDirectory()) {
                    makeDirectory(target);
                } else {
                    // An archive may list a file without its folder entry, so the parent folder is
                    // created on demand.
                    makeDirectory(target.getParentFile());
                    try (InputStream inputStream = zipFile.getInputStream(entry);
                         OutputStream outputStream = new FileOutputStream(target)) {
                        copy(inputStream, outputStream);
                    }
                    filesWritten++;
                }

                extracted++;
                // Copied into final locals because the lambda runs later on the handler's thread,
                // after the loop has moved on.
                final int progress = extracted;
                final String entryName = entry.getName();
                handler.post(() -> callback.onProgress(progress, entryName, totalEntries));
            }
        } catch (IOException | RuntimeException e) {
            // Any IOException or RuntimeException ends extraction, and files already written stay
            // in place; onFinished is not posted.
            handler.post(() -> callback.onExtractError(e));
            return;
        }

        final long size = filesWritten;
        // Read once so the posted value cannot change if cancel is called after the loop ends.
        final boolean canceled = isCanceled;
        handler.post(() -> callback.onFinished(size, canceled));
    }

    private void makeDirectory(File directory) throws IOException {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new IOException("Cannot create folder: " + directory.getPath());
        }
    }

    private void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int read;
        while ((read = inputStream.read(buffer)) != -1) {
            outputStream.write(buffer, 0, read);
        }
    }
}
