/*
 * A bottom sheet with two membership actions. It sets its own title once the base view exists and
 * builds two text rows from string resources. Each row dispatches one event through the global
 * Dispatcher and then closes the sheet. Its state stream carries a single Unit, so the rows never
 * depend on changing data.
 */
package com.talmetro.carv.ui.dialog

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.redux.support.SupportEvents
import com.talmetro.carv.ui.components.list.item.textItem
import com.talmetro.carv.ui.util.Dimensions
import com.zenreria.rxredux.core.Dispatcher
import com.xwray.groupie.Group
import io.reactivex.Observable

/**
 * Displays the "Manage Membership" bottom modal dialog.
 */
class ManageMembershipDialog : BottomSheetWithRecycler<Unit>() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This needs the base sheet's layout to contain a TextView with id title, and it runs
        // after super so that view is in place.
        view.findViewById<TextView>(R.id.title).text =
            requireContext().getString(R.string.manage_membership)
    }

    override fun items(state: Unit): List<Group> {
        // The order here matters, because the rows below pick their labels by index 0 and 1.
        val menuItems = listOf(
            requireContext().getString(R.string.enter_activation_code),
            requireContext().getString(R.string.contact_membership_services)
        )

        return listOf(
            textItem(menuItems[0]) {
                heading7()
                onClick {
                    // The dispatch comes before dismiss, so the event is sent even though the
                    // sheet closes right away.
                    Dispatcher.dispatch(ProfileEvents.MembershipActivation.ActivateMembership)
                    dismiss()
                }
                padding(Dimensions.dp16, Dimensions.dp24, Dimensions.dp16, Dimensions.dp24)
            },
            textItem(menuItems[1]) {
                heading7()
                onClick {
                    Dispatcher.dispatch(SupportEvents.ContactMembershipServices)
                    dismiss()
                }
                padding(Dimensions.dp16, Dimensions.dp24, Dimensions.dp16, Dimensions.dp24)
            }
        )
    }

    /**
     * Observable.just emits one Unit and then completes, which gives items exactly one state to
     * render.
     */
    override fun state(): Observable<Unit> = Observable.just(Unit)
}
