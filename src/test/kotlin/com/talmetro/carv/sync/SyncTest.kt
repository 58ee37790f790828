/*
 * Checks that, under the default Wi-Fi only setting, a recorded day stays unsynced while on mobile
 * data. It then syncs once mobile data is allowed under More, Settings and Data syncing. The sync
 * bar inside the nav host first shows a syncing state with the Wi-Fi message and a one-activity
 * count. After the change it shows a synced state, which hides again. By then the user-session
 * AppStore has exactly one activity loaded.
 */
package com.talmetro.carv.sync

import android.view.View
import android.widget.TextView
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.recordDay
import com.talmetro.carv.home.row
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.java.KoinJavaComponent

class SyncTest : AppTest() {
    @Test
    fun `a recorded day waits for Wi-Fi, syncs once mobile data is allowed, and the bar shows synced then hides`() {
        signUp()
        recordDay()
        val main = launch(MainActivity::class.java)
        // Looks ids up inside the nav host fragment's view, where the sync bar is.
        fun bar(id: Int) = main.findViewById<View>(R.id.nav_host_fragment_main).findViewById<View>(id)
        // Wi-Fi only is the default and the device is on mobile data.
        waitFor("waiting for Wi-Fi") { bar(R.id.sync_bar_syncing).visibility == View.VISIBLE }
        assertEquals(main.getString(R.string.wifi_required), bar(R.id.progressText).let { (it as TextView).text.toString() })
        // The plural form for one pending activity, matching the single recordDay.
        assertEquals(main.resources.getQuantityString(R.plurals.sync_activity, 1, 1),
            (bar(R.id.sync_bar_syncing_text) as TextView).text.toString())

        tap(main.findViewById(R.id.nav_more))
        tap(row(main.findViewById(R.id.moreList), main.getString(R.string.settings)))
        tap(row(main.findViewById(R.id.recyclerView), "Data syncing"))
        // Choosing this option clears wifiOnly, which is checked once the synced bar shows.
        tap(row(main.findViewById(R.id.recyclerView), "Mobile & wifi"))
        // Straight back to Home: the synced bar shows for two seconds after the next sync.
        tap(main.findViewById(R.id.nav_home))

        waitFor("synced") { bar(R.id.sync_bar_synced).visibility == View.VISIBLE }
        assertFalse(koin<AppPreferences>().wifiOnly)
        assertEquals(View.GONE, bar(R.id.sync_bar_syncing).visibility)
        // The finished sync loads the days.
        val store = KoinJavaComponent.getKoin().getScope("userSession").get<AppStore>()
        waitFor("days loaded") { store.activityState.activities.size == 1 }
        waitFor("bar hidden") { bar(R.id.sync_bar_synced).visibility == View.GONE }
    }
}
