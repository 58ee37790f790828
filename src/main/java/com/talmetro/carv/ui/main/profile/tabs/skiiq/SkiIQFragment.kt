/*
 * Shows the profile's Ski:IQ tab as a list of chart cards built from the current profile state.
 * state() narrows the store's update stream to the profile slice. items() turns each emitted
 * ProfileState into one IqGraphCard for the overall score, followed by four GraphCards for
 * balance, edging, rotary and pressure, all read from the same iq object.
 */
package com.talmetro.carv.ui.main.profile.tabs.skiiq

import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.main.profile.tabs.skiiq.item.GraphCard
import com.talmetro.carv.ui.main.profile.tabs.skiiq.item.IqGraphCard
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.xwray.groupie.kotlinandroidextensions.Item
import io.reactivex.Observable

class SkiIQFragment : DynamicRecyclerFragment<ProfileState>(
    name = Analytics.screenName(Screen.PROFILE_SKIIQ)
) {

    override fun state(): Observable<ProfileState> =
        store.updates
            .map { it.profileState }

    /**
     * Returns null rather than an empty list when either the profile or its iq data is absent. The
     * four metric cards pass no graphRange, so they keep GraphCard's default 0 to 100 y range.
     */
    override fun items(state: ProfileState): List<Item>? = state.profile?.iq?.let { iq ->
        listOf(
            IqGraphCard(
                context = requireContext(),
                title = "Ski:IQ™",
                values = iq.graph,
            ),
            GraphCard(
                context = requireContext(),
                title = "Balance",
                values = iq.balance,
                iconRes = R.drawable.ic_berptypebalance
            ),
            GraphCard(
                context = requireContext(),
                title = "Edging",
                values = iq.edging,
                iconRes = R.drawable.ic_berptypeedging
            ),
            GraphCard(
                context = requireContext(),
                title = "Rotary",
                values = iq.rotary,
                iconRes = R.drawable.ic_berptyperotary
            ),
            GraphCard(
                context = requireContext(),
                title = "Pressure",
                values = iq.pressure,
                iconRes = R.drawable.ic_berptypepressure
            ),
        )
    }
}
