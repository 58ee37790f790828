/*
 * Shows the user's days of activity as a list of cards, fed by the store's update stream, and
 * opens a day's detail screen when a card is tapped. A tap does not navigate directly: it
 * dispatches TappedActivity, and the fragment navigates only when it receives that action back
 * from the store. The list view is set up in onViewCreated, and the subscriptions are made in
 * onStart.
 */
package com.talmetro.carv.ui.main.activity.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.talmetro.carv.R
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.Activity
import com.talmetro.carv.proto.ui.DateComponents
import com.talmetro.carv.redux.activity.types.ActivityEvents.LoadDays
import com.talmetro.carv.redux.activity.types.ActivityEvents.TappedActivity
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.mapNullable
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import kotlinx.android.synthetic.main.fragment_activity.*
import timber.log.Timber

class ActivityFragment : BaseFragment(Analytics.screenName(Screen.ACTIVITY)) {

    private val groupieAdapter = GroupAdapter<GroupieViewHolder>()

    /**
     * Reads the count from store.activityState on every call, which lets the stream in onStart
     * detect a change.
     */
    override fun analyticsProperties(): Map<String, AnalyticsProperty> = mapOf(
        "days" to AnalyticsEvents.intProperty(store.activityState.activities.size)
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        return inflater.inflate(
            R.layout.fragment_activity,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        whiteStatusBar()
        setHasOptionsMenu(true)

        activityList.apply {
            setHasFixedSize(true)
            adapter = groupieAdapter
            addItemDecoration(OptInItemInset())
        }
    }

    override fun onDestroyView() {
        // RecyclerView registers an observer on its adapter; clearing the adapter drops that link,
        // so the adapter, which outlives each view, does not keep the destroyed view alive.
        activityList.adapter = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // The source is chosen once per onStart. In sample mode the list is just the sample
        // activity wrapped in a one-element list; otherwise LoadDays requests the days and the
        // full activities list is rendered.
        if (store.activityState.viewingSampleActivity) {
            store.updates.mapNullable {
                it.activitiesState.sampleActivity?.activity
            }.map {
                listOf(it)
            }.connect(this, this::renderView)
        } else {
            store.dispatch(LoadDays)
            store.updates.map {
                it.activitiesState.activities
            }.connect(this, this::renderView)
        }

        // Update analytics properties
        store.updates.map {
            // Recomputes the property map on every store update, and distinctUntilChanged passes
            // it on only when it differs, for example when the day count goes from 3 to 4.
            analyticsProperties()
        }.distinctUntilChanged().connect(
            AndroidLifecycleScopeProvider.from(this)
        ) {
            updateAnalyticsProperties()
        }

        store.actions(this) { action ->
            when (action) {
                is TappedActivity -> navToDayDetailsScreen(action.dateComponents)
            }
        }
    }

    private fun renderView(days: List<Activity>) {
        val cells = days.map { day ->
            DayCardItem(requireContext(), day).clicks { activity ->
                val dateComponents = activity.day
                // A card with no day cannot be navigated to, so the tap is logged and dropped
                // rather than dispatched.
                if (dateComponents == null) {
                    Timber.w("Activity has no day, can't navigate to day detail")
                    return@clicks
                }
                store.dispatch(TappedActivity(dateComponents))
            }
        }

        Timber.d("Updating Async adapter (Activity list). cells: ${cells.size}")
        // The list diff completes asynchronously, but the empty-state views below are set right
        // away, not in this callback.
        groupieAdapter.updateAsync(cells) {
            Timber.d("Updated Async adapter (Activity list)")
        }
        // Both empty-state views are shown only when there are no cells.
        emptyActivityTitle.isVisible = cells.isEmpty()
        emptyActivityContent.isGone = !cells.isEmpty()
    }

    private fun navToDayDetailsScreen(dateComponents: DateComponents) {
        val navController = findNavController()
        navController.navigateSafely(
            R.id.nav_activity, ActivityFragmentDirections.actionActivityScreenToDayActivity(
                dateComponents = dateComponents.toProtoParcel()
            )
        )
    }
}
