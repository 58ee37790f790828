/*
 * A DialogFragment that lists strings in one NumberPicker, preselecting the item at a given index,
 * and on OK hands the dialog, the chosen index and its string to an optional callback.
 */
package com.talmetro.carv.ui.dialog.picker

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.NumberPicker

import androidx.fragment.app.DialogFragment

import com.talmetro.carv.R

class SingleStringPickerDialog(val title: String = "",
                               val prefill: Int = 0,
                               val values: List<String> = listOf(""),
                               val callback: ((DialogInterface, Int, String) -> Unit)? = null)
    : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return activity?.let {
            val view = layoutInflater.inflate(R.layout.picker1, null)
            // prefill is an index into values, so it must lie between 0 and values.size - 1.
            view.findViewById<NumberPicker>(R.id.picker1_1).setupStrings(values, prefill)
            AlertDialog.Builder(it).apply {
                setTitle(title)
                setView(view)
                // The picker value is an index, so values[index] gives the chosen string; e.g.
                // values a, b, c with the wheel on b give index 1 and b.
                setPositiveButton(R.string.ok) { dialog: DialogInterface, _: Int ->
                    callback?.invoke(dialog, view.findViewById<NumberPicker>(R.id.picker1_1).value, values[view.findViewById<NumberPicker>(R.id.picker1_1).value])
                }
            }.create()
        } ?: throw IllegalStateException("Activity cannot be null")
    }
}
