/*
 * Shows the ski qualifications as a checkbox list where several can be ticked at once.
 * onViewCreated adds an inset divider to the recycler view, and onStart rebuilds the items through
 * updateAsync on every boot room update. An item is ticked when the skier's qualification list
 * contains its value. A click dispatches SetQualifications with the opposite state.
 */
package com.talmetro.carv.ui.main.profile.tabs.myinfo.history

import android.os.Bundle
import android.view.View
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.addInsetDividerDecoration
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.SelectableItemLeft
import com.talmetro.carv.ui.components.list.item.data.SelectableItemData
import com.talmetro.carv.ui.main.profile.tabs.BootroomFragment
import com.talmetro.carv.ui.util.checkboxFrom
import com.talmetro.carv.utils.forDisplay
import com.zenreria.rxredux.android.connect

class SkiQualificationsFragment : BootroomFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.addInsetDividerDecoration(
            requireContext(),
            QUALIFICATIONS_INSET_PX_WIDTH
        )
    }

    override fun onStart() {
        super.onStart()
        store.updates
            .map { it.profileState.bootRoom }
            .connect(this) { bootroom ->
                groupAdapter.updateAsync(
                    mapToClickable(bootroom),
                    false,
                    null
                )
            }
    }

    private fun mapToClickable(
        bootRoom: BootRoom
    ): List<ClickableItem> = qualifications.map {
        // A missing skier or a missing qualification list counts as not held, so every box starts
        // unticked.
        val isSelected = bootRoom.skier?.skierQualifications?.contains(it.value) ?: false
        SelectableItemLeft(
            data = SelectableItemData(
                title = it.key,
                selected = isSelected
            ),
            getDrawable = { button, checked -> button.checkboxFrom(checked) }
        )
            // A click toggles the qualification
            .clicks { store.dispatch(ProfileEvents.UserInfo.SetQualifications(it.value, !isSelected)) }
    }

    companion object {

        val qualifications = SkierInfo.SkiQualification.values.forDisplay()

        private const val QUALIFICATIONS_INSET_PX_WIDTH = 56
    }

}
