/*
 * Announcement dialog urging an app update, whose button actions send update events through the
 * dispatcher. Creating it marks the update dialog as seen in prefs under one fixed version key.
 */
package com.talmetro.carv.ui.dialog

import android.app.Dialog
import android.os.Bundle
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.update.UpdateEvents
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.Dispatcher

class UpdateAppLargeDialog : AnnouncementDialog(
    screenName = Analytics.screenName(Screen.UPDATE_APP_MODAL),
    heroText = "Get the\nlatest\napp now",
    checkItems = Triple(
        "Most accurate Ski:IQ™",
        "Critical improvements & fixes",
        "Continue syncing your runs"
    ),
    leftButton = "Maybe later" to { dialog: AnnouncementDialog ->
        Dispatcher.dispatch(UpdateEvents.DismissUpdateDialog)
        /**
         * Only "Maybe later" calls dismiss; "Update now" just dispatches its event.
         */
        dialog.dismiss()
    },
    rightButton = "Update now" to { _: AnnouncementDialog ->
        Dispatcher.dispatch(UpdateEvents.UpdateApp.UpdateViaLargeDialog)
    }
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        prefs.hasSeenAppUpdateDialog("5.3.1-1445", true)
        return super.onCreateDialog(savedInstanceState)
    }
}
