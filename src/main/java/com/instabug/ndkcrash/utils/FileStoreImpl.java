package com.instabug.ndkcrash.utils;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.util.InstabugSDKLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An implementation of the FileStore interface for managing files and directories in the app's storage.
 */
public class FileStoreImpl implements FileStore {

    /**
     * Tries to load a file from the provided file location.
     *
     * @param fileLocation the file location of the file to be loaded.
     * @return the loaded object containing the file data.
     */
    @Override
    public Object load(String fileLocation) {
        Object returnedObject = null;
        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            // A missing file returns null without being logged.
            if (!new File(fileLocation).exists()) {
                return null;
            }
            fis = new FileInputStream(fileLocation);
            ois = new ObjectInputStream(fis);
            returnedObject = ois.readObject();

        } catch (Exception e) {
            // Read and deserialization failures are logged, and null is returned.
            InstabugSDKLogger.e(e, e.toString(), e);
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (ois != null)
                    ois.close();
            } catch (Exception e) {
                InstabugSDKLogger.e(e, e.toString(), e);

            }
        }
        return returnedObject;
    }

    @Override
    public synchronized List<File> listCrashFiles() {
        List<File> crashFiles = new ArrayList<>();
        // Without an application context the returned list is empty.
        Context context = Instabug.getApplicationContext();
        if (context != null) {
            // The search runs in the parent of the files directory, not inside the files directory
            // itself.
            File file = context.getFilesDir().getParentFile();

            // start with "files:ndk_crash_state:" and end with ".txt"
            FilenameFilter crashFilesFilter = new FilenameFilter() {
                @Override
                public boolean accept(File dir, String name) {
                    return name.startsWith("files:ndk_crash_state:") && name.endsWith(".txt");
                }
            };

            if (file != null) {
                // listFiles returns null when the path is not a readable directory; the list then
                // stays empty.
                File[] filesArray = file.listFiles(crashFilesFilter);
                if (filesArray != null) {
                    crashFiles.addAll(Arrays.asList(filesArray));
                }
            }
        }
        return crashFiles;
    }

    /**
     * Saves serializable data to a file at the specified file location.
     *
     * @param data         The serializable data to be saved.
     * @param fileLocation The file location where the data will be saved.
     */
    @Override
    public void save(Serializable data, String fileLocation) {
        // A null suffix means no rename happens and no backup is deleted.
        saveWithBackup(data, fileLocation, null);
    }

    /**
     * Saves serializable data to a file at the specified file location, keeping the existing
     * file as a backup until the write succeeds.
     *
     * @param data         The serializable data to be saved.
     * @param fileLocation The file location where the data will be saved.
     * @param backupExt    The suffix to be added as the backup's file extension.
     * @return True if the data was successfully saved, false otherwise.
     */
    @Override
    public boolean saveWithBackup(Serializable data, String fileLocation, String backupExt) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            File file = new File(fileLocation);

            // The previous file is moved to fileLocation + backupExt, so its content survives if
            // the write below fails.
            if (file.exists() && backupExt != null)
                file.renameTo(new File(fileLocation + backupExt));

            // Missing parent directories are not created; the method returns false instead.
            if (new File(fileLocation).getParentFile() != null && new File(fileLocation).getParentFile().exists()) {
                fos = new FileOutputStream(fileLocation);
                oos = new ObjectOutputStream(fos);
                oos.writeObject(data);

                // The backup is removed only after writeObject returns. On an exception the backup
                // is left at fileLocation + backupExt.
                if (backupExt != null)
                    new File(fileLocation + backupExt).delete();
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString());
            return false;
        } finally {
            try {
                if (fos != null)
                    fos.close();
                if (oos != null)
                    oos.close();
            } catch (Exception e) {
                InstabugSDKLogger.e(e, e.toString(), e);

            }
        }
    }

    /**
     * Reads and returns the textual data from a file at the specified file location.
     *
     * @param fileLocation The file location of the text file to be read.
     * @return The textual data read from the file, or null if an error occurs.
     */
    @Override
    public String readText(String fileLocation) {
        FileInputStream fis = null;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(fileLocation);
            // Bytes are decoded with the platform default charset.
            br = new BufferedReader(new InputStreamReader(fis, Charset.defaultCharset()));
            StringBuilder sb = new StringBuilder();
            String line;
            // Line breaks become "\n" and every line gets one, so "a\r\nb" yields "a\nb\n".
            while ((line = br.readLine()) != null) {
                sb.append(line);
                sb.append("\n");
            }
            return sb.toString();
        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
        } finally {
            try {
                if (fis != null)
                    fis.close();
                if (br != null)
                    br.close();
            } catch (Exception e) {
                InstabugSDKLogger.e(e, e.toString(), e);
            }
        }
        // Any failure, including a missing file, returns null.
        return null;
    }

    /**
     * Deletes a file or directory at the specified file location.
     *
     * @param fileLocation The file location of the file or directory to be deleted.
     */
    @Override
    public void delete2(String fileLocation) {
        // A null path is ignored.
        if (fileLocation == null)
            return;
        try {
            File fileOrDirectory = new File(fileLocation);
            if (fileOrDirectory.exists()) {
                // Children are deleted first because File.delete fails on a non-empty directory.
                if (fileOrDirectory.isDirectory()) {
                    File[] list = fileOrDirectory.listFiles();
                    if (list != null) {
                        for (File f : list) {
                            delete2(f.getAbsolutePath());
                        }
                    }
                }
                fileOrDirectory.delete();
            }

        } catch (Exception e) {
            InstabugSDKLogger.e(e, e.toString(), e);
        }
    }

}
