/*
 * Shows a chip with an optional icon, a label and a value, colored by one of five Style values.
 * Setup comes either from XML attributes in init or from an InfoChipConfig through configureFrom.
 * Both paths use the same setters and style, which sets the background tint and the two text
 * colors. A null label or value hides that text view, but nothing here hides the icon once it is
 * set.
 */
package com.talmetro.carv.ui.components.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.DrawableRes
import androidx.core.view.isVisible

import com.talmetro.carv.R
import com.talmetro.carv.databinding.InfoChipBinding
import com.talmetro.carv.ui.util.color

class InfoChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = InfoChipBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.InfoChip, defStyleAttr, defStyleRes)
        val label = a.getString(1)
        val value = a.getString(3)
        val icon = a.getDrawable(0)
        // The style attribute is an enum ordinal, so XML integers must follow the declaration
        // order. For example, 2 selects CHALLENGE, and a number outside 0 to 4 throws when it is
        // indexed below.
        val style = a.getInt(2, Style.SKIIQ.ordinal)
        a.recycle()

        setLabel(label)
        setValue(value)
        icon?.let { setIcon(it) }
        style(Style.values()[style])
    }

    fun configureFrom(config: InfoChipConfig) {
        setLabel(config.label)
        setValue(config.value)
        // A config without an icon leaves whatever icon the chip already shows.
        config.icon?.let {
            setIcon(it)
        }

        style(config.style)
    }

    /**
     * Returns the style it was given, so callers can apply it and keep it in one expression.
     */
    fun style(style: Style): Style {
        with(binding) {
            root.backgroundTintList = bg(style)
            infoChipLabel.setTextColor(labelColor(style))
            infoChipValue.setTextColor(valueColor(style))
        }
        return style
    }

    fun setLabel(l: String?) {
        binding.infoChipLabel.isVisible = l != null
        binding.infoChipLabel.text = l
    }

    fun setValue(v: String?) {
        binding.infoChipValue.isVisible = v != null
        binding.infoChipValue.text = v
    }

    fun setIcon(icon: Drawable) {
        binding.infoChipIcon.isVisible = true
        binding.infoChipIcon.setImageDrawable(icon)
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.infoChipIcon.isVisible = true
        binding.infoChipIcon.setImageResource(icon)
    }

    /**
     * SKIIQ inverts the scheme of the other styles: it has a grey background and white label,
     * while the rest have a white background and grey label.
     */
    private fun bg(style: Style) = ColorStateList.valueOf(
        color(
            when (style) {
                Style.DRILL,
                Style.CHALLENGE,
                Style.MONITOR,
                Style.BERP -> R.color.white

                Style.SKIIQ -> R.color.grey_berp_score
            }
        )
    )

    private fun labelColor(style: Style) =
        color(
            when (style) {
                Style.DRILL,
                Style.CHALLENGE,
                Style.MONITOR,
                Style.BERP -> R.color.grey_berp_score

                Style.SKIIQ -> R.color.white
            }
        )

    /**
     * Only DRILL and CHALLENGE get their own value color, and SKIIQ, MONITOR and BERP share
     * blue06.
     */
    private fun valueColor(style: Style) =
        color(
            when (style) {
                Style.DRILL -> R.color.yellow08

                Style.CHALLENGE -> R.color.purple05

                else -> R.color.blue06
            }
        )

    enum class Style {
        SKIIQ,
        DRILL,
        CHALLENGE,
        MONITOR,
        BERP
    }
}
