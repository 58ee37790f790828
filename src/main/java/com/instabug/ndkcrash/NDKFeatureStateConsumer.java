/*
 * Handles requested NDK feature-state changes. Below API 21 every request is dropped. An ENABLED
 * request is refused when crash reporting is disabled or NDK reporting is unavailable for the
 * account. Otherwise the state is written to the crash configurations and applyFeatureState acts
 * on it.
 */
package com.instabug.ndkcrash;

import android.os.Build;

import com.instabug.library.Feature;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.InstabugSDKLogger;

import com.instabug.ndkcrash.di.ServiceLocator;

import io.reactivex.functions.Consumer;

public class NDKFeatureStateConsumer implements Consumer<Feature.State> {

    public final NDKCrashManagerImpl manager;

    public NDKFeatureStateConsumer(NDKCrashManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void accept(Feature.State newState) {
        boolean supportedAPI;
        synchronized (ServiceLocator.class) {
            supportedAPI = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        }

        // Nothing is stored here, so even a DISABLED request below API 21 leaves the configuration
        // unchanged.
        if (!supportedAPI) {
            InstabugSDKLogger.e("Instabug-NDKCrashReporting", "NDK crash reporting is supported from API level 21.");
            return;
        }

        // Ensure that crash reporting feature and NDK is enabled
        if (newState == Feature.State.ENABLED) {
            // Only a DISABLED crash-reporting state blocks the request; any other state lets it
            // continue.
            if (InstabugCore.getFeatureState(Feature.CRASH_REPORTING) == Feature.State.DISABLED) {
                InstabugSDKLogger.e("Instabug-NDKCrashReporting", "Can not enable NDK reporting while Crash reporting is disabled");
                return;
            }

            if (!ServiceLocator.getCrashConfigurations().isNdkCrashReportingAvailable()) {
                InstabugSDKLogger.e("Instabug-NDKCrashReporting", "NDK crash reporting wasn't enabled as it seems to be disabled for your Instabug company " +
                        "account. Please, contact support to switch it on for you.");
                return;
            }
        }

        // The state is stored before applyFeatureState, which reads it back; DISABLED requests
        // reach this point without either check.
        ServiceLocator.getCrashConfigurations().setNdkCrashReportingState(newState);
        manager.applyFeatureState();
    }
}
