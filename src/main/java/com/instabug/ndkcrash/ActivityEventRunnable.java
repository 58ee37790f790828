/*
 * Runs on a background thread for each activity lifecycle event that ActivityLifecycleConsumer
 * hands over. When NDK crash reporting is enabled, the event is STARTED and the manager has a
 * snapshot capturer, it queues a forced snapshot capture as a second background task. That inner
 * task reads the manager's snapshotCapturer field again when it runs, so it uses whichever
 * capturer is set at that moment.
 */
package com.instabug.ndkcrash;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.data.SnapshotCaptureService;
import com.instabug.ndkcrash.di.ServiceLocator;

import java.util.concurrent.Executor;

public class ActivityEventRunnable implements Runnable {

    public final ActivityLifecycleConsumer consumer;
    public final ActivityLifeCycleEvent event;

    public ActivityEventRunnable(ActivityLifecycleConsumer activityLifecycleConsumer, ActivityLifeCycleEvent activityLifeCycleEvent) {
        consumer = activityLifecycleConsumer;
        event = activityLifeCycleEvent;
    }

    @Override
    public void run() {
        // All three checks run on the background thread against the live configuration, so a state
        // change made after the event was published but before this runs is respected.
        if (consumer.manager.isNdkEnabled()
                && event == ActivityLifeCycleEvent.STARTED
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
