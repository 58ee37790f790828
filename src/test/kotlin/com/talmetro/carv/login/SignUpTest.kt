/*
 * Walks the sign-up flow in LoginActivity: landing, the notice to agree to, then the form with its
 * email and first-name validation. After a valid sign-up it continues to the welcome screen, then
 * either the questions, loading and MainActivity, or a direct skip to MainActivity. fillIn fills
 * every field and submits each time, so each attempt is a full form post. The checks on hasUser()
 * show that invalid forms create no account and that a valid one creates it as soon as welcome
 * appears.
 */
package com.talmetro.carv.login

import android.widget.EditText
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SignUpTest : AppTest() {
    private fun LoginActivity.field(id: Int) = findViewById<EditText>(id)

    /**
     * Only the email and the first name vary between calls; the last name and password are fixed,
     * and the create button is tapped on every call.
     */
    private fun LoginActivity.fillIn(email: String, first: String = "Sam") {
        field(R.id.firstNameEditText).setText(first)
        field(R.id.lastNameEditText).setText("Skier")
        field(R.id.emailEditText).setText(email)
        field(R.id.passwordEditText).setText("powder123")
        tap(findViewById(R.id.createAccountButton))
    }

    /** Job 3: landing → notice → form (errors) → welcome → a question answered and saved → loading → home. */
    @Test
    fun signUpAnswersQuestionsAndOpensHome() {
        val activity = launch(LoginActivity::class.java)
        activity.window.decorView.clickText("Sign up")
        assertEquals(R.id.warningNoticeFragment, activity.loginDestination())
        tap(activity.findViewById(R.id.agreeButton))
        assertEquals(R.id.signupFragment, activity.loginDestination())

        activity.fillIn("not-an-email")
        waitFor("the email error") { activity.field(R.id.emailEditText).error != null }
        assertEquals("Please enter a valid email address", activity.field(R.id.emailEditText).error.toString())
        assertEquals(R.id.signupFragment, activity.loginDestination())
        // The error is cleared, so the next waitFor can only pass on an error raised by the new
        // submission, not on the one left from this one.
        activity.field(R.id.emailEditText).error = null
        // An address with nothing before the @ must also be refused.
        activity.fillIn("@neve.it")
        waitFor("the email error") { activity.field(R.id.emailEditText).error != null }
        assertFalse(koin<App>().hasUser())

        // A valid email with an empty first name isolates the first-name check.
        activity.fillIn("sam@example.com", first = "")
        waitFor("the first name error") { activity.field(R.id.firstNameEditText).error != null }
        assertEquals("Please enter your first name", activity.field(R.id.firstNameEditText).error.toString())
        assertEquals(R.id.signupFragment, activity.loginDestination())
        assertFalse(koin<App>().hasUser())

        activity.fillIn("sam@example.com")
        waitFor("welcome") { activity.loginDestination() == R.id.nav_welcomeFragment }
        assertTrue(koin<App>().hasUser())

        tap(activity.findViewById(R.id.personalizeButton))
        assertEquals(R.id.nav_questionsFragment, activity.loginDestination())
        activity.findViewById<android.view.View>(R.id.questionRecycler)
            .clickText("I\u2019m confidently parallel skiing on multiple slope types")
        // The tapped answer is saved to the boot room as SkillLevel.PARALLEL, and the test polls
        // until the save lands.
        waitFor("the answer saved") { koin<App>().activeUser()!!.bootRoom().skier?.skillLevel == SkierInfo.SkillLevel.PARALLEL }

        // Four forward taps pass the remaining questions and reach the loading screen.
        repeat(4) {
            tap(activity.findViewById(R.id.forwardButton))
        }
        assertEquals(R.id.nav_loadingFragment, activity.loginDestination())
        waitFor("the activity to finish") { activity.isFinishing }
        activity.nextStarted(MainActivity::class.java)
    }

    /** Job 3: the welcome screen's skip leaves the questions unanswered and opens home. */
    @Test
    fun skippingTheQuestionsOpensHome() {
        val activity = launch(LoginActivity::class.java)
        activity.window.decorView.clickText("Sign up")
        tap(activity.findViewById(R.id.agreeButton))
        activity.fillIn("sam@example.com")
        waitFor("welcome") { activity.loginDestination() == R.id.nav_welcomeFragment }

        tap(activity.findViewById(R.id.skipButton))
        // The welcome screen's skip finishes the activity at once, so no waitFor is needed here.
        assertTrue(activity.isFinishing)
        activity.nextStarted(MainActivity::class.java)
    }
}
