/*
 * Shows a dialog saying a membership is required. Confirming dispatches the membership activation
 * event. The fragment version forwards to the activity version and does nothing when no activity
 * is attached.
 */
package com.talmetro.carv.ui.main.sensors.setupscreens.dialogs

import android.app.Activity
import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.talmetro.carv.R
import com.talmetro.carv.redux.profile.types.ProfileEvents
import com.talmetro.carv.utils.isDebug
import com.zenreria.rxredux.core.Dispatcher

fun Fragment.showMembershipRequiredDialog(
    devMode: Boolean = false,
    devModeAction: () -> Unit = {}
) {
    activity?.let { it.showMembershipRequiredDialog(devMode, devModeAction) }
}

fun Activity.showMembershipRequiredDialog(devMode: Boolean = false, devModeAction: (() -> Unit)? = null) {
    AlertDialog.Builder(this).apply {
        setTitle(R.string.membership_required_dialog_title)
        setMessage(R.string.membership_required_dialog_text)
        setPositiveButton(R.string.membership_required_dialog_cta) { _, _ ->
            Dispatcher.dispatch(ProfileEvents.MembershipActivation.ActivateMembership)
        }
        // The extra button appears only when devMode is true, the build is debug and an action is
        // given. Any false condition leaves it off.
        if (devMode && isDebug() && devModeAction != null) setNeutralButton(R.string.do_it_anyway) { _, _ -> devModeAction() }
        setNegativeButton(R.string.cancel, null)
    }.create().show()
}
