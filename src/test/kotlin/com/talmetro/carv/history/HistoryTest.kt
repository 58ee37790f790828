package com.talmetro.carv.history

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.maps.MapView
import com.talmetro.carv.AppPreferences
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.openDayFromHome
import com.talmetro.carv.home.openSampleDay
import com.talmetro.carv.home.itemTypes
import com.talmetro.carv.home.recordDay
import com.talmetro.carv.home.row
import com.talmetro.carv.home.useDummyDays
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.tip.RelatedDrillsItem
import com.talmetro.carv.ui.components.tip.TipRatingItem
import com.talmetro.carv.ui.info.SkiIqInfoFragment
import com.talmetro.carv.ui.main.activity.dayview.list.DayMetricsSummaryItem
import com.talmetro.carv.ui.main.activity.dayview.list.DayRLDCMItem
import com.talmetro.carv.ui.main.activity.dayview.list.DaySkiIqGraphItem
import com.talmetro.carv.ui.main.activity.dayview.list.DayTitleItem
import com.talmetro.carv.ui.main.activity.runview.list.CustomLineChart
import com.talmetro.carv.ui.main.activity.runview.list.LineChartItem
import com.talmetro.carv.ui.main.activity.runview.list.RunBerpItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMapItem
import com.talmetro.carv.ui.main.activity.runview.types.ChallengeFragment
import com.talmetro.carv.ui.main.activity.runview.types.DrillFragment
import com.talmetro.carv.ui.main.activity.runview.types.LiftFragment
import com.talmetro.carv.ui.main.activity.runview.types.MonitorFragment
import com.talmetro.carv.ui.main.activity.runview.types.RunFragment
import com.talmetro.carv.ui.main.ski.record.pages.recording.RatableTipCardItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

class HistoryTest : AppTest() {
    /** The map (a plain stand-in: the Maps SDK needs Google Play services) draws in [color]. */
    private fun MapView.draws(color: Int): Boolean {
        val picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { draw(Canvas(it)) }
        return (0 until picture.width).any { x -> (0 until picture.height).any { y -> picture.getPixel(x, y) == color } }
    }

    @Test
    fun `the sample day opens a run with its tip to rate, a recorded day its summary and map, a dev dummy day its run, lift, drill, challenge and monitor pages and a run's Ski IQ info`() {
        signUp()
        val main = launch(MainActivity::class.java)
        // Home's sample day (the engine stand-in's sample content): its place, Ski:IQ graph, two runs and a lift.
        val sample = openSampleDay(main)
        assertEquals(listOf(DayTitleItem::class.java, DayMetricsSummaryItem::class.java, DaySkiIqGraphItem::class.java) +
            List(3) { DayRLDCMItem::class.java }, sample.itemTypes())
        assertNotNull(main.window.decorView.findText("Resort A1 (placeholder)"))
        tap(row(sample, "Run 1"))
        // The sample's run shows its skill analysis and its tip, which a non-member rates and opens.
        val run = main.screen().childFragmentManager.fragments.single { it is RunFragment && it.isResumed }
            .requireView().findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(List(4) { RunBerpItem::class.java } + RatableTipCardItem::class.java + RunMapItem::class.java,
            run.itemTypes().take(6))
        val tip = row(run, 4)
        tap(tip.findViewById(R.id.thumbsUp))
        waitFor("thanks for the rating") { main.window.decorView.findText("Thanks for your feedback") != null }
        tap(tip.findViewById(R.id.card))
        assertEquals(R.id.nav_tipFragment, main.destination())
        val tipPage = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("the tip's rating and drill") { tipPage.itemTypes().containsAll(listOf(TipRatingItem::class.java, RelatedDrillsItem::class.java)) }

        recordDay()
        repeat(3) { main.onBackPressedDispatcher.onBackPressed(); idle() }
        openDayFromHome(main)
        val day = main.findViewById<RecyclerView>(R.id.dayOverviewList)
        // A day recorded without fixes has no runs: a title and the day's figures.
        waitFor("day") { day.itemTypes().isNotEmpty() }
        assertEquals(listOf(DayTitleItem::class.java, DayMetricsSummaryItem::class.java), day.itemTypes())
        assertTrue(main.findViewById<MapView>(R.id.map_view).isShown)
        tap(main.findViewById(R.id.button_back))
        assertEquals(R.id.nav_activity, main.destination())

        // Dev mode's dummy day: 10 blocks of run, lift, drill, challenge and monitor.
        useDummyDays(main)
        waitFor("dummy data on") { koin<AppPreferences>().dummyData }
        openDayFromHome(main)
        val dummy = main.findViewById<RecyclerView>(R.id.dayOverviewList)
        waitFor("dummy day") { dummy.itemTypes().count { it == DayRLDCMItem::class.java } == 50 }
        // The map draws the day's runs.
        assertTrue(main.findViewById<MapView>(R.id.map_view).draws(main.getColor(R.color.blue06)))
        tap(row(dummy, "Run 0"))
        assertEquals(R.id.nav_tabbedRunsFragment, main.destination())

        val tabbed = main.screen()
        val pager = main.findViewById<ViewPager2>(R.id.viewPager)
        val pages = listOf(RunFragment::class.java, LiftFragment::class.java, DrillFragment::class.java,
            ChallengeFragment::class.java, MonitorFragment::class.java)
        pages.forEachIndexed { i, page ->
            pager.currentItem = i
            idle()
            val shown: Fragment = tabbed.childFragmentManager.fragments.single { it.isResumed }
            assertEquals(page, shown.javaClass)
            val items = shown.requireView().findViewById<RecyclerView>(R.id.recyclerView).itemTypes()
            assertTrue(items.isNotEmpty())
            // A run recorded without a membership shows its map, piste and figures, but no tip.
            if (page == RunFragment::class.java) assertFalse(items.contains(RatableTipCardItem::class.java))
            // A monitor's chart bound again, as when its row is recycled, keeps one average line.
            if (page == MonitorFragment::class.java) {
                val list = shown.requireView().findViewById<RecyclerView>(R.id.recyclerView)
                val chart = row(list, items.indexOf(LineChartItem::class.java))
                @Suppress("UNCHECKED_CAST")
                (list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>).bindViewHolder(list.getChildViewHolder(chart), items.indexOf(LineChartItem::class.java))
                assertEquals(1, chart.findViewById<CustomLineChart>(R.id.line_chart).axisLeft.limitLines.size)
            }
        }
        // Job 14: a run's info opens the Ski IQ sheet.
        pager.currentItem = 0
        idle()
        tap(main.findViewById(R.id.action_info))
        assertTrue(tabbed.childFragmentManager.fragments.any { it is SkiIqInfoFragment && it.isResumed })
    }

    @Test
    @Config(qualifiers = "w411dp-h2400dp")
    fun `a day opens with its runs on the map, before its list is scrolled`() {
        signUp()
        val main = launch(MainActivity::class.java)
        // On a screen this tall no row of the sample day sits at the list's middle, so none is highlighted (which
        // redraws the map) until the list is scrolled: the map draws the day once it is handed over.
        val sample = openSampleDay(main)
        assertTrue(main.findViewById<MapView>(R.id.map_view).draws(main.getColor(R.color.blue06)))
        // Back from a run, the day's new map is set up too: its toolbar is off.
        tap(row(sample, "Run 1"))
        main.onBackPressedDispatcher.onBackPressed()
        idle()
        var toolbar = true
        main.findViewById<MapView>(R.id.map_view).getMapAsync { toolbar = it.uiSettings.isMapToolbarEnabled }
        idle()
        assertFalse(toolbar)
    }
}
