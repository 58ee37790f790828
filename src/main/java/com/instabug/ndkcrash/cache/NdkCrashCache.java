/*
 * Defines storage for native crash records: reading, saving, updating, trimming and deleting them,
 * and listing their state file paths.
 */
package com.instabug.ndkcrash.cache;

import com.instabug.ndkcrash.models.NdkCrash;

import java.util.List;

public interface NdkCrashCache {
    List<NdkCrash> getAllCrashes();

    void deleteCrashesInSession(String sessionId);

    void clearAll();

    void trimCrashes(int crashesCountPerSession);

    void updateCrash(NdkCrash crash);

    boolean saveCrash(NdkCrash crash);

    List<String> getStateFiles();
}
