/*
 * Receives fragment lifecycle events from the subscription made in
 * NDKCrashManagerImpl.subscribeLifecycleEvents and hands each to the background executor as a
 * FragmentEventRunnable, so the checks and capture work stay off the publishing thread.
 */
package com.instabug.ndkcrash;

import com.instabug.library.tracking.FragmentLifeCycleEvent;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.di.ServiceLocator;

import io.reactivex.functions.Consumer;

import java.util.concurrent.Executor;

public class FragmentLifecycleConsumer implements Consumer<FragmentLifeCycleEvent> {

    public final NDKCrashManagerImpl manager;

    public FragmentLifecycleConsumer(NDKCrashManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void accept(final FragmentLifeCycleEvent fragmentLifeCycleEvent) {
        Executor backgroundExecutor;
        // Same ServiceLocator class lock used around the other shared lookups in these files.
        synchronized (ServiceLocator.class) {
            backgroundExecutor = PoolProvider.getInstance().getBackgroundExecutor();
        }
        backgroundExecutor.execute(new FragmentEventRunnable(this, fragmentLifeCycleEvent));
    }
}
