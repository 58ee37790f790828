/*
 * Drives a newly signed-up user's home screen under Robolectric. It first checks the list's item
 * classes and greeting, then opens and dismisses the membership sheet from its card. It then
 * records a day through the engine and checks that, after a tab round trip, the list holds a
 * recent-activity card that opens the day screen. The order matters: the day is recorded before
 * home is re-entered, and the list is polled because it can fill after the tap.
 */
package com.talmetro.carv.home

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.WhatIsSkiIqCardItem
import com.talmetro.carv.ui.components.list.item.activity.EmptyRecentActivityCardItem
import com.talmetro.carv.ui.components.list.item.activity.RecentActivityCardItem
import com.talmetro.carv.ui.main.home.item.MembershipActivationCardItem
import com.talmetro.carv.ui.main.home.item.ProfileSummaryItem
import com.talmetro.carv.ui.main.home.item.SetupCarvDeviceCardItem
import com.talmetro.carv.ui.main.home.item.TextAndActionItem
import com.talmetro.carv.ui.main.membership.MembershipActivationBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {
    @Test
    fun `home shows the profile, the sample card until a day is recorded, membership and setup cards`() {
        signUp()
        val main = launch(MainActivity::class.java)
        val home = main.findViewById<RecyclerView>(R.id.recyclerview_home_content)
        // Not a member, no sensors paired, no day yet: no focus areas, achievements or banner (the engine has none).
        assertEquals(listOf(ProfileSummaryItem::class.java, TextItem::class.java, EmptyRecentActivityCardItem::class.java,
            MembershipActivationCardItem::class.java, SetupCarvDeviceCardItem::class.java, WhatIsSkiIqCardItem::class.java),
            home.itemTypes())
        assertEquals("Hi Sam", main.findViewById<TextView>(R.id.textview_welcome).text.toString())

        // Row 3 is the MembershipActivationCardItem, counting from 0 in the order asserted above:
        // profile, text, empty activity, membership.
        tap(row(home, 3))
        waitFor("membership activation sheet") {
            main.supportFragmentManager.fragments.any { it is MembershipActivationBottomSheet }
        }
        main.supportFragmentManager.fragments.filterIsInstance<MembershipActivationBottomSheet>().single().dismiss()
        idle()

        // A recorded day becomes the recent activity the next time home starts; it opens the day.
        recordDay()
        tap(main.findViewById(R.id.nav_training))
        tap(main.findViewById(R.id.nav_home))
        // The list is fetched again instead of reusing home, because the tab round trip may have
        // replaced the view.
        val list = main.findViewById<RecyclerView>(R.id.recyclerview_home_content)
        waitFor("recent activity") { list.itemTypes().contains(RecentActivityCardItem::class.java) }
        // Once a day exists, row 1 is a TextAndActionItem instead of the plain TextItem, and row 2
        // is the recent-activity card tapped below.
        assertEquals(TextAndActionItem::class.java, list.itemTypes()[1])
        assertTrue(main.findViewById<TextView>(R.id.textview_date).text.isNotEmpty())
        tap(row(list, 2))
        assertEquals(R.id.nav_dayActivityFragment, main.destination())
    }
}
