package com.instabug.ndkcrash.utils;

import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.di.ServiceLocator;

import java.io.File;
import java.util.List;

/**
 * A utility class for cleaning up crash-related resources.
 */
public class CrashCleaner implements Cleaner {
    /**
     * Deletes crash state files that are not referenced by any cached entry.
     */
    @Override
    public synchronized void clean() {
        // The listing is empty when there is no application context or the directory cannot be
        // read, so nothing is deleted.
        List<File> files = ServiceLocator.getFileStorage().listCrashFiles();

        if (!files.isEmpty()) {
            List<String> cachedFiles = ServiceLocator.getCrashCache().getCachedStateFiles();

            for (File file : files) {
                // A SecurityException is logged and the loop moves on to the next file.
                try {
                    boolean isFound = false;

                    // A null cache entry never matches. With "files:ndk_crash_state:abc.txt" the
                    // suffix starts at 6 + 15 + 1 = 22, giving "abc.txt".
                    for (String cachedFile : cachedFiles) {
                        // match on the part of the name after "ndk_crash_state" and its separator
                        if (cachedFile != null && cachedFile.contains(file.getName().substring(file.getName().indexOf("ndk_crash_state") + 15 + 1))) {
                            isFound = true;
                            break;
                        }
                    }

                    // A file that fails to delete stays on disk and is checked again on the next
                    // clean.
                    if (!isFound) {
                        if (file.delete()) {
                            InstabugSDKLogger.i("CrashCleanupUtils", "file " + file.getName() + " is deleted");
                        } else {
                            InstabugSDKLogger.i("CrashCleanupUtils", "file " + file.getName() + " is not deleted");
                        }
                    }

                } catch (SecurityException ex) {
                    InstabugSDKLogger.e(ex, ex.toString());
                }
            }
        }
    }
}
