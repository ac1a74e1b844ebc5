/*
 * Wraps java.io operations on plain path strings: existence and size checks, whole-file reads into
 * memory, overwrite or append writes, recursive listing and deletion, and directory creation.
 * Failures are printed and turned into null, false or nothing rather than thrown, so callers must
 * check return values.
 */
package com.melsaro.mobilepoker.theme;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class FileManager {

    public static final String LOG_EXTENSION = ".log";


    public String getBasePath(Context context) {
        // The trailing separator lets callers append a file or folder name directly.
        return context.getExternalFilesDir(null).getPath() + File.separator;
    }

    public boolean folderExists(String path) {

        File directory = new File(path);
        return directory.exists() && directory.isDirectory();
    }

    public long getFileSize(String path) {
        // File.length() returns 0 for a missing file, so 0 cannot tell an empty file from an
        // absent one.
        return new File(path).length();
    }

    public boolean fileExists(String path) {

        File file = new File(path);
        return file.exists() && !file.isDirectory();
    }

    /**
     * Returns null when path is null or empty, the file cannot be opened, or reading fails.
     * Whenever the stream was opened, it is closed.
     */
    public ByteArrayOutputStream readFile(String path) {
        InputStream inputStream = openFile(path);

        if (inputStream == null) {
            return null;
        }

        try {

            return readFileBinary(inputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            closeStream(inputStream);
        }

        return null;
    }

    private ByteArrayOutputStream readFileBinary(InputStream inputStream) throws IOException {

        int nRead;
        // Reads in 1 KB chunks until read returns -1. Only nRead bytes of each chunk are copied,
        // so a 2,348-byte file gives two full chunks plus a final 300 bytes.
        byte[] data = new byte[1024];
        ByteArrayOutputStream byteBuffer = new ByteArrayOutputStream();
        while ((nRead = inputStream.read(data)) != -1) {
            byteBuffer.write(data, 0, nRead);
        }

        return byteBuffer;
    }

    private InputStream openFile(String path) {

        File file = null;
        try {
            if (path != null && !path.isEmpty()) {
                file = new File(path);
                return new FileInputStream(file);
            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        return null;
    }

    private void closeStream(Closeable inputStream) {
        try {
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void removeFile(String path) {

        File file = new File(path);
        file.delete();
    }

    public void saveTextToFile(String text, String filePath) {

        writeToFile(text, new File(filePath), false);
    }

    public void appendToFile(String text, String filePath) {

        writeToFile(text, new File(filePath), true);
    }

    private void writeToFile(String text, File file, boolean append) {

        // With append false the file is truncated first. Try-with-resources closes the stream even
        // when the write fails.
        try (FileOutputStream fileOutputStream = new FileOutputStream(file, append)) {
            fileOutputStream.write(text.getBytes());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void deleteFolder(String path) {

        if (folderExists(path)) {
            deleteRecursive(new File(path));
        }
    }

    private boolean deleteRecursive(File fileOrDirectory) {

        boolean recursiveDeleted = true;
        File[] children;
        // listFiles returns null for a non-directory or on an I/O error; in that case only the
        // entry itself is deleted.
        if (fileOrDirectory.isDirectory() && (children = fileOrDirectory.listFiles()) != null) {
            for (File child : children) {
                recursiveDeleted &= deleteRecursive(child);
            }
        }

        // Children go first because File.delete fails on a non-empty directory. A failed child
        // does not stop its siblings, and the result is true only if everything was removed.
        return fileOrDirectory.delete() && recursiveDeleted;
    }

    public boolean createDirectory(String path, String directoryName) {
        // mkdir creates only the last level, so it returns false if the parent is missing or the
        // directory already exists.
        return new File(path + File.separator + directoryName).mkdir();
    }

    public List<String> walk(String path) {
        List<String> files = new ArrayList<>();

        File dir = new File(path);
        File[] list = dir.listFiles();

        if (list == null) return files;

        for (File file : list) {
            if (file.isDirectory()) {
                // Only file paths are collected; directories contribute their contents but never
                // their own paths.
                files.addAll(walk(file.getAbsolutePath()));
            } else {
                files.add(file.getAbsolutePath());
            }
        }
        return files;
    }
}
