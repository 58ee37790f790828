/*
 * Covers both ways a session ends: "Sign out" from More, and account deletion from Settings after
 * two confirmation dialogs. Both paths share assertBackOnLanding, which waits for MainActivity to
 * finish and checks that the engine has no user and the Koin "userSession" scope is closed. It
 * then launches the LoginActivity intent that MainActivity started and expects the landing
 * fragment. The deletion test also checks that the old credentials can no longer log in.
 */
package com.talmetro.carv.login

import android.app.Dialog
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.proto.net.UserLoginReq
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.LoginActivity
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.utils.Result
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.shadows.ShadowDialog

class LogOutTest : AppTest() {
    private fun MainActivity.openMore() {
        tap(findViewById(R.id.nav_more))
        // idle() lets the tab switch's navigation run before the destination is read.
        idle()
        assertEquals(R.id.nav_more, destination())
    }

    /** The session is gone and the landing screen is where the app goes next. */
    private fun MainActivity.assertBackOnLanding() {
        waitFor("the activity to finish") { isFinishing }
        assertFalse(koin<App>().hasUser())
        assertNull(GlobalContext.get().getScopeOrNull("userSession"))
        // The intent is taken from MainActivity's queue and launched, so the landing check runs on
        // the activity the app actually started.
        val login = launch(LoginActivity::class.java, nextStarted(LoginActivity::class.java))
        assertEquals(R.id.nav_landingFragment, login.loginDestination())
    }

    /** Job 5: More's "Sign out" ends the session and returns to the landing screen. */
    @Test
    fun signOutFromMoreReturnsToLanding() {
        signUp()
        val main = launch(MainActivity::class.java)
        main.openMore()
        main.window.decorView.clickText(main.getString(R.string.sign_out))
        main.assertBackOnLanding()
    }

    /** Job 5: Settings' "Delete account", confirmed twice, deletes the account and returns to the landing screen. */
    @Test
    fun deleteAccountAfterTwoConfirmationsReturnsToLanding() {
        signUp("sam@example.com", "powder123")
        val main = launch(MainActivity::class.java)
        main.openMore()
        main.window.decorView.clickText(main.getString(R.string.settings))
        assertEquals(R.id.settingsFragment, main.destination())
        main.window.decorView.clickText(main.getString(R.string.delete_account))
        // The two dialogs come in order; each one must be showing with its message before button1,
        // the positive button, confirms it and brings up the next.
        for (message in listOf(R.string.dialog_delete_cav_account_1_message, R.string.dialog_delete_cav_account_2_message)) {
            val dialog: Dialog = ShadowDialog.getLatestDialog()
            assertTrue(dialog.isShowing)
            assertNotNull(dialog.window!!.decorView.findText(main.getString(message)))
            tap(dialog.findViewById(android.R.id.button1))
        }
        main.assertBackOnLanding()
        // Logging in again fails once the account is deleted, unlike the plain sign-out path.
        assertTrue(koin<App>().login(UserLoginReq("sam@example.com", "powder123")) is Result.Failure)
    }
}
