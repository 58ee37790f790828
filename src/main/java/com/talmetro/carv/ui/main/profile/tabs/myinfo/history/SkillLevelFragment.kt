/*
 * Shows the skill-level options as a single-choice list, with each item wrapped by withDivider.
 * onStart rebuilds the list from every boot room update by calling buildList. buildList marks the
 * level equal to the skier's stored skill level and makes each click dispatch SetSkillLevel.
 * buildList sits in the companion and takes the store as an argument, so it needs no fragment
 * instance.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo.history

import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.decoration.withDivider
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.SelectableItemRight
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.utils.forDisplay
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.core.Store

class SkillLevelFragment : BootroomFragment() {

    override fun onStart() {
        super.onStart()
        store.updates
            .map { it.profileState.bootRoom }
            .connect(this) { bootroom ->
                groupAdapter.update(
                    buildList(store, bootroom)
                )
            }
    }

    companion object {
        /**
         * Labels each level with a first-person sentence; the else branch yields null for any
         * other enum value.
         */
        private fun SkierInfo.SkillLevel.text() = when (this) {
            SkierInfo.SkillLevel.SNOWPLOUGH -> "I\u2019m mostly snowplough skiing"
            SkierInfo.SkillLevel.MOSTLY_PARALLEL -> "I\u2019m parallel skiing with occasional snowplough on tougher slopes"
            SkierInfo.SkillLevel.PARALLEL -> "I\u2019m confidently parallel skiing on multiple slope types"
            SkierInfo.SkillLevel.CARVING_BEGINNER -> "I\u2019m developing my carving turns and feeling that edge engagement"
            SkierInfo.SkillLevel.CARVING_CONFIDENTLY -> "I\u2019m confidently carving with early edge engagement at the start of the turn"
            SkierInfo.SkillLevel.MASTER -> "I\u2019m a technical master / I teach others to ski"
            else -> null
        }

        /**
         * Pairs each display text with its level; buildList uses the key as the title and the
         * value for matching and dispatch.
         */
        val skillLevels = SkierInfo.SkillLevel.values.forDisplay { text() }

        fun buildList(
            store: Store<*>,
            bootroom: BootRoom
        ): List<ClickableItem> = skillLevels.map {
            SelectableItemRight(
                data = SelectableItemData(
                    title = it.key,
                    selected = bootroom.skier?.skillLevel == it.value,
                    false
                )
            )
                .clicks { store.dispatch(ProfileEvents.UserInfo.SetSkillLevel(it.value)) }
                .withDivider()
        }
    }

}
