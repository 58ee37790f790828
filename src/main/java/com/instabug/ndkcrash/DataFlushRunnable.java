/*
 * Sends stored crash reports through the crash synchronizer; SDKCoreEventConsumer queues it on the
 * sync executor when the network becomes active, and it ignores its constructor argument.
 */
package com.instabug.ndkcrash;

import com.instabug.ndkcrash.di.ServiceLocator;

public class DataFlushRunnable implements Runnable {
    public DataFlushRunnable(NDKCrashManagerImpl manager) {
    }

    @Override
    public void run() {
        // Sync crashes
        ServiceLocator.getCrashSynchronizer().syncCrashes();
    }
}
