package com.talmetro.carv

import android.os.Looper
import org.junit.After
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Base of the tests: Robolectric starts the manifest's Application (CarvAppMain) for each test, which starts Koin;
 * Koin is stopped after each test so that the next one can start it again.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs what the main looper has due within the given time. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @After
    fun stopApp() {
        stopKoin()
    }
}
