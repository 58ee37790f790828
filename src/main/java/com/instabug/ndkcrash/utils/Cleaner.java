package com.instabug.ndkcrash.utils;

/**
 * Interface for cleaning up resources.
 */
public interface Cleaner {
    /**
     * Perform cleanup operations.
     */
    void clean();
}
