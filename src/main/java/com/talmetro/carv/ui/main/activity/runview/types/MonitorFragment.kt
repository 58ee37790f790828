/*
 * Builds the detail list for one monitor section of the day being viewed; the section is picked by
 * the index stored in the fragment's arguments. The monitor is looked up once, then turned into
 * rows: the average and turn-count metrics, a spacer and title, a line chart of the per-turn graph
 * values, and a score list that appears only in tester mode. A missing monitor yields an empty
 * list and an error log. create(index) must be used so the base class can read the index.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import com.talmetro.carv.R
import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.TitleAndContentItem
import com.talmetro.carv.ui.main.activity.runview.list.ColoredRunMetricItem
import com.talmetro.carv.ui.main.activity.runview.list.LineChartItem
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.Item
import timber.log.Timber

class MonitorFragment : RldcmFragment(Analytics.screenName(Screen.DAY_DETAIL_MONITOR)) {
    /**
     * Lazy, so it is resolved on first use and later store changes are not picked up. getOrNull
     * turns an out-of-range index into null instead of throwing, e.g. index 5 with three sections.
     */
    private val monitor by lazy { store.activityState.viewingDay?.sections?.getOrNull(index)?.monitor }

    override fun items(): List<Item<*>> {
        val items = mutableListOf<Item<*>>()
        val monitor = monitor
        // The boolean does not smart-cast, hence the !! on first use below; after it, the local
        // val is treated as non-null.
        val bindNoNull = monitor != null

        if (bindNoNull) {
            // Metrics
            items.add(
                ColoredRunMetricItem(
                    name = "Avg ${monitor!!.name}",
                    value = formatter.formatStr(monitor.average, monitor.quantity),
                    iconRes = R.drawable.ic_new_pb,
                    textColor = R.color.green06,
                ).withDivider(24.dp2px, 24.dp2px)
            )

            items.add(
                ColoredRunMetricItem(
                    name = "Total turns",
                    value = monitor.turns.toString(),
                    textColor = R.color.green06,
                ).withDivider(24.dp2px, 24.dp2px)
            )

            items.add(SpacerItem())

            items.add(TextItem.titleWhiteBg("All turns"))

            val graphPoints = monitor.graph
            // An empty graph falls back to a 0 to 1 range so the chart still has a span; for
            // values 3, 7, 5 the range is 3 to 7.
            val min = graphPoints.minOrNull()?.toFloat() ?: 0f
            val max = graphPoints.maxOrNull()?.toFloat() ?: 1f
            items.add(
                LineChartItem(
                    graphPoints,
                    formatter(monitor.quantity),
                    min,
                    max,
                    bg = R.color.white
                )
            )

            if (prefs.testerMode) {
                items.add(
                    TitleAndContentItem(
                        title = "Tester information (score list)",
                        content = graphPoints.joinToString(", ") {
                            // Each score is formatted with the same quantity as the average above.
                            formatter.formatStr(it,
                                monitor.quantity
                            )
                        }
                    )
                )
            }
        }

        // Only logs; the empty list is still returned.
        if (!bindNoNull) {
            Timber.e("Trying to show MonitorFragment for null monitor")
        }
        return items
    }

    companion object {
        fun create(index: Int) = MonitorFragment().apply {
            arguments = Bundle().apply {
                putInt(indexKey, index)
            }
        }
    }
}
