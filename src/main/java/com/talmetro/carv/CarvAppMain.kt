/*
 * Registers the concrete hooks of CarvApp for this app. beforeInitKoin sets up Intercom and
 * Instabug crash reporting. initKoin starts Koin with five modules and this object as the Android
 * context. onCreated turns on the deadlock detector of the engine's App class.
 */
package com.talmetro.carv

import com.instabug.crash.CrashReporting
import com.instabug.library.Feature
import com.instabug.library.Instabug
import com.instabug.library.invocation.InstabugInvocationEvent
import com.talmetro.carv.di.INSTABUG_KEY_PROD
import com.talmetro.carv.di.INTERCOM_API_KEY_PROD
import com.talmetro.carv.di.INTERCOM_APP_ID
import com.talmetro.carv.di.androidModule
import com.talmetro.carv.di.commonModule
import com.talmetro.carv.di.mapperModule
import com.talmetro.carv.di.nfrModule
import com.talmetro.carv.di.viewModelModule
import com.talmetro.carv.rust.App
import io.intercom.android.sdk.Intercom
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

class CarvAppMain : CarvApp() {
    override fun beforeInitKoin() {
        Timber.v("Initialising Intercom & Instabug")
        Intercom.initialize(this, INTERCOM_API_KEY_PROD, INTERCOM_APP_ID)
        // Invocation events are set to NONE, so no user gesture opens Instabug's reporting screen
        // and only the crash reporting enabled below is active.
        Instabug.Builder(this, INSTABUG_KEY_PROD).setInvocationEvents(InstabugInvocationEvent.NONE).build()
        CrashReporting.setState(Feature.State.ENABLED)
        // Native crashes are reported too, not only JVM ones, since the engine in
        // com.talmetro.carv.rust runs native code.
        CrashReporting.setNDKCrashesState(Feature.State.ENABLED)
    }

    override fun initKoin() {
        startKoin {
            // Koin's Android logger is passed Level.ERROR, so only errors from dependency
            // resolution are logged.
            androidLogger(Level.ERROR)
            androidContext(this@CarvAppMain)
            modules(listOf(androidModule(), commonModule(), viewModelModule(), mapperModule(), nfrModule()))
        }
    }

    override fun onCreated() {
        App.enableDeadlockDetector()
        // Logged at warn level with the current thread's name, so the thread that switched the
        // detector on can be seen in the logs.
        Timber.w("Enabled deadlock detector on thread ${Thread.currentThread().name}")
    }
}
