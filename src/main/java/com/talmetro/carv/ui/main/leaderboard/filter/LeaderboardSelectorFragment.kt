/*
 * Shows a bottom sheet that lists leaderboard metrics as selectable rows and lets the user pick
 * one. onViewCreated wires the close button and builds a Groupie adapter over the recycler. It
 * then filters the metric list against ignoredLeaderboards and marks the metric currently held in
 * the store's leaderboard state. Tapping a row dispatches a metric filter change and dismisses the
 * sheet, so the store, not this fragment, keeps the choice.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.net.LeaderboardMetric
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.addDecoration
import com.talmetro.carv.ui.components.list.addOptInDecoration
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder

class LeaderboardSelectorFragment :
    BaseBottomSheetDialogFragment(Analytics.screenName(Screen.LEADERBOARD_PICKER)) {
    /**
     * Computed once when the fragment is constructed. Outside tester mode three metrics are hidden
     * and in tester mode none are, so a change to the preference only shows in a new instance.
     */
    private val ignoredLeaderboards: List<LeaderboardMetric> = if (!prefs.testerMode) listOf(
        LeaderboardMetric.MAX_G_FORCE,
        LeaderboardMetric.VERTICAL_SKIED,
        LeaderboardMetric.MAX_SPEED
    ) else emptyList()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.bottomsheet_with_recycler, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.title).text =
            getString(R.string.leaderboard_selector_title)
        val closeButton: ImageView = view.findViewById(R.id.closeButton)
        closeButton.setOnSingleClickListener { this.dismiss() }
        val adapter = GroupAdapter<GroupieViewHolder>()
        val recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.adapter = adapter
        val context = recyclerView.context
        recyclerView.addDecoration(context, R.drawable.line_divider)
        recyclerView.addOptInDecoration(context)

        // Order follows LeaderboardMetric.values. For example, with tester mode off, MAX_G_FORCE,
        // VERTICAL_SKIED and MAX_SPEED are dropped and every other value keeps its place.
        val metrics = LeaderboardMetric.values.filter { it !in ignoredLeaderboards }
        adapter.update(metrics.map {
            val text = displayTextFromLeaderboardMetric(it, requireContext())
            // Compares each metric with the store's current one so the active filter shows as
            // checked; if that metric is among the ignored ones, no row is checked.
            val selected = store.leaderboardState.selectedMetric == it

            SelectableItemRight(
                SelectableItemData(text, selected, true)
            ).clicks {
                // The selection goes through the dispatcher before the dismiss, so the new filter
                // reaches the store even though the sheet closes.
                Dispatcher.dispatch(LeaderboardEvents.Filter.ChangeMetricFilter(it))
                dismiss()
            }
        })
    }

    private fun displayTextFromLeaderboardMetric(
        leaderboardMetric: LeaderboardMetric,
        context: Context,
    ): String {
        // The when must stay exhaustive; UNRECOGNIZED gets a literal, non-localized label instead
        // of a string resource.
        return when (leaderboardMetric) {
            LeaderboardMetric.SKI_IQ -> context.getString((R.string.leaderboard_metric_skiiq))
            LeaderboardMetric.NUMBER_OF_TURNS -> context.getString(R.string.leaderboard_metric_numberofturns)
            LeaderboardMetric.TIME_SKIING -> context.getString(R.string.leaderboard_metric_timeskied)
            LeaderboardMetric.DISTANCE_SKIED -> context.getString(R.string.leaderboard_metric_distanceskied)
            LeaderboardMetric.VERTICAL_SKIED -> context.getString(R.string.leaderboard_metric_verticalskied)
            LeaderboardMetric.MAX_SPEED -> context.getString((R.string.leaderboard_metric_maxspeed))
            LeaderboardMetric.MAX_G_FORCE -> context.getString(R.string.leaderboard_metric_maxgforce)
            is LeaderboardMetric.UNRECOGNIZED -> "Error"
        }
    }

    /**
     * Only delegates to the superclass.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
