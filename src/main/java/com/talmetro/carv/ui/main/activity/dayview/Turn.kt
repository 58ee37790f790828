/*
 * Holds what a turn marker shows: its position, its type, its 1-based number and a formatted IQ
 * string. It is set as the marker tag, and CarvInfoWindow uses title() and text() to fill the info
 * window.
 */
package com.talmetro.carv.ui.main.activity.dayview

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import com.google.android.gms.maps.model.LatLng
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color

data class Turn(val latLng: LatLng,
                val type: TurnType,
                val index: Int,
                val skiIq: String) {

    fun title() : String {
        return "Turn $index"
    }

    /**
     * NORMAL turns show the label followed by the IQ in bold R.color.blue05; SUBPAR turns show
     * only a fixed exclusion message.
     */
    fun text(context: Context): CharSequence {
        return when (type) {
            TurnType.NORMAL ->
                SpannableStringBuilder()
                    .append("Ski:IQ™")
                    .append(" ")
                    .let {
                        val iqColor = context.color(R.color.blue05)
                        val colorSpan = ForegroundColorSpan(iqColor)
                        // Both spans start where the IQ text begins and end at its last character.
                        // After the 8-character label and space, an IQ of "87" spans indices 8 to
                        // 10.
                        val colorStart = it.length
                        val boldSpan = StyleSpan(Typeface.BOLD)
                        val boldStart = it.length
                        it.append(skiIq)
                        it.setSpan(boldSpan, boldStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        it.setSpan(colorSpan, colorStart, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        it
                    }
            TurnType.SUBPAR -> "Excluded due to low performance"
        }
    }
}
