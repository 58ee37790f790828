/*
 * Describes text appearance as one value and applies it to a TextView: style() copies each field
 * onto the view and ends with setMargin(), which edits the view's existing layout params.
 */
package com.talmetro.carv.ui.components.list.item.data

import android.view.Gravity
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.Dimensions
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.ui.util.color

data class TextItemStyling(
    val textSize: Float = 16f,
    val textColor: Int = R.color.grey_berp_score,
    val font: Int = R.font.gilroy_400_regular,
    val lineSpacing: Float = 0f,
    val letterSpacing: Float = 0f,
    val gravity: Int = Gravity.START,
    val padding: Padding = Padding(),
    val margin: Margin = Margin(),
    val bgColor: Int = R.color.transparent,
    val allCaps: Boolean = false
) {
    data class Padding(val l: Int = 0, val t: Int = 0, val r: Int = 0, val b: Int = 0) {
        /**
         * Uniform box, so Padding(8) equals Padding(8, 8, 8, 8), while horizontal(16) gives (16,
         * 0, 16, 0).
         */
        constructor(p: Int = 0) : this(p, p, p, p)

        companion object {
            fun horizontal(p: Int) = Padding(p, 0, p, 0)
            fun vertical(p: Int) = Padding(0, p, 0, p)
        }
    }

    data class Margin(val l: Int = 0, val t: Int = 0, val r: Int = 0, val b: Int = 0) {
        constructor(m: Int = 0) : this(m, m, m, m)
    }

    companion object {
        val title =
                TextItemStyling(
                    textSize = 22f,
                    font = R.font.gilroy_600_semibold,
                    padding = Padding(Dimensions.dp24,Dimensions.dp24,Dimensions.dp24, 0)
                )
    }
}

fun TextView.style(styling: TextItemStyling) {
    // TextView's float setter reads this size in sp, while the padding and margins below are raw
    // pixels.
    textSize = styling.textSize
    setBackgroundColor(color(styling.bgColor))
    setTextColor(color(styling.textColor))
    gravity = styling.gravity
    val font = ResourcesCompat.getFont(context, styling.font)
    isAllCaps = styling.allCaps
    typeface = font
    // Extra spacing is added in pixels with a multiplier of 1, so 0f leaves line height unchanged.
    setLineSpacing(styling.lineSpacing, 1f)
    letterSpacing = styling.letterSpacing
    setPadding(
        styling.padding.l,
        styling.padding.t,
        styling.padding.r,
        styling.padding.b,
    )
    setMargin(styling.margin)
}

fun TextView.setMargin(margin: TextItemStyling.Margin) {
    // The view must already carry MarginLayoutParams from its parent; otherwise this cast throws.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(margin.l, margin.t, margin.r, margin.b)
    // Reassigning the params makes the view request a new layout so the margins take effect.
    this.layoutParams = layoutParams
}
