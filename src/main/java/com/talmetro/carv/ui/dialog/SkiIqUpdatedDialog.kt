/*
 * Announcement dialog about the updated scoring, built only by passing a hero image, a heading,
 * three checklist lines and two labelled button actions to AnnouncementDialog. Creating it records
 * that it has been seen, and it adds a feature property to its analytics.
 */
package com.talmetro.carv.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.talmetro.carv.R
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.proto.analytics.AnalyticsProperty
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.settings.SettingsEvents
import com.talmetro.carv.rust.Analytics
import com.zenreria.rxredux.core.Dispatcher

class SkiIqUpdatedDialog : AnnouncementDialog(
    screenName = Analytics.screenName(Screen.NEW_FEATURES_MODAL),
    heroImage = R.drawable.img_tg_perisher_2020,
    heroText = "We’ve\nupdated\nski:iq™",
    checkItems = Triple(
        "Find out what your Ski:IQ™ score means from 7 new ability levels",
        "Accurate scoring & coaching for more turn types",
        "Balance, Edging, Pressure & Rotary scores for all ability levels"
    ),
    leftButton = "Learn more" to { dialog: AnnouncementDialog ->
        dialog.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(dialog.requireContext().getString(R.string.new_ski_iq_learn_more_url))))
        /**
         * Dismissal runs after startActivity, so the dialog closes only once the view intent for
         * the resource URL has been sent.
         */
        dialog.dismiss()
    },
    rightButton = "Continue" to { dialog: AnnouncementDialog -> dialog.dismiss() }
) {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The seen flag is dispatched on each creation, before the user picks a button, so it is
        // set however the dialog is later closed.
        Dispatcher.dispatch(SettingsEvents.SetPref("hasSeenSkiIqUpdateDialog2021", true))
        return super.onCreateDialog(savedInstanceState)
    }

    override fun analyticsProperties(): Map<String, AnalyticsProperty> =
        mapOf("feature" to AnalyticsEvents.textProperty("We’ve updated Ski:IQ™"))

}
