/*
 * Shows the three update prompts. The large one is a dialog fragment shown through the activity's
 * fragment manager. The small one is an alert whose confirm button dispatches an update event, and
 * the reminder is an alert that only closes.
 */
package com.talmetro.carv.ui.dialog

import android.app.Activity

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.talmetro.carv.R
import com.talmetro.carv.redux.update.UpdateEvents
import com.zenreria.rxredux.core.Dispatcher

fun AppCompatActivity.showLargeAppUpdateDialog() {
    UpdateAppLargeDialog().show(supportFragmentManager, "App Update Dialog")
}

fun Activity.showSmallAppUpdateDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.update_dialog_small_title)
    builder.setMessage(R.string.update_dialog_small_text)
    // The positive button only dispatches UpdateViaSmallDialog; the standard AlertDialog button
    // handling then closes the dialog.
    builder.setPositiveButton(R.string.update_dialog_small_cta) { _, _ -> Dispatcher.dispatch(UpdateEvents.UpdateApp.UpdateViaSmallDialog)}
    builder.setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss()}
    builder.create().show()
}

fun Activity.showReminderDialog() {
    val builder = AlertDialog.Builder(this)
    builder.setTitle(R.string.update_dialog_reminder_title)
    builder.setMessage(R.string.update_dialog_reminder_text)
    // This is the reminder's only button, and it just closes the dialog.
    builder.setPositiveButton(R.string.continuee) { dialog, _ -> dialog.dismiss() }
    builder.create().show()
}
