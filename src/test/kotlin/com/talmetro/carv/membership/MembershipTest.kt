/*
 * Walks a newly signed-up user from the More tab, through the membership dialog, to the
 * activation-code bottom sheet. Both codes are then submitted in turn, and each must be refused
 * with the same inline error. Afterwards the sheet must still be open and the engine's current
 * membership kind must not count as a member. Once the sheet is dismissed, More must still offer
 * activation and must not show the voice shortcuts row.
 */
package com.talmetro.carv.membership

import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.talmetro.carv.R
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.rust.App
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MembershipTest : ScreenTest() {
    @Test
    fun `each activation code is refused at the code field, and members-only features stay locked`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_more))
        main.tap(main.getString(R.string.more_membership_activate))
        // The manage dialog hangs off the current screen fragment's parent manager, while the
        // sheet it opens is looked up on the activity's own manager.
        val manage = main.screen().parentFragmentManager.findFragmentByTag("Manage Membership Dialog") as DialogFragment
        tap(manage.requireView(), main.getString(R.string.enter_activation_code))

        val sheet = main.supportFragmentManager.findFragmentByTag("MembershipActivationBottomSheet") as DialogFragment
        // The sheet's views live in its dialog window, not the activity's, so every lookup starts
        // from the dialog's decor view.
        val view = sheet.dialog!!.window!!.decorView
        val error = view.findViewById<TextView>(R.id.textview_code_input_error)
        for (code in listOf("ABC123", "XYZ789")) {
            view.findViewById<EditText>(R.id.edittext_code_input).setText(code)
            assertFalse(error.isVisible) // an edit clears the last refusal
            tap(view, main.getString(R.string.button_activate_membership))
            waitFor("the refusal of $code") { error.isVisible }
            assertEquals("This membership code can't be redeemed", error.text.toString())
        }
        assertTrue(sheet.dialog!!.isShowing)
        assertFalse(koin<App>().activeUser()!!.getCurrentMembership().kind.isMember())

        sheet.dismiss()
        idle()
        // still offered activation, and no members' voice shortcuts
        assertTrue(main.shows(main.getString(R.string.more_membership_activate)))
        assertFalse(main.shows(main.getString(R.string.voice_shortcuts)))
    }
}
