/*
 * Shows a bottom sheet with two choices for adding a profile photo. Tapping a choice dispatches
 * the matching profile photo event to the store. The state is a constant Unit, so the list is
 * built from a fixed state.
 */
package com.talmetro.carv.ui.main.profile

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.ui.components.list.item.BaseHorizontalListItem
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.data.ListItemData
import com.talmetro.carv.ui.dialog.BottomSheetWithRecycler
import com.talmetro.carv.utils.justObservable
import io.reactivex.Observable

class ProfilePhotoPickerBottomSheet : BottomSheetWithRecycler<Unit>(
    name = "Profile photo picker"
) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title view is looked up after super.onViewCreated, so the base layout already
        // exists.
        requireView().findViewById<TextView>(R.id.title).text = "Add profile photo"
    }

    /**
     * A single Unit value means the item list never changes after it is first shown.
     */
    override fun state(): Observable<Unit> = justObservable(Unit)

    override fun items(state: Unit): List<ClickableItem> = listOf(
        BaseHorizontalListItem(
            ListItemData(title = "Take photo")
        ).clicks {
            // The sheet does no camera or gallery work itself; it only dispatches the event.
            store.dispatch(ProfileEvents.ProfilePhoto.Take)
        },
        BaseHorizontalListItem(
            ListItemData(title = "Choose existing")
        ).clicks {
            store.dispatch(ProfileEvents.ProfilePhoto.Choose)
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
