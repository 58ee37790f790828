/*
 * Builds the list rows for a lift section of the day being viewed: an Information block with the
 * lift name, a Map block with the lift's line and bounds, and a General stats block with one row
 * per metric. The lift is looked up once from store by section index. When it is missing, no rows
 * are built and an error is logged.
 */
package com.talmetro.carv.ui.main.activity.runview.types

import android.os.Bundle
import com.talmetro.carv.R
import com.talmetro.carv.URLS
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.activity.types.ActivityEvents
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.map.toBounds
import com.talmetro.carv.ui.components.map.toLineOption
import com.talmetro.carv.ui.main.activity.runview.list.NameMetricItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMapItem
import com.talmetro.carv.ui.main.activity.runview.list.RunMetricItem
import com.talmetro.carv.utils.dp2px
import com.xwray.groupie.Item
import timber.log.Timber

class LiftFragment : RldcmFragment(Analytics.screenName(Screen.DAY_DETAIL_LIFT)) {

    /**
     * Lazy, so the store is read only on first use. It is null for a missing day, an out-of-range
     * index or a section without a lift.
     */
    private val lift by lazy {
        store.activityState.viewingDay?.sections?.getOrNull(index)?.lift
    }

    override fun items(): List<Item<*>> {
        val items = mutableListOf<Item<*>>()
        var done = false

        lift?.let { lift ->
            done = true

            items.add(TextItem.smallTitle("Information").withDivider())
            // A tap first dispatches FixLift and then OpenUrl for the OpenStreetMap address, both
            // built from the same lift id. isNameGenerated is passed through to the row along with
            // the name.
            items.add(
                NameMetricItem(lift.name, lift.isNameGenerated, onClick = {
                    store.dispatch(ActivityEvents.FixLift(lift.id))
                    store.dispatch(OpenUrl(URLS.openStreetMap(lift.id)))
                }).withDivider(24.dp2px, 24.dp2px)
            )

            items.add(TextItem.smallTitle("Map").withDivider())
            // The line color is resolved with requireContext, so items must run while the fragment
            // is attached, or it throws. The line and the bounds both come from this lift.
            items.add(
                RunMapItem(
                    lift.toLineOption(requireContext().getColor(R.color.grey10)),
                    lift.toBounds(),
                )
            )

            items.add(TextItem.smallTitle("General stats").withDivider())
            // map is used only to add rows, so its result is discarded. Each metric gives one
            // divided row, in list order, with its value formatted by formatWithDefault.
            lift.metrics.map {
                items.add(
                    RunMetricItem(
                        it.name, formatter.formatWithDefault(it.metric)
                    ).withDivider(24.dp2px, 24.dp2px)
                )
            }
        }

        if (!done) {
            Timber.e("Trying to show LiftFragment for null lift")
        }

        return items
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Puts the section index into the arguments under "indexKey" before returning the new
         * fragment.
         */
        fun create(index: Int): LiftFragment {
            val bundle = Bundle()
            bundle.putInt("indexKey", index)
            return LiftFragment().apply { arguments = bundle }
        }
    }
}
