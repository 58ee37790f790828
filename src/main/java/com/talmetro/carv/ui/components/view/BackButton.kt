/*
 * Builds a back button by inflating the button_back layout into this ConstraintLayout and styling
 * its text and chevron from XML attributes. The init block reads the styled attributes once,
 * applies the title, color and caps setting, then sets equal top and bottom padding. setColor
 * later recolors the text and the chevron together so they keep matching.
 */
package com.talmetro.carv.ui.components.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.color

class BackButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    init {
        val view = inflate(context, R.layout.button_back, this)
        // Attributes are read by styleable index: 2 gives the color (blue05 if unset), 1 the
        // all-caps flag (true if unset) and 0 the title. The array is recycled before any child
        // view is touched.
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.BackButton,
            defStyleAttr,
            defStyleRes
        )
        val buttonColor: Int = a.getColor(
            2,
            resources.getColor(R.color.blue05, null)
        )
        val hasAllCaps: Boolean = a.getBoolean(1, true)
        val title = a.getString(0)
        a.recycle()

        view.findViewById<TextView>(R.id.buttonText).text = title ?: "Back"
        view.findViewById<TextView>(R.id.buttonText).setTextColor(buttonColor)
        view.findViewById<TextView>(R.id.buttonText).isAllCaps = hasAllCaps
        view.findViewById<ImageView>(R.id.chevron).setColorFilter(buttonColor)
        val hPadding = resources.getDimensionPixelOffset(R.dimen.button_h_padding)
        setPadding(0, hPadding, 0, hPadding)
    }

    fun setColor(@ColorRes color: Int) {
        val color = color(
            color
        )
        findViewById<TextView>(R.id.buttonText).setTextColor(color)
        findViewById<ImageView>(R.id.chevron).setColorFilter(color)
    }

}
