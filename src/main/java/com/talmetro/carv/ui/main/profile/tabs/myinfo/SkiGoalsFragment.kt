/*
 * Shows a checklist of skiing goals and toggles them through the store. The companion maps each
 * SkiingGoal to display text, and buildList turns those goals into checkbox rows marked from the
 * skier's saved goals. On start the fragment subscribes to the boot room state and rebuilds the
 * rows asynchronously on each emission. A click therefore only dispatches an action, and the
 * checkmark changes once the new state arrives.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo

import android.os.Bundle
import android.view.View
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo.SkiingGoal
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.SelectableItemLeft
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.ui.util.checkboxFrom
import com.talmetro.carv.utils.forDisplay
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Store

class SkiGoalsFragment : BootroomFragment() {

    companion object {
        /**
         * Display text per goal; any value not listed here yields null.
         */
        fun SkiingGoal.text(): String? = when (this) {
            SkiingGoal.SPEED_CONTROL -> "More speed and better control"
            SkiingGoal.PUSH_LIMITS -> "To push my limits with bigger edge angles"
            SkiingGoal.CHALLENGE_TERRAIN -> "To challenge myself against a wide range of terrain (e.g. steeps, off piste)"
            SkiingGoal.CONFIDENCE -> "To be confident anywhere on piste / on groomed runs"
            SkiingGoal.KEEP_UP_WITH_FRIENDS -> "To keep up with my friends"
            else -> null
        }

        val goals: Map<String, SkiingGoal> = SkiingGoal.values.forDisplay { text() }

        /**
         * Builds one row per entry in goals, in the map's iteration order. A row is checked only
         * when the skier exists and its goal list contains that goal. A click dispatches
         * SetSkiGoal with the opposite of the checked state captured when the row was built.
         */
        fun buildList(store: Store<*>, bootroom: BootRoom): List<ClickableItem> {
            return goals.map { (goalText, goal) ->
                val userSkiingGoals = bootroom.skier?.skiingGoals
                val isChecked = userSkiingGoals?.contains(goal) == true
                SelectableItemLeft(SelectableItemData(goalText, isChecked, false), View::checkboxFrom)
                    .clicks {
                        store.dispatch(ProfileEvents.UserInfo.SetSkiGoal(goal, !isChecked))
                    }
                    .withDivider()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Adds the inset divider decoration once the view exists, passing an inset of 56.
        recyclerView.addInsetDividerDecoration(
            recyclerView.context,
            56
        )
    }

    override fun onStart() {
        super.onStart()
        store.updates.map {
            it.profileState.bootRoom
        }.connect(this) {
            groupAdapter.updateAsync(buildList(store, it), false, null)
        }
    }
}
