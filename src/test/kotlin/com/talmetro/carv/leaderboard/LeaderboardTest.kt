package com.talmetro.carv.leaderboard

import android.view.View
import android.widget.TextView
import android.widget.SearchView
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.MainActivity
import com.zenreria.rxredux.core.Dispatcher
import io.apptik.widget.MultiSlider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowDialog

class LeaderboardTest : AppTest() {
    @Test
    fun `favourites, search, the metric and the age and location filters reload the period tabs, and run detail stays members-only`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_leaderboard))
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("This season", "Past month", "Past week", "Past day"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // No skiers are known to the engine stand-in.
        waitFor("empty list") { main.findViewById<View>(R.id.emptyGroup)?.visibility == View.VISIBLE }
        val engine = koin<App>().activeUser()!!.leaderboard()
        fun emptyTitle() = main.findViewById<TextView>(R.id.emptyTitle).text.toString()

        // Favourites only: nobody is a favourite yet. A search query reaches the store.
        tap(main.findViewById(R.id.favoritesStar))
        waitFor("no favourites") { emptyTitle() == main.getString(R.string.leaderboard_empty_favourites_title) }
        tap(main.findViewById(R.id.favoritesStar))
        waitFor("all skiers") { emptyTitle() == main.getString(R.string.leaderboard_empty_title) }
        main.findViewById<androidx.appcompat.widget.SearchView>(R.id.leaderboardSearch).setQuery("Sam", false)
        val store = KoinJavaComponent.getKoin().getScope("userSession").get<AppStore>()
        waitFor("search query") { store.leaderboardState.searchQuery == "Sam" }

        tap(main.findViewById(R.id.leaderboardPicker))
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), main.getString(R.string.leaderboard_metric_timeskied)))
        assertEquals(main.getString(R.string.leaderboard_title_timeskied),
            main.findViewById<TextView>(R.id.leaderboardPicker).text.toString())
        waitFor("reload for time skied") { engine.filter().metric == LeaderboardMetric.TIME_SKIING }

        tap(main.findViewById(R.id.filterGroup))
        val sheet = ShadowDialog.getLatestDialog()
        assertNotNull(sheet.window!!.decorView.findText("Global"))
        sheet.findViewById<MultiSlider>(R.id.slider).getThumb(0).value = 18
        tap(sheet.findViewById(R.id.countryFilter))
        tap(row(sheet.findViewById(R.id.filterRecycler), main.getString(R.string.leaderboard_filter_default_country))
            .findViewById(R.id.button))
        waitFor("country search") { sheet.findViewById<View>(R.id.search) != null }
        sheet.findViewById<SearchView>(R.id.search).setQuery("Fr", false)
        idle()
        tap(sheet.findViewById(R.id.backIcon))
        tap(sheet.findViewById(R.id.resortFilter))
        tap(row(sheet.findViewById(R.id.filterRecycler), main.getString(R.string.leaderboard_filter_default_mountain))
            .findViewById(R.id.button))
        waitFor("resort search") {
            sheet.findViewById<TextView>(R.id.title)?.text?.toString() == main.getString(R.string.leaderboard_search_mountain_title)
        }
        tap(sheet.findViewById(R.id.backIcon))
        tap(sheet.findViewById(R.id.countryFilter))
        tap(sheet.findViewById(R.id.filterButton))
        waitFor("reload with the age filter") { engine.filter().age?.lower == 18 }
        assertEquals("1", main.findViewById<TextView>(R.id.filterNumber).text.toString())

        // What tapping a skier's entry sends (the stand-in has none): non-members get the membership dialog.
        Dispatcher.dispatch(LeaderboardEvents.ViewLeaderboardEntryRunDetails(0,
            engine.withPeriod(LeaderboardPeriod.THIS_SEASON), League.User(name = "Alex", rank = 1)))
        waitFor("membership dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.membership_required_dialog_title)) != null
        }
        assertEquals(R.id.nav_leaderboard, main.destination())
    }
}
