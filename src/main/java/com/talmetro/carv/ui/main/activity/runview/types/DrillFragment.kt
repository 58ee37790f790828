/*
 * Builds the list rows for a drill section of the day being viewed. It shows rows for levels
 * passed and total attempts, a spacer, and one star row for each drill entry. The drill is looked
 * up once from store by section index. When it is missing, the list stays empty and an error is
 * logged.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.main.activity.runview.list.ColoredRunMetricItem
import com.talmetro.carv.ui.main.activity.runview.list.DrillStarsItem
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.kotlinandroidextensions.Item
import timber.log.Timber

class DrillFragment : RldcmFragment(Analytics.screenName(Screen.DAY_DETAIL_TRAINING)) {

    /**
     * Looked up lazily and then cached. It is null when there is no viewed day, the index is out
     * of range, or the section holds no drill.
     */
    private val drill by lazy {
        store.activityState.viewingDay?.sections?.getOrNull(index)?.drill
    }

    override fun items(): List<Item> {
        val items = mutableListOf<Item>()
        var done = false

        drill?.let { drill ->
            done = true
            items.add(ColoredRunMetricItem("Levels passed", drill.passed.toString(), textColor = R.color.yellow07).withDivider(24.dp2px, 24.dp2px))
            items.add(ColoredRunMetricItem("Total Attempts", drill.attempts.toString(), textColor = R.color.yellow07).withDivider(24.dp2px, 24.dp2px))

            items.add(SpacerItem())

            // An empty entry list still produces one unscored "Level 1" row, so the list below the
            // spacer is never empty.
            if (drill.all.isEmpty()) {
                // TODO: What is it someone do not have detail?
                items.add(DrillStarsItem("Level 1", null))
            } else {
                // One row for each entry, in the order of all; an entry without a score passes
                // null stars.
                items.addAll(drill.all.map { DrillStarsItem(it.summary, it.score?.stars) })
            }
        }

        // Reached with done false only when drill is null.
        if (!done) {
            Timber.e("Trying to show DrillFragment for null drill")
        }

        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun create(index: Int): DrillFragment {
            val bundle = Bundle()
            bundle.putInt("indexKey", index)
            return DrillFragment().apply { arguments = bundle }
        }
    }
}
