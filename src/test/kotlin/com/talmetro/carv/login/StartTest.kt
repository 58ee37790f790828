package com.talmetro.carv.login

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.CarvAppMain
import com.talmetro.carv.R
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class StartTest : AppTest() {
    /** Job 1/2: the manifest's launcher, with nobody logged in, shows the landing screen. */
    @Test
    fun launcherFromManifestShowsLandingWithLogInAndSignUp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CarvAppMain)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(main, 0).single().activityInfo.name
        assertEquals(LoginActivity::class.java.name, name)

        val activity = launch(LoginActivity::class.java, main.setClassName(app, name))
        assertEquals(R.id.nav_landingFragment, activity.loginDestination())
        assertEquals(app.getString(R.string.login), activity.buttonText(R.id.loginButton))
        assertEquals("Sign up", activity.buttonText(R.id.signup))
    }

    /** Job 2: with a user logged in, the splash opens the home screen and closes itself. */
    @Test
    fun loggedInUserIsRoutedToHome() {
        signUp()
        val login = launch(LoginActivity::class.java)
        assertTrue(login.isFinishing)
        val home = launch(MainActivity::class.java, login.nextStarted(MainActivity::class.java))
        assertEquals(R.id.nav_home, home.findNavController(R.id.nav_host_fragment_main).currentDestination!!.id)
    }
}

fun Activity.loginDestination() = findNavController(R.id.nav_host_fragment_login).currentDestination!!.id

fun Activity.mainDestination() = findNavController(R.id.nav_host_fragment_main).currentDestination!!.id

fun Activity.buttonText(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.buttonText).text.toString()

/** The activity the app started next, which must be of the given class. */
fun Activity.nextStarted(cls: Class<*>): Intent {
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return intent
}

/**
 * Runs main-looper work in small steps, letting Rx work on io threads run meanwhile, until [done] holds (at most
 * about 10 s of real time).
 */
fun waitUntil(done: () -> Boolean) {
    repeat(200) {
        if (done()) return
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(50)
    }
    if (!done()) fail("condition not reached")
}

/** The first visible view under this root that [matches], scrolling lists through; null if none. */
fun View.findView(matches: (View) -> Boolean): View? {
    if (visibility != View.VISIBLE) return null
    if (matches(this)) return this
    if (this is RecyclerView) {
        for (position in 0 until (adapter?.itemCount ?: 0)) {
            scrollToPosition(position)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            for (i in 0 until childCount) getChildAt(i).findView(matches)?.let { return it }
        }
        return null
    }
    if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findView(matches)?.let { return it }
    return null
}

/** The view showing [text] as drawn (an all-caps heading shows capitals). */
fun View.findText(text: String): View? = findView {
    it is TextView && (it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString() == text
}

/**
 * Taps [view]: the click goes to it or to its nearest ancestor that takes clicks. The app drops a tap that comes within
 * 200 ms (of real time) of the one before (OnSingleClickListener), so a person's pace is kept.
 */
fun tap(view: View?) {
    var target = view ?: throw AssertionError("nothing to tap")
    while (!target.hasOnClickListeners()) target = target.parent as? View ?: throw AssertionError("not clickable")
    Thread.sleep(210)
    assertTrue(target.performClick())
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
}

fun View.clickText(text: String) = tap(findText(text) ?: throw AssertionError("no view shows \"$text\""))
