/*
 * Checks how the app starts. The manifest must declare exactly one launcher activity,
 * LoginActivity; with nobody logged in it shows the landing screen with login and sign-up buttons.
 * With a user signed up, LoginActivity finishes at once and starts MainActivity on home. The
 * helpers below read the login navigation graph, a custom button's label, and the next activity
 * intent queued by Robolectric; other login tests in this package use them too.
 */
package com.talmetro.carv.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.navigation.findNavController
import com.talmetro.carv.AppTest
import com.talmetro.carv.CarvAppMain
import com.talmetro.carv.R
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StartTest : AppTest() {
    /** Job 1/2: the manifest's launcher, with nobody logged in, shows the landing screen. */
    @Test
    fun launcherFromManifestShowsLandingWithLogInAndSignUp() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is CarvAppMain)
        val main = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // single() fails unless exactly one activity in this package answers the MAIN/LAUNCHER
        // intent.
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
        // LoginActivity finishes right away when a user is logged in, without waiting.
        assertTrue(login.isFinishing)
        val home = launch(MainActivity::class.java, login.nextStarted(MainActivity::class.java))
        assertEquals(R.id.nav_home, home.destination())
    }
}

/**
 * Reads the current destination of the login NavHost; the !! throws if the graph has no
 * destination yet.
 */
fun Activity.loginDestination() = findNavController(R.id.nav_host_fragment_login).currentDestination!!.id

/**
 * The id names a composite button whose label is a child TextView with id buttonText.
 */
fun Activity.buttonText(id: Int) = findViewById<View>(id).findViewById<TextView>(R.id.buttonText).text.toString()

/** The activity the app started next, which must be of the given class. */
fun Activity.nextStarted(cls: Class<*>): Intent {
    // nextStartedActivity takes the intent off the shadow's queue, so each call sees the next one;
    // with none queued the class-name check fails.
    val intent = shadowOf(this).nextStartedActivity
    assertEquals(cls.name, intent?.component?.className)
    return intent
}
