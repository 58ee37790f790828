/*
 * Builds a forward button by inflating the button_forward layout into this ConstraintLayout and
 * configuring it from XML attributes in init. The text and the chevron share one color. The inner
 * button is placed by a horizontal bias, and the background falls back to the blue selector
 * drawable. setText and setIcon change the label and the chevron image afterwards.
 */
package com.talmetro.carv.ui.components.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat

import com.talmetro.carv.R
import com.talmetro.carv.utils.modifyConstraints

import org.koin.core.component.KoinComponent

class ForwardButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), KoinComponent {

    init {
        val view = inflate(context, R.layout.button_forward, this)
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ForwardButton,
            defStyleAttr,
            defStyleRes
        )
        val buttonColor: Int = a.getColor(
            3,
            Color.WHITE
        )
        // Index 0 is the background, 2 the title and 1 the bias, while index 3 above is the color,
        // which defaults to white.
        val buttonBg = a.getDrawable(0)
        val title = a.getString(2)
        val hBias = a.getFloat(1, 0.5F)
        a.recycle()

        // The default bias of 0.5 centers the child with id button horizontally, and values toward
        // 0 or 1 push it to one side.
        this.modifyConstraints {
            setHorizontalBias(R.id.button, hBias)
        }
        view.findViewById<TextView>(R.id.buttonText).text = title ?: "Next"
        view.findViewById<TextView>(R.id.buttonText).setTextColor(buttonColor)
        view.findViewById<ImageView>(R.id.chevron).setColorFilter(buttonColor)
        background = buttonBg
            ?: ResourcesCompat.getDrawable(resources, R.drawable.button_selector_blue, null)
    }

    fun setText(text: String) {
        findViewById<TextView>(R.id.buttonText).text = text
    }

    fun setIcon(icon: Drawable) {
        findViewById<ImageView>(R.id.chevron).setImageDrawable(icon)
    }

}
