/*
 * A developer bottom sheet that shows the current insert settings of the left and right devices
 * and sends a reprogramming event for one side when its button is pressed. onViewCreated fills
 * both side spinners and subscribes each side's five fields to store updates so they mirror the
 * device state. It then merges the two button click streams into ReprogrammeInsert events handed
 * to store.events. A field that is empty or not a number falls back, through longOrDefault, to the
 * value the store holds at click time.
 */
package com.talmetro.carv.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import io.reactivex.rxkotlin.merge

class DevDialogReprogramInsert() : BaseBottomSheetDialogFragment("Insert Reprogramming") {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.devdialog_insert_reprogram, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Spinner positions serve directly as side values: setSelection takes carvInfo.side.value
        // and the click handlers pass selectedItemPosition to Side.fromValue, so this list's order
        // decides which value each entry stands for.
        val defaultAdapter = ArrayAdapter(requireContext(), R.layout.text_view, listOf("left", "right"))
        defaultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.leftSide).adapter = defaultAdapter

        val rDefaultAdapter = ArrayAdapter(requireContext(), R.layout.text_view, listOf("left", "right"))
        rDefaultAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        requireView().findViewById<Spinner>(R.id.rightSide).adapter = rDefaultAdapter

        // Every emission overwrites all five left fields, so an unsent edit is replaced whenever
        // this stream emits again; connect(this) ties the subscription to this fragment.
        store.updates.map { it.carvDevicesState.left.carv }.connect(this) { carvInfo ->
                requireView().findViewById<Spinner>(R.id.leftSide).setSelection(carvInfo.side.value)
                requireView().findViewById<TextInputEditText>(R.id.leftSizeText).setText(carvInfo.size.toString())
                requireView().findViewById<TextInputEditText>(R.id.leftLayoutText).setText(carvInfo.insertLayout.toString())
                requireView().findViewById<TextInputEditText>(R.id.leftVersionText).setText(carvInfo.insertVersion.toString())
                requireView().findViewById<TextInputEditText>(R.id.leftSerialText).setText(carvInfo.insertSerial.toString())
        }

        // Mirrors the right device into the right-hand fields in the same way.
        store.updates.map { it.carvDevicesState.right.carv }.connect(this) { carvInfo ->
                requireView().findViewById<Spinner>(R.id.rightSide).setSelection(carvInfo.side.value)
                requireView().findViewById<TextInputEditText>(R.id.rightSizeText).setText(carvInfo.size.toString())
                requireView().findViewById<TextInputEditText>(R.id.rightLayoutText).setText(carvInfo.insertLayout.toString())
                requireView().findViewById<TextInputEditText>(R.id.rightVersionText).setText(carvInfo.insertVersion.toString())
                requireView().findViewById<TextInputEditText>(R.id.rightSerialText).setText(carvInfo.insertSerial.toString())
        }

        // The block returns one observable built from both buttons' clicks, so either side can
        // fire independently while the dialog is shown.
        store.events(this) {
                listOf(
                    requireView().findViewById<Button>(R.id.doLeft).clicks().map {
                        // State is read when the click happens, not from the last values shown, so
                        // the fallbacks match the store at that moment.
                        val carvInfo = store.carvDevicesState.left.carv
                        // The first Side picks the device that receives the event, and the second
                        // is the side value to write, taken from the spinner.
                        CarvDeviceEvents.ReprogrammeInsert(
                            Side.Left, com.talmetro.carv.proto.data.Side.fromValue(requireView().findViewById<Spinner>(R.id.leftSide).selectedItemPosition),
                            requireView().findViewById<TextInputEditText>(R.id.leftSizeText).longOrDefault(carvInfo.size),
                            requireView().findViewById<TextInputEditText>(R.id.leftLayoutText).longOrDefault(carvInfo.insertLayout),
                            requireView().findViewById<TextInputEditText>(R.id.leftVersionText).longOrDefault(carvInfo.insertVersion),
                            requireView().findViewById<TextInputEditText>(R.id.leftSerialText).longOrDefault(carvInfo.insertSerial),
                        )
                    },
                    requireView().findViewById<Button>(R.id.doRight).clicks().map {
                        // Same as the left handler, reading the right device's state and fields.
                        val carvInfo = store.carvDevicesState.right.carv
                        CarvDeviceEvents.ReprogrammeInsert(
                            Side.Right, com.talmetro.carv.proto.data.Side.fromValue(requireView().findViewById<Spinner>(R.id.rightSide).selectedItemPosition),
                            requireView().findViewById<TextInputEditText>(R.id.rightSizeText).longOrDefault(carvInfo.size),
                            requireView().findViewById<TextInputEditText>(R.id.rightLayoutText).longOrDefault(carvInfo.insertLayout),
                            requireView().findViewById<TextInputEditText>(R.id.rightVersionText).longOrDefault(carvInfo.insertVersion),
                            requireView().findViewById<TextInputEditText>(R.id.rightSerialText).longOrDefault(carvInfo.insertSerial),
                        )
                    }
                ).merge()
        }
    }

    /**
     * Only delegates to the superclass and adds no cleanup of its own.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}

// Parses the field's text as a Long, keeping the current value when it isn't a number.
private fun TextView.longOrDefault(currentValue: Int): Long {
    // toLongOrNull gives null for empty text, non-digit text or a number beyond Long's range, so
    // "", "12x" or "99999999999999999999" with a current value of 42 all return 42L.
    return this.text?.toString()?.toLongOrNull() ?: currentValue.toLong()
}
