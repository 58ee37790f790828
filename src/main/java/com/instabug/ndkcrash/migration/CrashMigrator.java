/*
 * Contract for moving crash data found under a crashes directory into storage.
 */
package com.instabug.ndkcrash.migration;

public interface CrashMigrator {
    public void migrate(String crashesPath, String cachedCrashesPath);
}
