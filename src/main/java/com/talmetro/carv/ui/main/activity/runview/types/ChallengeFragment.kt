/*
 * Builds the list rows for a challenge section of the day being viewed. The challenge is looked up
 * once from store by the section index, then turned into best-score and attempt-count metric rows,
 * a spacer, a title and a bar chart of all attempt values. When no challenge is found, items
 * returns an empty list and logs an error.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.SpacerItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.main.activity.runview.list.ChallengeBarChartItem
import com.talmetro.carv.ui.main.activity.runview.list.ColoredRunMetricItem
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.Item
import timber.log.Timber

class ChallengeFragment : RldcmFragment(Analytics.screenName(Screen.DAY_DETAIL_CHALLENGE)) {

    /**
     * Looked up lazily on first access and then kept for this fragment instance. It is null when
     * no day is being viewed, when the index is outside sections, or when that section has no
     * challenge.
     */
    private val challenge by lazy {
        store.activityState.viewingDay?.sections?.getOrNull(index)?.challenge
    }

    override fun items(): List<Item<*>> {
        val items = mutableListOf<Item<*>>()
        var done = false

        challenge?.let { challenge ->
            done = true

            // Formatted once and reused. Its displayStr fills the best-score row, and its symbol
            // becomes the chart unit. With no score metric, the row gets a null value and the unit
            // is empty.
            val best = challenge.score?.metric?.let { formatter.format(it) }
            items.add(ColoredRunMetricItem("Best score", best?.displayStr, R.drawable.ic_new_pb, R.color.purple05).withDivider(24.dp2px, 24.dp2px))
            items.add(ColoredRunMetricItem("Total Attempts", challenge.attempts.toString(), textColor = R.color.purple05).withDivider(24.dp2px, 24.dp2px))

            items.add(SpacerItem())

            items.add(TextItem.titleWhiteBg("All Attempts"))

            // The chart's Y range runs from the smallest to the largest attempt value. For
            // example, graph [3, 7] gives 3 to 7. With no attempts, the range falls back to 0 to
            // 1.
            items.add(
                ChallengeBarChartItem(
                    values = challenge.graph,
                    formatter = formatter(challenge.score?.metric),
                    minY = challenge.graph.minOrNull()?.toFloat() ?: 0f,
                    maxY = challenge.graph.maxOrNull()?.toFloat() ?: 1f,
                    unit = best?.symbol ?: "",
                    bg = R.color.white
                )
            )
        }

        // done is set only inside the let block, so this logs only when challenge is null.
        if (!done) {
            Timber.e("Trying to show ChallengeFragment for null challenge")
        }

        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Stores the section index in the arguments under "indexKey"; the other section fragments
         * use the same key.
         */
        fun create(index: Int): ChallengeFragment {
            val bundle = Bundle()
            bundle.putInt("indexKey", index)
            return ChallengeFragment().apply { arguments = bundle }
        }
    }
}
