/*
 * Shows a blocking dialog saying location is off, from either a Fragment or an activity. OK opens
 * the system location settings and Cancel only closes the dialog. Both entry points share
 * showDialog and bind the dialog to the caller's lifecycle.
 */
package com.talmetro.carv.ui.dialog

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.talmetro.carv.R

/**
 * requireActivity throws if the fragment is not attached to an activity.
 */
fun Fragment.buildAlertMessageNoGps(): MaterialDialog = showDialog(requireActivity(), this)

fun FragmentActivity.buildAlertMessageNoGps(): MaterialDialog = showDialog(this, this)

private fun showDialog(context: Context, lifecycleOwner: LifecycleOwner): MaterialDialog =
    MaterialDialog(context).show {
        title(R.string.location_disabled)
        message(R.string.enable_gps)
        lifecycleOwner(lifecycleOwner)
        // With both cancel options off, only the two buttons can close the dialog.
        cancelOnTouchOutside(false)
        cancelable(false)

        positiveButton(R.string.ok) {
            ContextCompat.startActivity(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), null)
        }

        negativeButton(R.string.cancel) {
            // No-op
        }
    }
