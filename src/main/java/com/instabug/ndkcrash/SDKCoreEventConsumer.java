/*
 * Routes SDK core events into NDK state changes. A "featuresFetched" event passes its value to the
 * configuration handler and re-applies the feature state only when handleConfiguration returns
 * true. A "features"/"updated" event re-applies it directly. A "network"/"activated" event queues
 * a crash sync while NDK reporting is enabled, and any other event is ignored.
 */
package com.instabug.ndkcrash;

import com.instabug.library.core.eventbus.coreeventbus.SDKCoreEvent;
import com.instabug.library.util.threading.PoolProvider;

import com.instabug.ndkcrash.configurations.NdkConfigurationHandler;
import com.instabug.ndkcrash.configurations.NdkConfigurationHandlerImpl;
import com.instabug.ndkcrash.di.ServiceLocator;

import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;

public class SDKCoreEventConsumer implements Consumer<SDKCoreEvent> {
    public final NDKCrashManagerImpl manager;

    public SDKCoreEventConsumer(NDKCrashManagerImpl manager) {
        this.manager = manager;
    }

    @Override
    public void accept(SDKCoreEvent event) {
        if (event.getType().equals("featuresFetched")) {
            NdkConfigurationHandler configurationHandler;
            synchronized (ServiceLocator.class) {
                // The handler is cached weakly in ServiceLocator under the interface name and is
                // created under the class lock if missing, so concurrent events share one
                // instance.
                configurationHandler = (NdkConfigurationHandler) ServiceLocator.getInstance(NdkConfigurationHandler.class.getName());
                if (configurationHandler == null) {
                    configurationHandler = new NdkConfigurationHandlerImpl();
                    ServiceLocator.instances.put(NdkConfigurationHandler.class.getName(), new WeakReference<Object>(configurationHandler));
                }
            }

            if (!configurationHandler.handleConfiguration(event.getValue())) {
                return;
            }
        } else if (!event.getType().equals("features") || !event.getValue().equals("updated")) {
            if (event.getType().equals("network") && event.getValue().equals("activated") && manager.isNdkEnabled()) {
                PoolProvider.getSyncExecutor().execute(new DataFlushRunnable(manager));
            }

            return;
        }

        // Reached only by a "featuresFetched" event whose handler returned true, or by
        // "features"/"updated".
        manager.applyFeatureState();
    }
}
