package com.talmetro.carv

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import com.talmetro.carv.proto.net.UserCreateReq
import com.talmetro.carv.rust.App
import com.talmetro.carv.service.LocalService
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import androidx.work.impl.WorkManagerImpl
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.UUID

/**
 * Base of the tests: Robolectric starts the manifest's Application (CarvAppMain) for each test, which starts Koin and
 * the engine; Koin is stopped after each test so that the next one can start it again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /** The manifest's start-up provider (WorkManager), which Robolectric does not create by itself. */
    @Before
    fun startProviders() {
        // Each test has a new Application, but WorkManager and the start-up library keep the first test's in statics.
        listOf(AppInitializer::class.java to "sInstance", WorkManagerImpl::class.java to "sDefaultInstance",
            WorkManagerImpl::class.java to "sDelegatedInstance").forEach { (cls, name) ->
            cls.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.talmetro.carv.androidx-startup")
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs what the main looper has due within the given time. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** An account registered with the engine, which logs it in (as the sign-up screen's RegisterUser does). */
    fun signUp(email: String = "sam@example.com", password: String = "powder123") {
        koin<App>().register(UserCreateReq(UUID.randomUUID().toString(), email, "Sam", "Skier", password))
        check(koin<App>().hasUser())
    }

    /**
     * Starts the activity as the host does, and lets its first screens settle. With a user logged in, the activity
     * binds LocalService: the host then creates the service and hands its binder, which Robolectric leaves to the test.
     */
    fun <T : Activity> launch(cls: Class<T>, intent: Intent? = null): T {
        val app = RuntimeEnvironment.getApplication()
        if (koin<App>().hasUser()) {
            val service = Intent(app, LocalService::class.java)
            val binder = Robolectric.buildService(LocalService::class.java, service).create().get().onBind(service)
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, LocalService::class.java), binder)
        }
        return Robolectric.buildActivity(cls, intent).setup().get().also { idle(2) }
    }

    @After
    fun stopApp() {
        stopKoin()
    }
}
