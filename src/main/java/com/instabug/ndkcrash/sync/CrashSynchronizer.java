/*
 * Contract for pushing cached native crashes to the server.
 */
package com.instabug.ndkcrash.sync;

public interface CrashSynchronizer {
    void synchronize();
}
