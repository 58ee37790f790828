package com.talmetro.carv.more

import android.content.Intent
import android.net.Uri
import com.talmetro.carv.R
import com.talmetro.carv.screens.ScreenTest
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class MoreTabTest : ScreenTest() {
    /** The other rows are their jobs' tests: membership, fitting guide, feedback, settings, sign out. */
    @Test
    fun `More's sensor set-up and shop rows open what they name`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_more))
        assertEquals(R.id.nav_more, main.destination())

        main.tap("Set up sensors")
        assertEquals(R.id.nav_instructionsFragment, main.destination())
        main.back()

        main.tap(main.getString(R.string.shop))
        // the store's epic opens the link from its own thread
        waitFor("the shop opened") { shadowOf(main).peekNextStartedActivity() != null }
        val shop = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, shop.action)
        assertEquals(Uri.parse("https://vendor.example"), shop.data)
    }
}
