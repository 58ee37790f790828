package com.talmetro.carv

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.proto.net.UserCreateReq
import com.talmetro.carv.di.closeKoinSession
import com.talmetro.carv.rust.App
import com.talmetro.carv.service.LocalService
import com.talmetro.carv.ui.util.OnSingleClickListener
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
import org.robolectric.android.controller.ActivityController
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

    /**
     * The app drops a tap within 200 ms of the last one (OnSingleClickListener, in a static): the host's clock starts
     * again at each test, so the last test's tap would be ahead of this one's.
     */
    @Before
    fun forgetLastTap() =
        OnSingleClickListener::class.java.getDeclaredField("previousClickTimeMillis").apply { isAccessible = true }.set(null, 0L)

    /** The host is a phone that pairs the trackers: it has Bluetooth LE. */
    @Before
    fun declareBluetoothLe() =
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true)

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Runs what the main looper has due within the given time. */
    fun idle(seconds: Long = 1) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Idles the main looper until [done] holds, while the app's io threads work (at most ~10 s). */
    fun waitFor(what: String, done: () -> Boolean) {
        repeat(200) { if (done()) return; idle(); Thread.sleep(50) }
        throw AssertionError("Timed out waiting for $what")
    }

    /**
     * Taps [view] as a person does: the touch lands on it or its nearest clickable ancestor. The app drops a tap that
     * comes within 200 ms (of real time) of the one before (OnSingleClickListener).
     */
    fun tap(view: View?) {
        var target = view ?: throw AssertionError("nothing to tap")
        while (!target.isClickable) target = target.parent as? View ?: throw AssertionError("not clickable")
        Thread.sleep(210)
        target.performClick()
        idle()
    }

    /** The shown views under [root] that [match], scrolling its lists down until there is one. */
    fun reveal(root: View, match: (View) -> Boolean): List<View> {
        fun shown(v: View): List<View> = if (v.visibility != View.VISIBLE) emptyList() else
            (if (match(v)) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { shown(g.getChildAt(it)) } } ?: emptyList())
        fun lists(v: View): List<RecyclerView> = if (v.visibility != View.VISIBLE) emptyList() else
            (if (v is RecyclerView) listOf(v) else emptyList()) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())
        shown(root).let { if (it.isNotEmpty()) return it }
        for (list in lists(root)) {
            for (position in 0 until (list.adapter?.itemCount ?: 0)) {
                list.scrollToPosition(position)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                shown(root).let { if (it.isNotEmpty()) return it }
            }
        }
        return emptyList()
    }

    fun View.findView(matches: (View) -> Boolean): View? = reveal(this, matches).firstOrNull()

    /** The view showing [text] as drawn (an all-caps heading shows capitals). */
    fun View.findText(text: String): View? = findView {
        it is TextView && (it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString() == text
    }

    fun View.clickText(text: String) = tap(findText(text) ?: throw AssertionError("no view shows \"$text\""))

    /** The current destination of the main navigation graph. */
    fun FragmentActivity.destination(): Int = findNavController(R.id.nav_host_fragment_main).currentDestination!!.id

    /** The fragments the navigation host holds: the screens and the sheets shown over them. */
    fun FragmentActivity.screens(): List<Fragment> =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments

    /** The screen the navigation host shows. */
    fun FragmentActivity.screen(): Fragment =
        supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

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
        return Robolectric.buildActivity(cls, intent).also { started += it }.setup().get().also { idle(2) }
    }

    private val started = mutableListOf<ActivityController<*>>()

    /**
     * The test's activities pause, as when the app leaves the screen: MainActivity's sync loop ends at ON_PAUSE. The
     * session's stores end as at a log-out, so that none of them answers the next test's actions on the app-wide bus.
     */
    @After
    fun stopApp() {
        started.forEach { runCatching { it.pause() } }
        closeKoinSession()
        stopKoin()
    }
}
