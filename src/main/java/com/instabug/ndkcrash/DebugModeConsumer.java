/*
 * Passes each debug-mode change to the native layer; if the native library is not linked, the
 * UnsatisfiedLinkError is logged instead of escaping the subscription, and the constructor
 * argument is not kept.
 */
package com.instabug.ndkcrash;

import com.instabug.library.util.InstabugSDKLogger;

import io.reactivex.functions.Consumer;

public class DebugModeConsumer implements Consumer<Boolean> {

    public DebugModeConsumer(NDKCrashManagerImpl manager) {
    }

    @Override
    public void accept(Boolean debugEnabled) {
        try {
            NDKCrashManagerImpl.setDebugEnabled(debugEnabled);
        } catch (UnsatisfiedLinkError err) {
            InstabugSDKLogger.e("Instabug-NDKCrashReporting", err.toString());
        }
    }
}
