package com.talmetro.carv.ski

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class ModesTest : AppTest() {
    @Test
    fun `the mode tabs list the modes and free ski's Start records in that mode without sensors`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_ski))
        tap(main.findViewById(R.id.mode_selector_group))
        // The tap goes through the store, whose epic navigates.
        waitFor("mode selection") { main.destination() == R.id.nav_ski_mode_selection }
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("Free ski", "Training", "Challenge", "Monitor").map { it.lowercase() },
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString().lowercase() })

        tap(main.findViewById(R.id.headerImage))
        assertEquals(R.id.nav_freeskiDetailFragment, main.destination())
        tap(main.findViewById(R.id.start_button))
        waitFor("no-sensors dialog") { ShadowDialog.getLatestDialog() is AlertDialog }
        val noSensors = ShadowDialog.getLatestDialog() as AlertDialog
        noSensors.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        waitFor("recording screen") { main.destination() == R.id.nav_ski }
        waitFor("recording") { main.findViewById<View>(R.id.button_stop).visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.free_ski).lowercase(),
            main.findViewById<TextView>(R.id.current_mode).text.toString().lowercase())
    }
}
