/*
 * Runs on a background thread for each fragment lifecycle event from FragmentLifecycleConsumer and
 * mirrors the activity path. When NDK crash reporting is enabled, the event is STARTED and a
 * snapshot capturer exists, it queues a forced snapshot capture on the background executor. The
 * inner task reads the manager's capturer field again at run time instead of keeping the one seen
 * here.
 */
package com.instabug.ndkcrash;

import com.instabug.library.tracking.FragmentLifeCycleEvent;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.data.SnapshotCaptureService;
import com.instabug.ndkcrash.di.ServiceLocator;

import java.util.concurrent.Executor;

public class FragmentEventRunnable implements Runnable {

    public final FragmentLifecycleConsumer consumer;
    public final FragmentLifeCycleEvent event;

    public FragmentEventRunnable(FragmentLifecycleConsumer consumer, FragmentLifeCycleEvent event) {
        this.consumer = consumer;
        this.event = event;
    }

    @Override
    public void run() {
        // The checks are made against the live configuration when this runs, not when the event
        // was published.
        if (consumer.manager.isNdkEnabled()
                && event == FragmentLifeCycleEvent.STARTED
                && consumer.manager.snapshotCapturer != null) {
            Executor backgroundExecutor;
            synchronized (ServiceLocator.class) {
                backgroundExecutor = PoolProvider.getInstance().getBackgroundExecutor();
            }
            backgroundExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    ((SnapshotCaptureService) consumer.manager.snapshotCapturer).forceCapture();
                }
            });
        }
    }
}
