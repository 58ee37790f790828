/*
 * Hands out shared instances of the NDK crash services from a static map of weak references, keyed
 * by a string built from each service's type. A service is reused while something else still holds
 * it, and it is rebuilt once the garbage collector has cleared it. Each service getter is
 * synchronized on the class. It looks its key up through getInstance and, when that yields null,
 * creates a fresh implementation and registers it. The app context comes from the Instabug core,
 * and the shared-preferences getter depends on that context being available.
 */
package com.instabug.ndkcrash.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.ndkcrash.NDKCrashManager;
import com.instabug.ndkcrash.NDKCrashManagerImpl;
import com.instabug.ndkcrash.cache.NdkCrashCache;
import com.instabug.ndkcrash.cache.NdkCrashDatabaseCache;
import com.instabug.ndkcrash.configurations.NdkFeatureState;
import com.instabug.ndkcrash.configurations.NdkFeatureStateStore;
import com.instabug.ndkcrash.sync.CrashSynchronizer;
import com.instabug.ndkcrash.sync.CrashSynchronizerImpl;
import com.instabug.ndkcrash.utils.FileStore;
import com.instabug.ndkcrash.utils.FileStoreImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ServiceLocator {
    /**
     * Values are weak, so an instance that nothing else references may be cleared. Its map entry
     * then stays in place, but getInstance treats it as absent and the next getter call replaces
     * it.
     */
    public static final Map<String, WeakReference<Object>> instances = new HashMap<>();

    public static synchronized Context getAppContext() {
        return Instabug.getApplicationContext();
    }

    /**
     * Returns null in two cases: when the key was never registered, and when the referent has
     * already been collected.
     */
    public static Object getInstance(String key) {
        if (instances.containsKey(key) && instances.get(key).get() != null) {
            return instances.get(key).get();
        } else {
            return null;
        }
    }

    /**
     * The cast assumes whatever sits under this key is an NDKCrashManagerImpl, which holds because
     * only this method writes that key. The first call creates and stores an instance, and later
     * calls return that same object until it is collected, after which a new one is made.
     */
    public static synchronized NDKCrashManager getNdkCrashManager() {
        NDKCrashManagerImpl instance;
        final String className = NDKCrashManager.class.getName();
        NDKCrashManagerImpl objectFromMap = (NDKCrashManagerImpl) getInstance(className);

        if (objectFromMap == null) {
            instance = new NDKCrashManagerImpl();
            instances.put(className, new WeakReference<Object>(instance));
        } else {
            instance = objectFromMap;
        }
        return instance;
    }

    public static synchronized FileStore getFileStorage() {
        FileStoreImpl instance;

        // This key comes from toString() rather than getName(), so it carries the type-kind
        // prefix. It only has to match itself, since no other method reads it.
        String key = FileStore.class.toString();
        FileStoreImpl objectFromMap = (FileStoreImpl) getInstance(key);

        if (objectFromMap == null) {
            instance = new FileStoreImpl();
            instances.put(key, new WeakReference<Object>(instance));
        } else {
            instance = objectFromMap;
        }

        return instance;
    }


    public static synchronized NdkFeatureState getCrashConfigurations() {
        NdkFeatureStateStore instance;

        final String className = NdkFeatureState.class.getName();
        NdkFeatureStateStore objectFromMap = (NdkFeatureStateStore) getInstance(className);

        if (objectFromMap == null) {
            instance = new NdkFeatureStateStore();
            instances.put(className, new WeakReference<Object>(instance));
        } else {
            instance = objectFromMap;
        }
        return instance;
    }

    public static synchronized CrashSynchronizer getCrashSynchronizer() {
        final String className = CrashSynchronizer.class.getName();

        CrashSynchronizerImpl instance;

        CrashSynchronizerImpl objectFromMap = (CrashSynchronizerImpl) getInstance(className);

        if (objectFromMap == null) {
            instance = new CrashSynchronizerImpl();
            instances.put(className, new WeakReference<Object>(instance));
        } else {
            instance = objectFromMap;
        }
        return instance;
    }

    public static synchronized NdkCrashCache getCrashCache() {
        NdkCrashDatabaseCache instance;

        final String className = NdkCrashCache.class.toString();
        NdkCrashDatabaseCache objectFromMap = (NdkCrashDatabaseCache) getInstance(className);

        if (objectFromMap == null) {
            instance = new NdkCrashDatabaseCache();
            instances.put(className, new WeakReference<Object>(instance));
        } else {
            instance = objectFromMap;
        }
        return instance;
    }

    /**
     * Returns null while the core has no application context, so callers must handle a null
     * result. Otherwise it returns the core's preferences file named "instabug_ndk_crashes".
     */
    public static synchronized SharedPreferences getSharedPreferences() {

        Context context = getAppContext();
        if (context != null) {
            return CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_ndk_crashes");
        }
        return null;
    }
}
