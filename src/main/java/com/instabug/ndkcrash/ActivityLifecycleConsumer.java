/*
 * Receives activity lifecycle events from the subscription made in
 * NDKCrashManagerImpl.subscribeLifecycleEvents and wraps each in an ActivityEventRunnable on the
 * background executor, so filtering and capture never run on the thread that publishes the event.
 */
package com.instabug.ndkcrash;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.di.ServiceLocator;

import io.reactivex.functions.Consumer;

import java.util.concurrent.Executor;

public class ActivityLifecycleConsumer implements Consumer<ActivityLifeCycleEvent> {

    public final NDKCrashManagerImpl manager;

    public ActivityLifecycleConsumer(NDKCrashManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void accept(final ActivityLifeCycleEvent activityLifeCycleEvent) {
        Executor backgroundExecutor;
        // The executor lookup is made under the ServiceLocator class lock, the same lock these
        // files use around their other shared lookups.
        synchronized (ServiceLocator.class) {
            backgroundExecutor = PoolProvider.getInstance().getBackgroundExecutor();
        }
        backgroundExecutor.execute(new ActivityEventRunnable(this, activityLifeCycleEvent));
    }
}
