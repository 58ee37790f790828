/*
 * A DialogFragment that shows one NumberPicker over an Int range with a preset value, and on OK
 * passes the dialog and the chosen number to an optional callback.
 */
package com.talmetro.carv.ui.dialog.picker

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import com.talmetro.carv.R

class SingleNumberPickerDialog(val title: String = "",
                               val prefill: Int = 0,
                               val values: IntRange = (1 .. 10),
                               val callback: ((DialogInterface, Int) -> Unit)? = null)
    : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no activity there is no context for the builder, so building the dialog throws
        // IllegalStateException.
        return activity?.let {
            val view = layoutInflater.inflate(R.layout.picker1, null)
            view.findViewById<NumberPicker>(R.id.picker1_1).setupIntRange(values, prefill)
            AlertDialog.Builder(it).apply {
                setTitle(title)
                setView(view)
                // The picker is read again from the inflated view at click time, so the callback
                // gets the number the user left it on rather than the prefill.
                setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    callback?.invoke(dialog, view.findViewById<NumberPicker>(R.id.picker1_1).value)
                }
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
