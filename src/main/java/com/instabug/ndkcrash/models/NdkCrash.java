/*
 * Mutable record of one native crash as it moves through migration, caching and upload.
 */
package com.instabug.ndkcrash.models;

import com.instabug.library.model.State;

public class NdkCrash {
    /**
     * 0 until the create request succeeds, then set to 1 by CrashCreateCallback.
     */
    public int syncStatus;
    public String sessionId;
    public String crashToken;
    public String crashJson;
    public String statePath;
    public State state;
}
