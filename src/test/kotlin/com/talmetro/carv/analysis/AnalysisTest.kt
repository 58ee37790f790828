/*
 * Drives MainActivity through the metric screens. The first test dispatches the improvement result
 * that follows a session and checks that the end-of-session sheet shows it. It then follows the
 * sheet to a metric's detail, walks the sample day's run into its edging analysis, a metric's
 * target chart and the target explainer, and checks that the analysis's info sheet survives
 * re-creation. The second test dispatches the same result while the Training tab is open. Each
 * test signs up before launching, and waitFor polls wherever the UI updates after a dispatch or a
 * tap.
 */
package com.talmetro.carv.analysis

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import com.talmetro.carv.AppTest
import com.talmetro.carv.R
import com.talmetro.carv.home.itemTypes
import com.talmetro.carv.home.openSampleDay
import com.talmetro.carv.home.row
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.talmetro.carv.redux.profile.types.ProfileResults
import com.talmetro.carv.ui.MainActivity
import com.talmetro.carv.ui.components.list.item.AssetCardItem
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.scorebar.PersonalizedMetricScoreBar
import com.talmetro.carv.ui.components.tip.RelatedDrillsItem
import com.talmetro.carv.ui.dialog.session.EndOfSessionDialog
import com.talmetro.carv.ui.info.BerpInfoLevelFragment
import com.talmetro.carv.ui.main.activity.berp.list.BerpEdgingTurnAnalysisItem
import com.talmetro.carv.ui.main.activity.metric_detail.list.TargetBarChartItem
import com.talmetro.carv.ui.main.activity.runview.list.PersonalizedTargetZoneLegendItem
import com.talmetro.carv.ui.main.activity.runview.types.RunFragment
import com.xwray.groupie.GroupAdapter
import com.zenreria.rxredux.core.Dispatcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class AnalysisTest : AppTest() {
    @Test
    fun `home's end-of-session sheet opens a metric's detail, and the sample run's skill analysis a metric's target and its explainer`() {
        signUp()
        val main = launch(MainActivity::class.java)
        // What the recording epic sends after a session with improved focus areas (the stand-in has no metrics without sensor data).
        Dispatcher.dispatch(ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess(
            listOf(MetricImprovement(MetricType.EDGE_ANGLE, "Edge Angle", 0.23))))
        // The dispatch reaches the screen asynchronously, so the sheet is polled for rather than
        // asserted at once.
        waitFor("end-of-session sheet") { main.screens().any { it is EndOfSessionDialog } }
        assertTrue(main.supportFragmentManager.fragments.none { it is EndOfSessionDialog }) // shown once, by Home
        val sheet = main.screens().first { it is EndOfSessionDialog } as EndOfSessionDialog
        val improvements = sheet.requireDialog().findViewById<RecyclerView>(R.id.recyclerview_focus_area)
        // The 0.23 in the dispatched improvement is shown as a signed whole percent, so 0.23
        // becomes "+23%".
        assertEquals("+23%", row(improvements, 0).findViewById<TextView>(R.id.textview_improvement).text.toString())
        tap(row(improvements, 0))
        assertEquals(R.id.nav_metricDetailFragment, main.destination())
        // A non-member sees the metric's video card, overview and recommended drills, without scores, target or progress.
        val detail = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills only after the detail's data loads, so the test waits for the first bound
        // rows before it checks their order.
        waitFor("metric detail") { detail.itemTypes().isNotEmpty() }
        assertEquals(listOf(AssetCardItem::class.java, TextItem::class.java, TextItem::class.java, TextItem::class.java,
            RelatedDrillsItem::class.java), detail.itemTypes())
        // The video card's play button shows even for a non-member, but tapping the card opens the
        // membership-required dialog instead.
        assertTrue(row(detail, 0).findViewById<ImageView>(R.id.play_button_view).isVisible)
        tap(row(detail, 0))
        // getLatestDialog returns the most recently created dialog, so this check depends on the
        // tap just above having created it.
        val dialog = ShadowDialog.getLatestDialog()
        assertNotNull(dialog.window!!.decorView.findText(main.getString(R.string.membership_required_dialog_title)))
        dialog.dismiss()
        // Back leaves the metric detail, and idle() flushes the main looper so navigation has
        // finished before the sample day is opened.
        main.onBackPressedDispatcher.onBackPressed()
        idle()

        // The sample day's run: its edging analysis lists the skill's metrics with target zones; a metric's detail shows
        // the sample's score against its target, and how the target is worked out.
        tap(row(openSampleDay(main), "Run 1"))
        // Only the displayed run page is resumed, so filtering on isResumed picks it out, and
        // single() fails if none or several match.
        val run = main.screen().childFragmentManager.fragments.single { it is RunFragment && it.isResumed }
        tap(row(run.requireView().findViewById(R.id.recyclerView), "Edging"))
        assertEquals(R.id.nav_berpAnalysisFragment, main.destination())
        val analysis = main.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor("skill analysis") { analysis.itemTypes().isNotEmpty() }
        // Ten rows are expected: a spacer, the title, the turn analysis, the target-zone legend
        // and then six score bars at rows 4 to 9.
        assertEquals(listOf(SpacerItem::class.java, TextItem::class.java, BerpEdgingTurnAnalysisItem::class.java,
            PersonalizedTargetZoneLegendItem::class.java) + List(6) { PersonalizedMetricScoreBar::class.java }, analysis.itemTypes())
        // The force legend fills its bar, top to bottom.
        val legend = row(analysis, 2).findViewById<View>(R.id.legendBar)
        val bar = Bitmap.createBitmap(legend.width, legend.height, Bitmap.Config.ARGB_8888).also { legend.draw(Canvas(it)) }
        // In ARGB 0 is a fully transparent pixel, so a non-zero pixel at the top centre shows that
        // colour reaches the bar's top edge.
        assertNotEquals(0, bar.getPixel(legend.width / 2, 0))
        // Row 4 is the first of the six metric score bars.
        tap(row(analysis, 4))
        assertEquals(R.id.nav_metricDetailFragment, main.destination())
        val sampleDetail = main.findViewById<RecyclerView>(R.id.recyclerView)
        // The detail can bind earlier rows before the score and target arrive, so the wait is for
        // the chart item itself.
        waitFor("the sample's score and target") { sampleDetail.itemTypes().contains(TargetBarChartItem::class.java) }
        val items = sampleDetail.adapter as GroupAdapter<*>
        // The chart item is read from the GroupAdapter rather than from views, so its axis labels
        // can be checked even when its row is off-screen.
        val chart = (0 until items.itemCount).map { items.getItem(it) }.filterIsInstance<TargetBarChartItem>().single()
        // substringAfterLast(' ') keeps only the last word of each label, so a label of the form
        // "Level Expert" compares as "Expert".
        assertEquals(listOf("Beginner", "Intermediate", "Advanced", "Expert"), chart.yaxis.labels.map { it.label.substringAfterLast(' ') })
        // The related-drills row holds a nested RecyclerView, and its position is looked up by
        // item type rather than by a fixed index.
        val drills = row(sampleDetail, sampleDetail.itemTypes().indexOf(RelatedDrillsItem::class.java)).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, drills.adapter!!.itemCount)
        tap(row(sampleDetail, main.getString(R.string.how_target_is_calculated)))
        assertEquals(R.id.nav_targetExplainerFragment, main.destination())
        val explainer = main.screen().requireView()
        listOf(R.id.textview_title, R.id.textview_ski_iq_description, R.id.textview_recent_runs_description, R.id.textview_ability_description)
            .forEach { assertTrue(explainer.findViewById<TextView>(it).text.isNotEmpty()) }
        listOf(R.id.imageview_ski_iq, R.id.imageview_thumbs_up, R.id.imageview_thumbs_down).forEach { assertNotNull(explainer.findViewById<ImageView>(it).drawable) }
        // The skill analysis's info sheet is shown again when the activity is re-created (rotation, process restore).
        repeat(2) { main.onBackPressedDispatcher.onBackPressed(); idle() }
        tap(main.findViewById(R.id.action_info))
        // recreate() replaces the activity, so `main` then refers to the destroyed instance and
        // the new one is taken from the lifecycle monitor.
        main.recreate()
        idle()
        val recreated = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).single() as MainActivity
        // The info sheet is looked up by the skill's name as its fragment tag.
        assertTrue(recreated.screen().childFragmentManager.findFragmentByTag("Edging") is BerpInfoLevelFragment)
    }

    @Test
    fun `the end-of-session sheet shows away from home`() {
        signUp()
        val main = launch(MainActivity::class.java)
        tap(main.findViewById(R.id.nav_training))
        Dispatcher.dispatch(ProfileResults.ShowImprovementModal.ShowImprovementModalSuccess(
            listOf(MetricImprovement(MetricType.EDGE_ANGLE, "Edge Angle", 0.23))))
        // Unlike Home, where the sheet is absent from the activity's fragment manager, away from
        // Home the sheet is expected there.
        waitFor("end-of-session sheet") { main.supportFragmentManager.fragments.any { it is EndOfSessionDialog } }
    }
}
