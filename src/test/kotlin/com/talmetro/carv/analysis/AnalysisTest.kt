package com.talmetro.carv.analysis

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.destination
import com.talmetro.carv.home.itemTypes
import com.talmetro.carv.home.openDayFromHome
import com.talmetro.carv.home.recordDay
import com.talmetro.carv.home.row
import com.talmetro.carv.home.screen
import com.talmetro.carv.home.screens
import com.talmetro.carv.home.shows
import com.talmetro.carv.home.tap
import com.talmetro.carv.home.until
import com.talmetro.carv.home.useDummyDays
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.list.item.AssetCardItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.dialog.session.EndOfSessionDialog
import com.talmetro.carv.ui.info.SkiIqInfoFragment
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AnalysisTest : AppTest() {
    @Test
    fun `home's end-of-session sheet opens a metric's detail, and a run's info opens the Ski IQ sheet`() {
        signUp()
        recordDay()
        val main = launch(MainActivity::class.java)
        // What the recording epic sends after a session with improved focus areas (the stand-in's sessions have no runs).
        Dispatcher.dispatch(ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess(
            listOf(MetricImprovement(MetricType.EDGE_ANGLE, "Edge Angle", 0.23))))
        until("end-of-session sheet") { main.screens().any { it is EndOfSessionDialog } }
        val improvements = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.recyclerview_focus_area)
        assertEquals("+23%", row(improvements, 0).findViewById<TextView>(R.id.textview_improvement).text.toString())
        tap(row(improvements, 0))
        assertEquals(R.id.nav_metricDetailFragment, main.destination())
        // A non-member sees the metric's video card and overview, without scores, target or progress.
        val detail = main.findViewById<RecyclerView>(R.id.recyclerView)
        until("metric detail") { detail.itemTypes().isNotEmpty() }
        assertEquals(listOf(AssetCardItem::class.java, TextItem::class.java, TextItem::class.java), detail.itemTypes())
        tap(row(detail, 0))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.window!!.decorView.shows(main.getString(R.string.membership_required_dialog_title)))
        dialog.dismiss()

        useDummyDays(main)
        openDayFromHome(main)
        val day = main.findViewById<RecyclerView>(R.id.dayOverviewList)
        until("dummy day") { day.adapter!!.itemCount > 3 }
        tap(row(day, "Run 0"))
        tap(main.findViewById(R.id.action_info))
        assertTrue(main.screen().childFragmentManager.fragments.any { it is SkiIqInfoFragment && it.isResumed })
    }
}
