/*
 * Re-applies the configured NDK feature state each time the SDK becomes ENABLED or DISABLED; every
 * other SDK state is ignored.
 */
package com.instabug.ndkcrash;

import com.instabug.library.InstabugState;

import io.reactivex.functions.Consumer;

public class SDKStateConsumer implements Consumer<InstabugState> {

    public final NDKCrashManagerImpl manager;

    public SDKStateConsumer(NDKCrashManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void accept(InstabugState state) {
        if (state == InstabugState.ENABLED || state == InstabugState.DISABLED) {
            manager.applyFeatureState();
        }
    }
}
