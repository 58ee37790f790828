/*
 * Builds the leaderboard settings list from the profile part of the store. state() maps each store
 * update to profileState, and items() rebuilds every row from that state each time. The anonymity
 * switch and the text under it both read visibleOnLeaderBoard. Flipping the switch only dispatches
 * LeaderboardOptIn, so the screen changes once the store emits a new profile state, not at the
 * moment of the tap. When prefs.testerMode is on, an extra row dispatches a favourites toggle for
 * each id in carvPeeps and then one snackbar.
 */
package com.talmetro.carv.ui.main.more.settings

import android.os.Bundle
import android.view.View

import com.talmetro.carv.R
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.proto.ui.League
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.redux.ui.ShowSnackbar
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.BorderedHorizontalListItem
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.SwitchItem
import com.talmetro.carv.ui.components.list.item.TextItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.util.DynamicRecyclerFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.ui.util.greyBg
import com.xwray.groupie.kotlinandroidextensions.Item

import io.reactivex.Observable

class LeaderboardSettingFragment : DynamicRecyclerFragment<ProfileState>(
        Analytics.screenName(Screen.LEADERBOARD_SETTINGS),
        RecyclerViewConfig(true, true)
) {

    // Team user ids toggled as favourites by the tester-only option
    val carvPeeps = listOf(
            "00000000-0000-4000-8000-000000000001",
            "00000000-0000-4000-8000-000000000002",
            "00000000-0000-4000-8000-000000000003",
            "00000000-0000-4000-8000-000000000004",
            "00000000-0000-4000-8000-000000000005",
            "00000000-0000-4000-8000-000000000006",
            "00000000-0000-4000-8000-000000000007",
            "00000000-0000-4000-8000-000000000008",
            "00000000-0000-4000-8000-000000000009",
            "00000000-0000-4000-8000-000000000010",
            "00000000-0000-4000-8000-000000000011",
            "00000000-0000-4000-8000-000000000012",
            "00000000-0000-4000-8000-000000000013",
            "00000000-0000-4000-8000-000000000014",
            "00000000-0000-4000-8000-000000000015",
            "00000000-0000-4000-8000-000000000016",
            "00000000-0000-4000-8000-000000000017",
            "00000000-0000-4000-8000-000000000018",
            "00000000-0000-4000-8000-000000000019",
            "00000000-0000-4000-8000-000000000020",
            "00000000-0000-4000-8000-000000000021",
            "00000000-0000-4000-8000-000000000022",
            "00000000-0000-4000-8000-000000000023",
            "00000000-0000-4000-8000-000000000024",
            "00000000-0000-4000-8000-000000000025",
            "00000000-0000-4000-8000-000000000026")

    override fun state(): Observable<ProfileState> = store.updates.map { it.profileState }

    /**
     * Row order is fixed: switch, then its explanation, then the tester row. Users without
     * testerMode therefore get exactly two rows.
     */
    override fun items(state: ProfileState): List<Item> {
        val items = arrayListOf<Item>(anonToggle(state), anonText(state))
        if(prefs.testerMode){
            items.add(followCarvTeam())
        }
        return items
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.greyBg()
    }

    private fun anonText(state: ProfileState): TextItem {
        // The text tracks the same flag as the switch, so the two always agree for a given state.
        val stringId = if (state.visibleOnLeaderBoard) R.string.leaderboard_anonymity_visible else R.string.leaderboard_anonymity_invisible
        return TextItem.bodyText(requireContext().getString(stringId))
    }

    private fun anonToggle(state: ProfileState): SwitchItem {
        // selected is the inverse of visibleOnLeaderBoard because the switch means "anonymous". A
        // visible user (true) sees it off, and a hidden user (false) sees it on. The onSwitch
        // argument is passed to LeaderboardOptIn unchanged.
        val switch = SwitchItem(
                data =  SelectableItemData(
                        title = "Be Anonymous",
                        selected = !state.visibleOnLeaderBoard
                ),
                onSwitch = { store.dispatch(ProfileEvents.LeaderboardOptIn(it)) }
        )

        // The switch is returned wrapped by withDivider, so the divider belongs to this row rather
        // than to the text row after it.
        return switch.withDivider()
    }

    /**
     * clicks attaches the handler and returns the item, so the row is built and wired in one
     * expression.
     */
    private fun followCarvTeam(): ClickableItem = BorderedHorizontalListItem(
            ListItemData(
                    title = "Toggle Carv Team as Favourites"
            )
    ).clicks {
        toggleCarvTeam()
    }

    private fun toggleCarvTeam(){
        // The location filter is read once before the loop, so all 26 dispatches use the same
        // filter even if the store changes while they run.
        val filter = store.leaderboardState.appliedFilter.selectedLocationFilter
        // Each id becomes its own ToggleUserInFavourites event, so 26 ids produce 26 dispatches in
        // list order.
        carvPeeps.forEach {
            // Only uuid is set, because the favourites toggle here needs nothing but the id.
            val user = League.User(uuid = it)
            store.dispatch(LeaderboardEvents.ToggleUserInFavourites(user, filter))
        }

        // The snackbar is dispatched once, only after every toggle event has been sent.
        store.dispatch(ShowSnackbar(message = "Carv team toggled"))
    }

}
