/*
 * A square button that shows a label and an icon taken from XML attributes. It marks selection
 * only by toggling the visibility of an inner CardView.
 */
package com.talmetro.carv.ui.main.leaderboard.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.talmetro.carv.R
import com.talmetro.carv.ui.util.visibleIf

class SquareIconButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    init {
        val styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.SquareIconButton, defStyleAttr, defStyleRes)

        val iconDrawable = styledAttrs.getDrawable(R.styleable.SquareIconButton_icon)
        // Without the selected attribute, the button starts unselected.
        val isSelected = styledAttrs.getBoolean(R.styleable.SquareIconButton_selected, false)
        val labelText = styledAttrs.getString(R.styleable.SquareIconButton_text)

        inflate(context, R.layout.view_square_icon_button, this).apply {
            findViewById<TextView>(R.id.label).text = labelText
            findViewById<ImageView>(R.id.icon).setImageDrawable(iconDrawable)
            // This must run after inflate, because setIsSelected looks up the CardView inside the
            // inflated layout.
            setIsSelected(isSelected)
        }

        // Recycling happens after the values are applied. The drawable and string already read
        // stay usable.
        styledAttrs.recycle()
    }

    fun setIsSelected(selected: Boolean) {
        // This changes only the CardView's visibility, not View.isSelected, so the selection state
        // can be read back only from that visibility.
        findViewById<CardView>(R.id.button).visibility = visibleIf(selected, false)
    }
}
