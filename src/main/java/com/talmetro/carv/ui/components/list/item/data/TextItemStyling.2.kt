package com.talmetro.carv.ui.components.list.item.data

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.talmetro.carv.ui.util.color

fun TextView.style(styling: TextItemStyling) {
    textSize = styling.textSize
    setBackgroundColor(color(styling.bgColor))
    setTextColor(color(styling.textColor))
    gravity = styling.gravity
    val font = ResourcesCompat.getFont(context, styling.font)
    isAllCaps = styling.allCaps
    typeface = font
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
    // The cast throws if the view has no layout params yet or its parent's params lack margins, so
    // call this only after inflation into a parent.
    val layoutParams = layoutParams as ViewGroup.MarginLayoutParams
    layoutParams.setMargins(margin.l, margin.t, margin.r, margin.b)
    // Reassigning makes the view request a new layout; changing the params object alone would not.
    this.layoutParams = layoutParams
}
