/*
 * Checks the leaderboard screen end to end against the engine. A second account is registered and
 * records a short descent, then a signed-up user records the same descent and opens the
 * Leaderboard tab. Each UI action is confirmed in one of two places: the engine's current filter
 * (metric, age, country, piste) or the Redux AppStore's state and action stream. The test then
 * dispatches a run-detail event directly, to see that a non-member gets the membership dialog
 * instead of a new screen. Most checks poll with waitFor, because reloads and lists finish on
 * other threads.
 */
package com.talmetro.carv.leaderboard

import android.app.Dialog
import android.view.View
import android.widget.TextView
import android.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.geo.Coordinate
import com.talmetro.carv.proto.geo.Point
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.proto.net.LeaderboardPeriod
import com.talmetro.carv.proto.net.UserCreateReq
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
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.koin.java.KoinJavaComponent
import org.robolectric.shadows.ShadowDialog
import java.util.UUID

class LeaderboardTest : AppTest() {
    @Test
    fun `favourites, search, the metric and the age and location filters reload the period tabs, and run detail stays members-only`() {
        // Alex (born 1990) skied 100 m down from the top of a run (45.91 N, 6.905 E).
        koin<App>().register(UserCreateReq(UUID.randomUUID().toString(), "alex@example.com", "Alex", "Racer", "powder123"))
        koin<App>().activeUser()!!.run {
            // A year of birth is stored so that the later age filter, with its lower bound set to
            // 18, keeps this skier in the results.
            saveBootRoom(BootRoom(skier = SkierInfo(yearOfBirth = 1990)))
            record().run {
                // GPS times are in seconds, and the second fix comes 60 s later and 100 m lower
                // (2000 to 1900) than the first.
                val now = System.currentTimeMillis() / 1000.0
                start().run { newGpsWith(now, 45.91, 6.905, 2000.0, -1f, 0f, 5f, 5f); newGpsWith(now + 60, 45.905, 6.9, 1900.0, -1f, 0f, 5f, 5f) }
                stop()
            }
        }
        // signUp makes a new account the active user, so the earlier skier's day stays stored
        // under the first account only.
        signUp()
        // Sam, who is logged in, skied the same run.
        koin<App>().activeUser()!!.record().run {
            val now = System.currentTimeMillis() / 1000.0
            start().run { newGpsWith(now, 45.91, 6.905, 2000.0, -1f, 0f, 5f, 5f); newGpsWith(now + 60, 45.905, 6.9, 1900.0, -1f, 0f, 5f, 5f) }
            stop()
        }
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_leaderboard))
        val tabs = main.findViewById<TabLayout>(R.id.tabs)
        assertEquals(listOf("This season", "Past month", "Past week", "Past day"),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // By Ski:IQ, which needs sensor data, nobody ranks.
        waitFor("empty list") { main.findViewById<View>(R.id.emptyGroup)?.visibility == View.VISIBLE }
        // The engine's leaderboard handle is kept, so every later reload can be checked through
        // its filter().
        val engine = koin<App>().activeUser()!!.leaderboard()
        fun emptyTitle() = main.findViewById<TextView>(R.id.emptyTitle).text.toString()

        // Favourites only: nobody is a favourite yet. A search query reaches the store.
        tap(main.findViewById(R.id.favoritesStar))
        waitFor("no favourites") { emptyTitle() == main.getString(R.string.leaderboard_empty_favourites_title) }
        tap(main.findViewById(R.id.favoritesStar))
        waitFor("all skiers") { emptyTitle() == main.getString(R.string.leaderboard_empty_title) }
        main.findViewById<androidx.appcompat.widget.SearchView>(R.id.leaderboardSearch).setQuery("Alex", false)
        // The AppStore lives in Koin's "userSession" scope, so it can be fetched only while a user
        // is logged in.
        val store = KoinJavaComponent.getKoin().getScope("userSession").get<AppStore>()
        waitFor("search query") { store.leaderboardState.searchQuery == "Alex" }
        fun alex() = main.window.decorView.findText("Alex Racer")

        tap(main.findViewById(R.id.leaderboardPicker))
        // The metric picker opens as a dialog, and its list row for time skied is found by its
        // label text.
        tap(row(ShadowDialog.getLatestDialog().findViewById(R.id.recycler_view), main.getString(R.string.leaderboard_metric_timeskied)))
        assertEquals(main.getString(R.string.leaderboard_title_timeskied),
            main.findViewById<TextView>(R.id.leaderboardPicker).text.toString())
        waitFor("reload for time skied") { engine.filter().metric == LeaderboardMetric.TIME_SKIING }
        waitFor("Alex by time skied") { alex() != null }
        // A search for Sam rebinds Alex's row to Sam, who has no star: a tap on his avatar stars nobody.
        val toggles = store.actions.ofType(LeaderboardEvents.ToggleUserInFavourites::class.java).test()
        main.findViewById<androidx.appcompat.widget.SearchView>(R.id.leaderboardSearch).setQuery("Sam", false)
        tap(row(main.findViewById(R.id.leaderboardEntryRecycler), "Sam Skier").findViewById(R.id.circularImageView))
        toggles.assertNoValues()
        // The query goes back to the first skier, so the later alex() checks can find that row
        // again.
        main.findViewById<androidx.appcompat.widget.SearchView>(R.id.leaderboardSearch).setQuery("Alex", false)

        // The filter sheet (the app then asks for permissions the host denies).
        fun filterSheet(): Dialog {
            tap(main.findViewById(R.id.filterGroup))
            // Earlier sheets can stay in ShadowDialog's shown list, so the last BottomSheetDialog
            // that is still showing is the one just opened.
            return ShadowDialog.getShownDialogs().last { it is BottomSheetDialog && it.isShowing }
        }
        var sheet = filterSheet()
        assertNotNull(sheet.window!!.decorView.findText("Global"))
        // Moving thumb 0 sets the age filter's lower bound, which is checked later as age?.lower
        // == 18.
        sheet.findViewById<MultiSlider>(R.id.slider).getThumb(0).value = 18
        // The location filters list the engine's countries, resorts and runs; a search narrows the list.
        fun filters() = sheet.findViewById<RecyclerView>(R.id.filterRecycler)
        // Opens a location filter, taps the row's button under its default label, and waits until
        // the search screen shows the expected title.
        fun search(filter: Int, default: Int, title: Int) {
            tap(sheet.findViewById(filter))
            tap(row(filters(), main.getString(default)).findViewById(R.id.button))
            waitFor("search") { sheet.findViewById<TextView>(R.id.title)?.text?.toString() == main.getString(title) }
        }
        fun results() = sheet.findViewById<RecyclerView>(R.id.leaderboardSearchRecycler)
        fun shown(name: String) = results().findText(name) != null
        fun choose(name: String) = tap(row(results(), name))
        val countries = World.getCountriesByResortsCount(99).all
        search(R.id.countryFilter, R.string.leaderboard_filter_default_country, R.string.leaderboard_search_country_title)
        // Each country is waited for separately, since the results list can fill after the search
        // screen opens.
        countries.forEach { waitFor(it.name) { shown(it.name) } }
        val chosen = countries.last()
        sheet.findViewById<SearchView>(R.id.search).setQuery(chosen.name, false)
        // The narrowing holds only when no country other than the chosen one is still shown.
        waitFor("a narrowed list") { countries.none { it != chosen && shown(it.name) } }
        choose(chosen.name)
        // row() waits for the text and throws if it never appears, so this call asserts that the
        // filter list now shows the choice.
        row(filters(), chosen.name)

        val resorts = World.getResortsByPistesCount(99).all
        search(R.id.resortFilter, R.string.leaderboard_filter_default_mountain, R.string.leaderboard_search_mountain_title)
        resorts.forEach { waitFor(it.name) { shown(it.name) } }
        // Alex's resort and run: the nearest to where he started, away from the country chosen.
        val resort = World.getNearestResort(Point(Coordinate(6.905, 45.91)))!!
        // The resort must lie outside the chosen country, otherwise the country filter would not
        // leave the board empty below.
        assertNotEquals(chosen.code, resort.countryCode)
        choose(resort.name)
        row(filters(), resort.name)
        // The first piste at Index(0, 0) must be the run nearest the recorded start, so choosing
        // it puts the recorded days on its board.
        val piste = LeaderboardManager.pistes(resort).itemFor(Index(0, 0))
        assertEquals(piste.id, World.getNearestPiste(Point(Coordinate(6.905, 45.91)))!!.id)
        search(R.id.resortFilter, R.string.leaderboard_filter_default_run, R.string.leaderboard_search_run_title)
        waitFor(piste.name) { shown(piste.name) }
        choose(piste.name)
        row(filters(), piste.name)

        // The country filter is tapped last before Apply, so the applied filter carries the age
        // bound and the country, and the badge counts 2.
        tap(sheet.findViewById(R.id.countryFilter))
        tap(sheet.findViewById(R.id.filterButton))
        waitFor("reload with the age and country filters") { engine.filter().run { age?.lower == 18 && country?.code == chosen.code } }
        assertEquals("2", main.findViewById<TextView>(R.id.filterNumber).text.toString())
        // Alex's day counts only where it was skied: not in that country, but on his run.
        waitFor("nobody skied there") { main.findViewById<View>(R.id.emptyGroup)?.visibility == View.VISIBLE }
        sheet = filterSheet()
        // Selecting the resort filter and applying again swaps the country for the chosen piste,
        // and the recorded day then ranks on that board.
        tap(sheet.findViewById(R.id.resortFilter))
        tap(sheet.findViewById(R.id.filterButton))
        waitFor("Alex on his run's board") { engine.filter().piste?.id == piste.id && alex() != null }

        // What tapping a skier's entry sends (entries open only on the Ski:IQ board, which needs sensor data): non-members
        // get the membership dialog.
        Dispatcher.dispatch(LeaderboardEvents.ViewLeaderboardEntryRunDetails(0,
            engine.withPeriod(LeaderboardPeriod.THIS_SEASON), League.User(name = "Alex", rank = 1)))
        waitFor("membership dialog") {
            // toList() copies the shown dialogs before they are searched, and only a showing
            // dialog with the membership title counts.
            ShadowDialog.getShownDialogs().toList().any { it.isShowing && it.window!!.decorView.findText(main.getString(R.string.membership_required_dialog_title)) != null }
        }
        // For a non-member the event opens no run-detail screen, so navigation stays on the
        // leaderboard.
        assertEquals(R.id.nav_leaderboard, main.destination())
    }
}
