/*
 * Connects NDK crash reporting to the SDK plugin lifecycle. start applies the current SDK state
 * and then each state published on the event bus: ENABLED starts the manager and DISABLED stops
 * it. wake starts a manager session for the running session, and sleep forwards to the manager.
 * The manager comes from ServiceLocator when the plugin is constructed.
 */
package com.instabug.ndkcrash;

import android.content.Context;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.InstabugState;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.InstabugStateEventBus;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.model.common.Session;

import com.instabug.ndkcrash.di.ServiceLocator;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NDKCrashPlugin extends Plugin {

    private final NDKCrashManager ndkCrashManager = ServiceLocator.getNdkCrashManager();
    private Disposable instabugStateDisposable;

    @Override
    public boolean isFeatureEnabled() {
        return InstabugCore.isFeatureEnabled(Feature.CRASH_REPORTING);
    }

    @Override
    public void start(Context context) {
        handleSDKState(Instabug.isEnabled() ? InstabugState.ENABLED : InstabugState.DISABLED);
        instabugStateDisposable = InstabugStateEventBus.getInstance().getEventObservable()
                .subscribe(new Consumer<InstabugState>() {
                    @Override
                    public void accept(InstabugState instabugState) {
                        handleSDKState(instabugState);
                    }
                });
    }

    @Override
    public void stop() {
        // Disposes only the state subscription; the manager is not stopped here.
        if (instabugStateDisposable != null && !instabugStateDisposable.isDisposed()) {
            instabugStateDisposable.dispose();
        }
    }

    @Override
    public void wake() {
        // With no running session nothing happens, and the manager keeps no session id until a
        // later wake or prepareCrashDirectory finds one.
        Session session = InstabugCore.getRunningSession();
        if (session != null) {
            ndkCrashManager.startSession(session.getId());
        }
    }

    @Override
    public void sleep() {
        ndkCrashManager.sleep();
    }

    @Override
    public long getLastActivityTime() {
        // Always 0; the plugin reports no activity time of its own.
        return 0;
    }

    /**
     * States other than ENABLED and DISABLED are ignored.
     */
    private void handleSDKState(InstabugState state) {
        if (state == InstabugState.ENABLED) {
            ndkCrashManager.start();
        } else if (state == InstabugState.DISABLED) {
            ndkCrashManager.stop();
        }
    }

}
