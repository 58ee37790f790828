/*
 * Checks login from the landing screen: a wrong password keeps the user on the login form with a
 * validation error, "forgotten password" fires an ACTION_VIEW intent to the reset page, and the
 * right password finishes LoginActivity and starts MainActivity with a user in the engine.
 */
package com.talmetro.carv.login

import android.content.Intent
import android.widget.EditText
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LogInTest : AppTest() {
    private fun LoginActivity.logIn(password: String) {
        findViewById<EditText>(R.id.emailEditText).setText("sam@example.com")
        findViewById<EditText>(R.id.passwordEditText).setText(password)
        tap(findViewById(R.id.loginButton))
    }

    /**
     * Job 4: a registered account logs in to home; a wrong password shows the app's validation error, and
     * "forgotten password" opens the reset page.
     */
    @Test
    fun registeredAccountLogsInWrongPasswordIsRefusedAndForgotPasswordOpensItsPage() {
        signUp("sam@example.com", "powder123")
        // Logging out after sign-up leaves the account stored but no active user, so LoginActivity
        // shows the landing screen instead of routing to home.
        koin<App>().activeUser()!!.logout()
        val activity = launch(LoginActivity::class.java)
        activity.window.decorView.clickText(activity.getString(R.string.login))
        assertEquals(R.id.loginFragment, activity.loginDestination())

        activity.logIn("wrong")
        waitFor("the validation error") { activity.window.decorView.findText(activity.getString(R.string.login_validation_error)) != null }
        assertEquals(R.id.loginFragment, activity.loginDestination())

        tap(activity.findViewById(R.id.forgottenPassword))
        // peekNextStartedActivity only looks at the queue, so the intent stays there for
        // nextStartedActivity to take on the next line.
        waitFor("the reset page") { shadowOf(activity).peekNextStartedActivity() != null }
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, page.action)
        assertTrue(page.dataString!!.endsWith("/password_reset/"))

        activity.logIn("powder123")
        waitFor("the activity to finish") { activity.isFinishing }
        activity.nextStarted(MainActivity::class.java)
        assertTrue(koin<App>().hasUser())
    }
}
