/*
 * Callbacks reporting per-file extraction progress, extraction and missing-file errors, and the
 * final result with the zip size.
 */
package com.melsaro.mobilepoker.theme;

public interface SaveThemeProgress {

    void onProgress(int unZipCompletion, String fileName, long fileSize);

    void onExtractError(Exception e);

    void onFileNotFound(String message);

    void onFinished(long zipFileSize, boolean isSuccess);
}
