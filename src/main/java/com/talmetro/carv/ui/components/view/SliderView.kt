/*
 * Extension functions set up a slider layout that is already in the view. setupSlider fills in its
 * label and value text, sets a 0–100 range, places thumb 0 at the starting value and reports later
 * changes through a callback. setupDataRateSlider uses it to send each new value as a frequency
 * event.
 */
package com.talmetro.carv.ui.components.view

import android.view.View
import android.widget.TextView

import com.talmetro.carv.R
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.zenreria.rxredux.core.Dispatcher

import io.apptik.widget.MultiSlider

fun View.setupDataRateSlider(current: Int) {
    setupSlider(current, "Data Rate") {
        // Each change sends two events, right side first and then left, so both sides get the same
        // value.
        Dispatcher.dispatch(CarvDeviceEvents.SetFrequency(Side.Right, it))
        Dispatcher.dispatch(CarvDeviceEvents.SetFrequency(Side.Left, it))
    }
}

fun View.setupSlider(
    current: Int,
    label: String,
    onSlide: (Int) -> Unit
) {
    // The listener captures this local as the last reported value, so a repeated value triggers
    // neither a label update nor onSlide.
    var sliderVal = current
    visibility = View.VISIBLE
    findViewById<TextView>(R.id.sliderLabel).text = label
    findViewById<TextView>(R.id.currentValueLabel).text = sliderVal.toString()
    // The range is fixed at 0–100, so a current value outside it depends on how MultiSlider clamps
    // it.
    findViewById<MultiSlider>(R.id.slider).setMin(0)
    findViewById<MultiSlider>(R.id.slider).setMax(100)
    findViewById<MultiSlider>(R.id.slider).getThumb(0).value = sliderVal
    findViewById<MultiSlider>(R.id.slider).setOnThumbValueChangeListener { _, _, thumbIndex, value ->
        if (thumbIndex == 0) {
            if (value != sliderVal) {
                findViewById<TextView>(R.id.currentValueLabel).text = value.toString()
                sliderVal = value
                onSlide.invoke(sliderVal)
            }
        }
    }
}
