package com.instabug.ndkcrash.utils;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * Interface for file storage operations related to crash files.
 */
public interface FileStore {
    /**
     * Load and deserialize an object from the given file path.
     *
     * @param path The file path of the object to load.
     * @return The deserialized object, or null if it doesn't exist or an error occurs.
     */
    Object load(String path);

    /**
     * Lists all crash files in the designated directory.
     *
     * @return A list of File objects representing crash files in the directory.
     */
    List<File> listCrashFiles();


    /**
     * Saves the given object to a file with the specified path.
     *
     * @param toBeSaved The object to be saved to the file.
     * @param filePath  The file path where the object is to be saved.
     */
    void save(Serializable toBeSaved, String filePath);

    /**
     * Saves the given object to a file with the specified path, and handles a backup file.
     *
     * @param toBeSaved The object to be saved to the file.
     * @param filePath  The file path where the object is to be saved.
     * @param backup    The suffix appended to the file path for the backup file, or null for no backup.
     * @return True if the object was successfully saved; false otherwise.
     */
    boolean saveWithBackup(Serializable toBeSaved, String filePath, String backup);

    /**
     * Read the content of a text file at the given file path.
     *
     * @param path The file path of the text file to read.
     * @return The content of the text file as a String, or null if an error occurs.
     */
    String readText(String path);


    /**
     * Delete a file or directory at the given path.
     *
     * @param path The path of the file or directory to be deleted.
     */
    void delete2(String path);
}
