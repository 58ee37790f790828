/*
 * Loads the native crash library, registers or unregisters the native crash handler as the
 * configured NDK state changes, and points the handler and a periodic snapshot capturer at a
 * per-session directory. start subscribes to feature-state, core and SDK-state events, and each of
 * these paths can end in applyFeatureState. startSession and sleep follow the session.
 * featureState records the last state that was applied, so applyFeatureState acts only on
 * transitions, while isNdkEnabled reads the live configuration. The consumer and runnable classes
 * of this package read many of the public fields directly.
 */
package com.instabug.ndkcrash;

import android.content.Context;
import android.os.Build;

import com.instabug.crash.eventbus.NDKCrashReportingFeatureStateChange;
import com.instabug.library.Feature;
import com.instabug.library.core.CurrentFragmentLifeCycleEventBus;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.core.eventbus.InstabugStateEventBus;
import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEventSubscriber;
import com.instabug.library.internal.storage.AttachmentManager;
import com.instabug.library.model.common.Session;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.eventbus.InstabugDebugModeEventBus;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.data.SnapshotCapture;
import com.instabug.ndkcrash.data.SnapshotCaptureService;
import com.instabug.ndkcrash.di.ServiceLocator;
import com.instabug.ndkcrash.migration.CrashMigrator;
import com.instabug.ndkcrash.migration.LegacyCrashMigrator;
import com.instabug.ndkcrash.utils.Cleaner;
import com.instabug.ndkcrash.utils.CrashCleaner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;

public class NDKCrashManagerImpl implements NDKCrashManager {

    private static final String TAG = "Instabug-NDKCrashReporting";

    /**
     * Native entry points throw UnsatisfiedLinkError when the library is not loaded; every call to
     * them in these files catches and logs it.
     */
    public static native void setCrashDirectory(String crashDirectory);

    public static native void registerNDKCrashHandler();

    public static native void unregisterNDKCrashHandler();

    public static native void setDebugEnabled(boolean isDebugEnabled);

    /**
     * Set by the static initializer or later by loadNativeLibrary; a failed load leaves it false,
     * so the next loadNativeLibrary call tries again.
     */
    public static boolean libraryLoaded;

    static {
        // A load failure is logged rather than thrown, so the class still initializes and the
        // handler can be registered after a later load succeeds.
        try {
            System.loadLibrary("ibg-ndk-crash-lib");

            libraryLoaded = true;
        } catch (UnsatisfiedLinkError err) {
            InstabugSDKLogger.e(TAG, err.toString());
        }
    }

    /**
     * Guards start against subscribing twice; stop clears it.
     */
    public boolean started = false;
    /**
     * Starts as DISABLED, so the first ENABLED configuration seen by applyFeatureState runs the
     * full enable setup.
     */
    public Feature.State featureState = Feature.State.DISABLED;
    /**
     * The attachment directory plus "/ndk"; it stays null when no context or attachment directory
     * is available, and then prepareCrashDirectory returns without doing anything.
     */
    public String crashDirectory;
    /**
     * Capturer bound to the current session directory; prepareCrashDirectory replaces it and the
     * disable branch of applyFeatureState stops it and sets it to null.
     */
    public SnapshotCapture snapshotCapturer;
    public CompositeDisposable disposables;
    /**
     * A non-null value means subscribed; subscribeLifecycleEvents subscribes only while these are
     * null, so sleep must set them to null to allow resubscribing.
     */
    public Disposable activityDisposable;
    public Disposable fragmentDisposable;
    private Disposable debugModeDisposable;

    public String sessionId;

    public NDKCrashManagerImpl() {
        Context context = ServiceLocator.getAppContext();
        if (context != null) {
            File reportsDirectory = AttachmentManager.getAttachmentDirectory(context);
            if (reportsDirectory != null) {
                crashDirectory = reportsDirectory.getAbsolutePath() + "/ndk";
            }
        }
    }

    @Override
    public void startSession(final String sessionId) {
        this.sessionId = sessionId;

        if (isNdkEnabled()) {
            PoolProvider.getSyncExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    InstabugSDKLogger.d(TAG, "Session started with id " + sessionId);

                    prepareCrashDirectory();

                    Cleaner cleaner;
                    // The Cleaner is looked up in ServiceLocator, and a CrashCleaner is created
                    // and cached under the class lock if none is there; it is held weakly, so it
                    // may be created again later.
                    synchronized (ServiceLocator.class) {
                        cleaner = (Cleaner) ServiceLocator.getInstance(Cleaner.class.toString());
                        if (cleaner == null) {
                            cleaner = new CrashCleaner();
                            ServiceLocator.instances.put(Cleaner.class.toString(), new WeakReference<Object>(cleaner));
                        }
                    }
                    cleaner.clean();

                    CrashMigrator crashMigrator;
                    synchronized (ServiceLocator.class) {
                        crashMigrator = (CrashMigrator) ServiceLocator.getInstance(CrashMigrator.class.toString());
                        if (crashMigrator == null) {
                            crashMigrator = new LegacyCrashMigrator();
                            ServiceLocator.instances.put(CrashMigrator.class.toString(), new WeakReference<Object>(crashMigrator));
                        }
                    }
                    // Passes the id given to this call, not the field, which sleep may have
                    // cleared by the time this task runs.
                    crashMigrator.migrate(crashDirectory, sessionId);

                    // Sync crashes
                    ServiceLocator.getCrashSynchronizer().syncCrashes();
                }
            });

            // Subscribes on the calling thread right away, without waiting for the queued setup.
            subscribeLifecycleEvents();
        }
    }

    @Override
    public void start() {
        // Start only if is not already started
        if (!started) {
            started = true;
            InstabugSDKLogger.d(TAG, "onSDKStarted");

            // stop disposes the container and sets it to null; adding to a disposed
            // CompositeDisposable would dispose each new subscription at once, so a fresh
            // container is made.
            if (disposables == null || disposables.isDisposed()) {
                disposables = new CompositeDisposable();
            }

            disposables.add(NDKCrashReportingFeatureStateChange.getInstance()
                    .getEventObservable()
                    .subscribe(new NDKFeatureStateConsumer(this)));

            disposables.add(SDKCoreEventSubscriber.subscribe(new SDKCoreEventConsumer(this)));

            disposables.add(InstabugStateEventBus.getInstance()
                    .subscribe(new SDKStateConsumer(this)));

            // Applies the configuration once at start instead of waiting for the first event.
            applyFeatureState();
        }
    }

    @Override
    public void stop() {
        started = false;
        // The handler is unregistered only while the live configuration is enabled.
        if (isNdkEnabled()) {
            // Reset so the next start() applies the enabled state again.
            featureState = Feature.State.DISABLED;
            try {
                unregisterNDKCrashHandler();
            } catch (UnsatisfiedLinkError err) {
                InstabugSDKLogger.e(TAG, err.toString());
            }
        }

        // Disposes the feature-state, core-event, SDK-state and debug-mode subscriptions together;
        // the activity and fragment subscriptions are separate fields and are disposed by sleep.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
            disposables = null;
        }
    }

    @Override
    public void sleep() {
        // With the id cleared, the next prepareCrashDirectory falls back to the running session or
        // returns early.
        sessionId = null;

        // Disposing and setting the field to null lets subscribeLifecycleEvents subscribe again on
        // the next startSession.
        if (activityDisposable != null && !activityDisposable.isDisposed()) {
            activityDisposable.dispose();
            activityDisposable = null;
        }

        if (fragmentDisposable != null && !fragmentDisposable.isDisposed()) {
            fragmentDisposable.dispose();
            fragmentDisposable = null;
        }

        Executor backgroundExecutor;
        synchronized (ServiceLocator.class) {
            backgroundExecutor = PoolProvider.getInstance().getBackgroundExecutor();
        }
        // Queues one final forced capture; the capturer is copied to a local so the null check and
        // the call use the same reference.
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (isNdkEnabled()) {
                    SnapshotCapture capturer = snapshotCapturer;
                    if (capturer != null) {
                        ((SnapshotCaptureService) capturer).forceCapture();
                    }
                }
            }
        });
    }

    /**
     * Synchronized on the instance, and acts only when the live configuration differs from
     * featureState: with featureState DISABLED and the configuration ENABLED it runs the enable
     * setup, and a second call with ENABLED does nothing.
     */
    public final synchronized void applyFeatureState() {
        Feature.State currentFeatureState = ServiceLocator.getCrashConfigurations().getNdkCrashReportingState();
        if (currentFeatureState == Feature.State.ENABLED) {
            if (featureState != Feature.State.ENABLED) {
                featureState = Feature.State.ENABLED;
                InstabugSDKLogger.d(TAG, "ndk crash reporting is enabled");

                // Load native library
                loadNativeLibrary();

                // Register NDK crash handler
                boolean isSupported;
                // Below API 21 the handler is not registered, but the crash directory is still
                // prepared and lifecycle events are still subscribed.
                synchronized (ServiceLocator.class) {
                    isSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
                }

                if (!isSupported) {
                    InstabugSDKLogger.e(TAG, "NDK crash reporting is supported from API level 21.");
                } else {
                    try {
                        SettingsManager settingsManager;
                        synchronized (ServiceLocator.class) {
                            settingsManager = SettingsManager.getInstance();
                        }

                        // Sends the current debug setting before the subscription below delivers
                        // later changes.
                        setDebugEnabled(settingsManager.isDebugEnabled());
                    } catch (UnsatisfiedLinkError err) {
                        InstabugSDKLogger.e(TAG, err.toString());
                    }

                    // Listen to debug mode
                    if (disposables == null || disposables.isDisposed()) {
                        disposables = new CompositeDisposable();
                    }

                    CompositeDisposable currentDisposables = disposables;
                    InstabugDebugModeEventBus debugModeEventBus;
                    synchronized (ServiceLocator.class) {
                        debugModeEventBus = InstabugDebugModeEventBus.getInstance();
                    }
                    // Kept in its own field as well, so the disable branch can remove this
                    // subscription without disposing the others.
                    debugModeDisposable = debugModeEventBus.subscribe(new DebugModeConsumer(this));
                    currentDisposables.add(debugModeDisposable);

                    try {
                        registerNDKCrashHandler();
                    } catch (UnsatisfiedLinkError err) {
                        InstabugSDKLogger.e(TAG, err.toString());
                    }
                }

                // Runs whether or not registration succeeded; it may also fill sessionId from the
                // running session, so the check below covers enabling in the middle of a session.
                prepareCrashDirectory();

                if (sessionId != null) {
                    subscribeLifecycleEvents();
                }
            }
        } else {
            if (featureState != Feature.State.DISABLED) {
                featureState = Feature.State.DISABLED;
                InstabugSDKLogger.d(TAG, "ndk crash reporting is disabled");

                // Loads the library so the unregister call can link.
                loadNativeLibrary();

                try {
                    unregisterNDKCrashHandler();
                } catch (UnsatisfiedLinkError err) {
                    InstabugSDKLogger.e(TAG, err.toString());
                }

                // Disposed, then deleted from the container, which removes it without disposing
                // the other subscriptions.
                if (debugModeDisposable != null) {
                    debugModeDisposable.dispose();
                    if (disposables != null) {
                        disposables.delete(debugModeDisposable);
                    }
                    debugModeDisposable = null;
                }

                // The capturer is stopped under its own lock by setting stopped before cancelling,
                // and its session path is cleared before the field is set to null.
                if (snapshotCapturer != null) {
                    SnapshotCaptureService capturer = (SnapshotCaptureService) snapshotCapturer;
                    synchronized (capturer) {
                        InstabugSDKLogger.v(TAG, "Stop NDK periodic snapshot capture");
                        capturer.stopped = true;
                        capturer.cancelCapture();
                    }
                    ((SnapshotCaptureService) snapshotCapturer).setSessionPath(null);

                    snapshotCapturer = null;
                }

                // Removes the whole ndk directory and the crash cache, including crash files of
                // every session.
                ServiceLocator.getFileStorage().deleteDirectory(crashDirectory);
                ServiceLocator.getCrashCache().clear();

                // The lifecycle subscriptions stay in place; their runnables check isNdkEnabled
                // and snapshotCapturer before capturing.
                sessionId = null;
            }
        }
    }

    /**
     * Does nothing once loaded; UnsatisfiedLinkError is an Error, not an Exception, so it needs
     * its own catch.
     */
    public final void loadNativeLibrary() {
        if (!libraryLoaded) {
            String errMessage = null;
            try {
                System.loadLibrary("ibg-ndk-crash-lib");

                libraryLoaded = true;
            } catch (Exception e) {
                errMessage = e.toString();
            } catch (UnsatisfiedLinkError err) {
                errMessage = err.toString();
            }

            if (errMessage != null) {
                InstabugSDKLogger.e(TAG, errMessage);
            }
        }
    }

    /**
     * Each subscription is created only while its field is null, so repeated calls do not
     * subscribe twice.
     */
    public final void subscribeLifecycleEvents() {
        if (activityDisposable == null) {
            CurrentActivityLifeCycleEventBus activityEventBus;
            synchronized (ServiceLocator.class) {
                activityEventBus = CurrentActivityLifeCycleEventBus.getInstance();
            }
            activityDisposable = activityEventBus.subscribe(new ActivityLifecycleConsumer(this));
        }

        if (fragmentDisposable == null) {
            CurrentFragmentLifeCycleEventBus fragmentEventBus;
            synchronized (ServiceLocator.class) {
                fragmentEventBus = CurrentFragmentLifeCycleEventBus.getInstance();
            }
            fragmentDisposable = fragmentEventBus.subscribe(new FragmentLifecycleConsumer(this));
        }
    }

    /**
     * Synchronized with applyFeatureState on the instance. It needs both a crash directory and a
     * session id, taking the id from the running session when the field is empty; for example
     * ".../ndk" with session "s1" gives ".../ndk/s1".
     */
    public final synchronized void prepareCrashDirectory() {
        if (crashDirectory == null) {
            return;
        }

        if (sessionId == null) {
            Session session = InstabugCore.getRunningSession();
            if (session != null) {
                sessionId = session.getId();
            }

            if (sessionId == null) {
                return;
            }
        }

        String sessionDirectory = crashDirectory + "/" + sessionId;

        File directory = new File(sessionDirectory);
        if (!directory.exists()) {
            // A failed mkdirs is only logged; the path is still handed to the native handler and
            // the capturer.
            if (directory.mkdirs()) {
                InstabugSDKLogger.d(TAG, "Path created: " + sessionDirectory);
            } else {
                InstabugSDKLogger.e(TAG, "Couldn't create path: " + sessionDirectory);
            }
        }

        try {
            setCrashDirectory(sessionDirectory);
        } catch (UnsatisfiedLinkError err) {
            InstabugSDKLogger.e(TAG, err.toString());
        }

        // The previous capturer is stopped before it is replaced, so only the new one keeps
        // scheduling.
        if (snapshotCapturer != null) {
            SnapshotCaptureService capturer = (SnapshotCaptureService) snapshotCapturer;
            synchronized (capturer) {
                InstabugSDKLogger.v(TAG, "Stop NDK periodic snapshot capture");
                capturer.stopped = true;
                capturer.cancelCapture();
            }
        }

        SnapshotCaptureService newCapturer;
        synchronized (ServiceLocator.class) {
            newCapturer = new SnapshotCaptureService();
        }
        snapshotCapturer = newCapturer;

        // The session path is set before scheduling so that the first capture has a target.
        newCapturer.setSessionPath(sessionDirectory);

        SnapshotCaptureService capturer = (SnapshotCaptureService) snapshotCapturer;
        synchronized (capturer) {
            ScheduledFuture<?> captureFuture = capturer.captureFuture;
            // Scheduling is skipped only when the capturer already has a future that is not
            // cancelled.
            if (captureFuture == null || captureFuture.isCancelled()) {
                InstabugSDKLogger.v(TAG, "Start NDK periodic snapshot capture");
                capturer.scheduleCapture();
            }
        }
    }

    /**
     * Reads the live configuration on each call, so between a configuration change and the next
     * applyFeatureState it can differ from featureState.
     */
    public final boolean isNdkEnabled() {
        return ServiceLocator.getCrashConfigurations().getNdkCrashReportingState() == Feature.State.ENABLED;
    }
}
