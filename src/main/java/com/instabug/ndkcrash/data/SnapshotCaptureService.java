/*
 * Periodically saves the SDK's captured State to a snapshot file under the current session
 * directory, on a single background thread. setSessionPath must supply a directory first, since
 * captureSnapshot does nothing while snapshotPath is null; startCapturing then runs a capture at
 * once and every five seconds after. forceCapture stops the schedule, captures on the calling
 * thread and restarts the schedule. An out-of-memory error or a failed write tears everything down
 * and deletes the snapshot files through discardSnapshots. All entry points synchronize on this
 * instance, so captures never overlap.
 */
package com.instabug.ndkcrash.data;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.State;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.ndkcrash.di.ServiceLocator;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class SnapshotCaptureService implements SnapshotCapture {

	public ScheduledExecutorService executor;
	public ScheduledFuture<?> captureTask;
	public String snapshotPath;
	/**
	 * Keyed by thread name; entries are set by the worker thread's interrupt override and consumed
	 * by captureSnapshot.
	 */
	public final ConcurrentHashMap<String, Boolean> interruptedThreads =
			new ConcurrentHashMap<String, Boolean>();
	public boolean started = false;

	public final synchronized void captureSnapshot() {
		if (snapshotPath == null) {
			return;
		}
		InstabugSDKLogger.v("Instabug-NDKCrashReporting", "Capturing snapshot");
		Context context;
		synchronized (ServiceLocator.class) {
			context = Instabug.getApplicationContext();
		}
		if (context == null) {
			InstabugSDKLogger.d("Instabug-NDKCrashReporting", "Skipping snapshot capture. Context is null");
			return;
		}
		// 1. take pre-step snapshot
		State snapshotState;
		try {
			snapshotState = State.getState(context);
			// capture the(currently) latest visual user steps screenshots
			snapshotState.updateVisualUserSteps();
			// stop here if this capture thread was interrupted meanwhile
			Boolean interrupted = interruptedThreads.get(Thread.currentThread().getName());
			// Checked once, after the state is gathered; the entry is removed once seen so it does
			// not abort a later capture on a thread with the same name.
			if (interrupted != null && interrupted) {
				interruptedThreads.remove(Thread.currentThread().getName());
				// end the thread
				return;
			}

		} catch (OutOfMemoryError ex) {
			// On out-of-memory nothing is written, and discardSnapshots stops all future captures
			// and deletes the existing snapshot files.
			InstabugCore.reportError(ex, "OOM was thrown while capturing snapshot");
			InstabugSDKLogger.e(
					"Instabug-NDKCrashReporting",
					"SDK failed to capture some data due to a memory issue.",
					ex
			);
			// cancel the disk caching operation of capturing visual user steps
			discardSnapshots();
			return;
		}

		// 2. write captured state to file
		boolean success;

		// 2.1 write captured state.
		success = ServiceLocator.getFileStorage().saveState(snapshotState, snapshotPath, "-old");

		// A failed write is treated as a disk problem and also discards the schedule and the
		// snapshot files.
		if (success) {
			InstabugSDKLogger.d("Instabug-NDKCrashReporting", "Snapshot captured");
		} else {
			InstabugSDKLogger.e(
					"Instabug-NDKCrashReporting",
					"SDK failed to capture some data due to a disk issue."
			);
			discardSnapshots();
		}
	}

	/**
	 * Create a scheduled executor service to periodically execute the snapshot capture task.
	 * see {@link SnapshotCaptureService#captureSnapshot()}
	 */
	public final synchronized void startCapturing() {
		if (started) {
			return;
		}
		ThreadFactory snapshotThreadFactory = new ThreadFactory() {
			@Override
			public Thread newThread(final Runnable runnable) {
				// Overriding interrupt lets captureSnapshot notice cancellation by thread name,
				// because both shutdownNow and cancel(true) interrupt the worker through this
				// method.
				return new Thread(runnable) {
					@Override
					public void interrupt() {
						interruptedThreads.put(getName(), true);
						super.interrupt();
					}
				};
			}
		};

		synchronized (ServiceLocator.class) {
			// A new executor is built on every start, since stopCapturing and discardSnapshots
			// shut the previous one down and a shut-down executor cannot be reused.
			executor = Executors.newSingleThreadScheduledExecutor(snapshotThreadFactory);
		}
		// An initial delay of 0 runs the first capture immediately, then one every five seconds.
		captureTask = executor.scheduleAtFixedRate(new Runnable() {
			@Override
			public void run() {
				captureSnapshot();
			}
		}, 0, 5, TimeUnit.SECONDS);
	}

	public synchronized void setSessionPath(String dirPath) {
		if (dirPath != null) {
			// For example, /data/s1 gives /data/s1/snapshot, and discardSnapshots later deletes
			// that path and the same path with -old appended.
			snapshotPath = dirPath + "/snapshot";
		} else {
			snapshotPath = null;
		}
	}

	/**
	 * force snapshot capturing operation to happen.
	 */
	public synchronized void forceCapture() {
		// Only a running schedule can be forced; after stopCapturing or discardSnapshots
		// captureTask is null, so the call is ignored.
		if (captureTask == null || captureTask.isCancelled()) {
			InstabugSDKLogger.v("Instabug-NDKCrashReporting", "Force capture neglected");
			return;
		}
		InstabugSDKLogger.v("Instabug-NDKCrashReporting", "Force capture");
		stopCapturing();
		// Capture the snapshot
		captureSnapshot();
		startCapturing();
	}

	public final synchronized void discardSnapshots() {
		// kill the executor
		if (executor != null && !executor.isShutdown()) {
			executor.shutdownNow();
		}
		// cancel snapshot capture operation
		if (captureTask != null) {
			// cancel(true) interrupts a capture in progress; the snapshot files are deleted only
			// when a task existed.
			captureTask.cancel(true);
			captureTask = null;
			// delete snapshot files
			ServiceLocator.getFileStorage().deleteFile(snapshotPath);
			ServiceLocator.getFileStorage().deleteFile(snapshotPath + "-old");

		}
	}

	public final synchronized void stopCapturing() {
		// Unlike discardSnapshots, this keeps the snapshot files, so forceCapture can stop and
		// restart without losing them.
		if (captureTask != null && !captureTask.isCancelled()) {
			captureTask.cancel(true);
			captureTask = null;
		}

		if (executor != null && !executor.isShutdown()) {
			executor.shutdownNow();
		}
	}
}
