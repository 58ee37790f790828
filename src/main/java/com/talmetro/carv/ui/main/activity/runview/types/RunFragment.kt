/*
 * Builds the detail list for one run section of the viewed day. Score breakdown and tip card rows
 * appear only if the day was recorded with membership or is the sample activity. Next come a route
 * map, or a warning when no route line can be built, then an optional piste row and one row per
 * metric. Run and membership are each read lazily once; a missing run gives an empty list and an
 * error log.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.URLS
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.profile.types.isMember
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.components.berp.berpSection
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.WarningItem
import com.talmetro.carv.ui.components.map.toBounds
import com.talmetro.carv.ui.components.map.toLineOption
import com.talmetro.carv.ui.main.activity.runview.TabbedRunsFragmentDirections
import com.talmetro.carv.ui.main.activity.runview.list.NameMetricItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMapItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMetricItem
import com.talmetro.carv.ui.main.ski.record.pages.recording.RatableTipCardItem
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.utils.navigateSafely
import com.xwray.groupie.Item
import timber.log.Timber

class RunFragment : RldcmFragment(Analytics.screenName(Screen.DAY_DETAIL_RUN)) {
    private val run by lazy { store.activityState.viewingDay?.sections?.getOrNull(index)?.run }
    /**
     * Null when there is no viewed day or no membership, which the check below treats as not a
     * member.
     */
    private val runRecordedWithMembership by lazy { store.activityState.viewingDay?.membership?.isMember() }

    override fun items(): List<Item<*>> {
        val items = mutableListOf<Item<*>>()
        val run = run
        val bindNoNull = run != null
        if (bindNoNull) {
            // Compared with true because the membership value is a nullable Boolean.
            if (runRecordedWithMembership == true || store.activityState.viewingSampleActivity) {
                // Berp
                if (run!!.berp != null) {
                    // Only added when the run carries a score breakdown; the dev-mode flag is
                    // passed through.
                    items.addAll(
                        berpSection(
                            store,
                            run.berp!!,
                            childFragmentManager,
                            prefs.devMode
                        )
                    )
                }

                // Tips
                if (run.tip != null) {
                    // The label pairs the run's formatted score with the tip; the session id and
                    // the tip's run index go along for rating.
                    items.add(
                        RatableTipCardItem(
                            "Ski:IQ™" to run.iq.formatWithDefault(formatter),
                            run.tip!!,
                            sessionId = run.sessionId,
                            runIndex = run.tip!!.runIndexInSession
                        ) {
                            // Tapping the card opens the tip screen, passing the tip as a parcel
                            // along with the session and run index.
                            findNavController().navigateSafely(
                                R.id.nav_tabbedRunsFragment,
                                TabbedRunsFragmentDirections.actionTabbedRunsFragmentToTipFragment(
                                    run.tip!!.toProtoParcel(), run.sessionId,
                                    run.tip!!.runIndexInSession
                                )
                            )
                        }
                    )
                }
            }

            // Coordinates
            val bounds = run!!.toLineOption(requireContext().getColor(R.color.blue06))?.let {
                // Runs only when toLineOption gave a line; the map is framed by the run's own
                // bounds.
                items.add(
                    RunMapItem(
                        lines = it,
                        bounds = run.toBounds()
                    )
                )
            }
            // bounds holds the Boolean result of items.add, not map bounds, so it is null exactly
            // when no route line could be built, and then the warning replaces the map.
            if (bounds == null) {
                // Tapping the warning dispatches OpenUrl for a help page.
                items.add(
                    WarningItem(
                        title = "No GPS points recorded",
                        subtitle = "Turns were detected by your Glide sensors, but no GPS points were recorded. Please check your location settings"
                    ).clicks { store.dispatch(OpenUrl("https://skiapp.example/lp/debug-gps")) }
                )
            }

            // Add piste name
            if (run.piste != null) {
                // The generated-name flag is passed so the row can tell generated names from real
                // ones.
                items.add(
                    NameMetricItem(
                        run.piste!!.name,
                        run.piste!!.isNameGenerated
                    ) {
                        // Dispatches FixPiste first, then opens a map page built from the same
                        // piste id.
                        store.dispatch(ActivityEvents.FixPiste(run.piste!!.id))
                        store.dispatch(OpenUrl(URLS.openStreetMap(run.piste!!.id)))
                    }.withDivider(Dimensions.dp24, Dimensions.dp24)
                )
            }

            // Metrics
            run.metrics.forEach {
                // One divided row per metric, in list order, using the default when a value cannot
                // be formatted.
                items.add(
                    RunMetricItem(it.name, formatter.formatWithDefault(it.metric))
                        .withDivider(Dimensions.dp24, Dimensions.dp24)
                )
            }
        }

        if (!bindNoNull) {
            // Only logs; the list returned is empty.
            Timber.e("Trying to show RunFragment for null run")
        }

        return items
    }

    companion object {
        /**
         * Stores the section index under indexKey so the base class's lazy index finds it.
         */
        fun create(index: Int) = RunFragment().apply {
            arguments = Bundle().apply {
                putInt(indexKey, index)
            }
        }
    }
}
