/*
 * Supplies the top rows of the day list as a fixed Groupie group: a title, a metrics summary and,
 * when there is meaningful IQ data, a graph. Each row is built fresh on every getItem call from
 * the Day passed in. The count and the items depend only on constructor values, so the group never
 * notifies observers; DayActivityFragment instead swaps in a new DayHeader with setHeader on each
 * state.
 */
package com.talmetro.carv.ui.main.activity.dayview

import com.talmetro.carv.URLS
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.decoration.inset
import com.talmetro.carv.ui.main.activity.dayview.list.DayMetricsSummaryItem
import com.talmetro.carv.ui.main.activity.dayview.list.DaySkiIqGraphItem
import com.talmetro.carv.ui.main.activity.dayview.list.DayTitleItem
import com.talmetro.carv.utils.dp2px
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.Group
import com.xwray.groupie.GroupDataObserver
import com.xwray.groupie.kotlinandroidextensions.Item

class DayHeader(
    private val day: Day,
    private val formatter: Formatter
) : Group {
    val dp24 = 24.dp2px
    val activity: Activity? = day.activity

    // The Ski:IQ graph is only shown when there are several values and at least one is non-zero
    override fun getItemCount(): Int {
        // For example, IQs [0.0, 85.0] give 3 rows, while [0.0, 0.0] or a single [90.0] give 2.
        if (activity != null && day.iqs.size > 1 && day.iqs.any { it.value != 0.0 }) {
            return 3
        }
        // With no activity the group is empty, so getItem is never called.
        return if (activity != null) 2 else 0
    }

    override fun getItem(position: Int): Item {
        val item = if (activity != null) {
            when (position) {
                0 -> DayTitleItem(activity.date, activity.noOfRuns, activity.place, false) {
                    Dispatcher.dispatch(OpenUrl(URLS.openStreetMap("TODO")))
                }.inset(left = dp24, right = dp24)
                1 -> DayMetricsSummaryItem(
                    "Distance" to formatter.formatWithDefault(activity.distance?.metric),
                    "Descent" to formatter.formatWithDefault(activity.descent?.metric),
                    "Max speed" to formatter.formatWithDefault(activity.maxSpeed?.metric)
                ).inset(left = dp24, right = dp24)
                2 -> DaySkiIqGraphItem(day.iqs.map {
                    it.value
                })
                else -> throw IndexOutOfBoundsException("Requested position $position that doesn't exist")
            }
        } else {
            null
        }
        // Reached only when activity is null, since the when above either returns an item or
        // throws for positions beyond 2.
        return item ?: throw IllegalStateException("Tried to get item when activity is null")
    }

    /**
     * Title, summary and Ski:IQ graph items are matched; every other item gives -1.
     */
    override fun getPosition(item: com.xwray.groupie.Item<*>): Int {
        return when (item) {
            is DayTitleItem -> 0
            is DayMetricsSummaryItem -> 1
            is DaySkiIqGraphItem -> 2
            else -> -1
        }
    }

    /**
     * Left empty because the group's contents never change after construction.
     */
    override fun registerGroupDataObserver(groupDataObserver: GroupDataObserver) {
    }

    override fun unregisterGroupDataObserver(groupDataObserver: GroupDataObserver) {
    }
}
