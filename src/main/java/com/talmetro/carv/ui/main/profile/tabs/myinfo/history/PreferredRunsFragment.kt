/*
 * Shows the preferred-run options as a single-choice list and keeps it in step with the profile
 * store. On each boot room state the store emits after onStart, mapToClickable builds one item per
 * entry of runs. It marks the entry equal to the skier's stored value as selected and wires its
 * click to dispatch SetPreferredRuns, so the store's next update redraws the list with the new
 * choice.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo.history

import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.ui.util.RecyclerViewConfig
import com.talmetro.carv.utils.forDisplay
import com.zenreria.rxredux.android.connect

class PreferredRunsFragment : BootroomFragment(config = RecyclerViewConfig(
    hasDivider = true,
    noScroll = true
)) {

    override fun onStart() {
        super.onStart()
        store.updates
            .map { it.profileState.bootRoom }
            .connect(this) { bootroom ->
                groupAdapter.update(
                    mapToClickable(bootroom.skier?.preferredRuns)
                )
            }
    }

    private fun mapToClickable(
        preferredRuns: SkierInfo.PreferredRuns?
    ): List<ClickableItem> = runs.map {
        SelectableItemRight(
            data = SelectableItemData(
                title = it.key,
                selected = preferredRuns == it.value,
                false
            )
        )
            .clicks { store.dispatch(ProfileEvents.UserInfo.SetPreferredRuns(it.value)) }
    }

    companion object {

        /**
         * Labels the three run grades; the else branch gives null for any other enum value.
         */
        private fun SkierInfo.PreferredRuns.text() = when (this) {
            SkierInfo.PreferredRuns.BEGINNER -> "Beginner \u2013 comfortable on Blue runs (or Green trails)"
            SkierInfo.PreferredRuns.INTERMEDIATE -> "Intermediate \u2013 comfortable on Red runs (or Blue trails)"
            SkierInfo.PreferredRuns.ADVANCED -> "Advanced \u2013 comfortable on Black runs (or Black / Double Black Diamond trails)"
            else -> null
        }

        val runs = SkierInfo.PreferredRuns.values.forDisplay { text() }

    }

}
