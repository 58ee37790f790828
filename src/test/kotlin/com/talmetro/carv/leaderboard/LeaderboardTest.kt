package com.talmetro.carv.leaderboard

import android.view.View
import android.widget.TextView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.ui.Index
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.AppStore
import com.talmetro.carv.rust.App
import com.talmetro.carv.rust.LeaderboardManager
import com.talmetro.carv.rust.World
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
        // The location filters list the engine's countries, resorts and runs; a search narrows the list.
        fun filters() = sheet.findViewById<RecyclerView>(R.id.filterRecycler)
        fun search(filter: Int, default: Int, title: Int) {
            tap(sheet.findViewById(filter))
            tap(row(filters(), main.getString(default)).findViewById(R.id.button))
            waitFor("search") { sheet.findViewById<TextView>(R.id.title)?.text?.toString() == main.getString(title) }
        }
        // The search list gets no height in the sheet (its layout's 0dp height under a wrap_content container), so it
        // lays out no row on screen: its rows are taken as its adapter binds them.
        fun rows(): List<View> = sheet.findViewById<RecyclerView>(R.id.leaderboardSearchRecycler).let { list ->
            @Suppress("UNCHECKED_CAST") val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            (0 until adapter.itemCount).map { adapter.createViewHolder(list, adapter.getItemViewType(it)).also { row -> adapter.bindViewHolder(row, it) }.itemView }
        }
        fun shown(name: String) = rows().any { it.findText(name) != null }
        fun choose(name: String) = tap(rows().first { it !is TextView && it.findText(name) != null })
        val countries = World.getCountriesByResortsCount(99).all
        search(R.id.countryFilter, R.string.leaderboard_filter_default_country, R.string.leaderboard_search_country_title)
        countries.forEach { waitFor(it.name) { shown(it.name) } }
        val chosen = countries.last()
        sheet.findViewById<SearchView>(R.id.search).setQuery(chosen.name, false)
        waitFor("a narrowed list") { countries.none { it != chosen && shown(it.name) } }
        choose(chosen.name)
        row(filters(), chosen.name)

        val resorts = World.getResortsByPistesCount(99).all
        search(R.id.resortFilter, R.string.leaderboard_filter_default_mountain, R.string.leaderboard_search_mountain_title)
        resorts.forEach { waitFor(it.name) { shown(it.name) } }
        val resort = resorts.first { it.countryCode == chosen.code }
        choose(resort.name)
        row(filters(), resort.name)
        val piste = LeaderboardManager.pistes(resort).itemFor(Index(0, 0))
        assertEquals(resort.id, piste.resortId)
        search(R.id.resortFilter, R.string.leaderboard_filter_default_run, R.string.leaderboard_search_run_title)
        waitFor(piste.name) { shown(piste.name) }
        choose(piste.name)
        row(filters(), piste.name)

        tap(sheet.findViewById(R.id.countryFilter))
        tap(sheet.findViewById(R.id.filterButton))
        waitFor("reload with the age and country filters") { engine.filter().run { age?.lower == 18 && country?.code == chosen.code } }
        assertEquals("2", main.findViewById<TextView>(R.id.filterNumber).text.toString())

        // What tapping a skier's entry sends (the stand-in has none): non-members get the membership dialog.
        Dispatcher.dispatch(LeaderboardEvents.ViewLeaderboardEntryRunDetails(0,
            engine.withPeriod(LeaderboardPeriod.THIS_SEASON), League.User(name = "Alex", rank = 1)))
        waitFor("membership dialog") {
            ShadowDialog.getLatestDialog()?.window?.decorView?.findText(main.getString(R.string.membership_required_dialog_title)) != null
        }
        assertEquals(R.id.nav_leaderboard, main.destination())
    }
}
