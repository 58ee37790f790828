/*
 * Shows the profile's ski stats as a scrolling list. Profile state is taken from the store's
 * updates, and each stat in it becomes one row item. The list gets inset dividers once its view
 * exists.
 */
package com.talmetro.carv.ui.main.profile.tabs.skistats

import android.os.Bundle
import android.view.View

import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.main.profile.tabs.skistats.item.SkiStatsItem
import com.talmetro.carv.ui.util.DynamicRecyclerFragment

import io.reactivex.Observable

class SkiStatsFragment : DynamicRecyclerFragment<ProfileState>(Analytics.screenName(Screen.PROFILE_STATS)) {
    // -- DynamicRecyclerFragment Implementation
    override fun state(): Observable<ProfileState> = store.updates.map { it.profileState }

    /**
     * Yields null when the profile or its stats are missing, and one SkiStatsItem per stat
     * otherwise.
     */
    override fun items(state: ProfileState) = state.profile?.stats?.map { SkiStatsItem(it) }

    // -- Fragment Lifecycle
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Added after the base view setup in super.onViewCreated, with 24 passed as the divider
        // inset.
        recyclerView.addInsetDividerDecoration(requireContext(), 24)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
