package com.talmetro.carv.more

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.fragment.app.DialogFragment
import com.talmetro.carv.R
import com.talmetro.carv.rust.App
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.dialog.ManageMembershipDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoreTabTest : ScreenTest() {
    @Test
    fun `each More row opens what it names, and sign out ends the session`() {
        signUp()
        val main = launch(MainActivity::class.java)
        main.findViewById<View>(R.id.nav_more)!!.performClick()
        idle()
        assertEquals(R.id.nav_more, main.destination())

        main.tap("Set up sensors")
        assertEquals(R.id.nav_instructionsFragment, main.destination())
        main.back()

        main.tap(main.getString(R.string.more_membership_activate))
        val manage = main.screen().parentFragmentManager.findFragmentByTag("Manage Membership Dialog") as DialogFragment
        assertTrue(manage is ManageMembershipDialog && manage.dialog!!.isShowing)
        manage.dismiss()
        idle()

        main.tap(main.getString(R.string.shop))
        val shop = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals(Uri.parse("https://vendor.example"), shop.data)

        main.tap(main.getString(R.string.fitting_instructions))
        assertEquals(R.id.nav_instructionsFragment, main.destination())
        main.back()

        main.tap(main.getString(R.string.suggest_improvement))
        assertTrue(find(dialog.window!!.decorView, main.getString(R.string.brd_report_issue)) != null) // BugReportTest goes on
        dialog.dismiss()
        idle()

        main.tap(main.getString(R.string.settings), nth = -1) // under the "Settings" heading
        assertEquals(R.id.settingsFragment, main.destination())
        main.back()

        // voice shortcuts are for members, and no membership is granted here
        assertFalse(main.shows(main.getString(R.string.voice_shortcuts)))

        main.tap(main.getString(R.string.sign_out))
        // the way back to the landing screen is job 5's (LogOutTest)
        waitFor("the session to end") { !koin<App>().hasUser() }
    }
}
