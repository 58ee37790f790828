/*
 * Dialog fragment with two pickers side by side, the first over an integer range and the second
 * over a list of strings, with an optional decimal point between them and an HTML message.
 * Pressing OK passes both pickers' values to the callback; no other button is set, so closing it
 * otherwise calls nothing.
 */
package com.talmetro.carv.ui.dialog.picker

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.talmetro.carv.R
import com.talmetro.carv.redux.ui.OpenUrl
import com.zenreria.rxredux.core.Dispatcher
import kotlinx.android.synthetic.main.picker2.view.*

class DoublePickerDialog(
    val title: String = "",
    val message: String = "",
    val prefill: Pair<Int, Int> = 0 to 0,
    val values: Pair<IntRange, List<String>> = Pair(0..100, listOf("0","5")),
    val showDecimalPoint: Boolean = true,
    val callback: ((DialogInterface, Int, Int)->Unit)? = null
): DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws IllegalStateException if the fragment is not attached to an activity.
        return activity?.let {
            val view = layoutInflater.inflate(R.layout.picker2, null).apply {
                picker2_1.setupIntRange(values.first, prefill.first)
                picker2_2.setupStrings(values.second, prefill.second)
                picker2_decimalPoint.visibility = if (showDecimalPoint) View.VISIBLE else View.GONE
                // LinkMovementMethod makes links in the message respond to taps; the lambda given
                // to LinkTransformationMethod dispatches OpenUrl with the URL it receives.
                picker2_message.movementMethod = LinkMovementMethod.getInstance()
                picker2_message.transformationMethod = LinkTransformationMethod { url ->
                    Dispatcher.dispatch(OpenUrl(url))
                }
                // Flag 0 parses the message in legacy HTML mode.
                picker2_message.text = HtmlCompat.fromHtml(message, 0)
            }

            val builder = AlertDialog.Builder(it)
            // The values are read from the inflated view when OK is clicked, not when the dialog
            // is built, so they reflect the user's scrolling.
            builder
                .setTitle(title)
                .setView(view)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    callback?.invoke(dialog, view.picker2_1.value, view.picker2_2.value)
                }

            builder.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
