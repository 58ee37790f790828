package com.talmetro.carv.ui.components.badge

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.talmetro.carv.ui.util.Dimensions
import com.talmetro.carv.ui.util.comparingDelegate

/**
 * A skill level's name on a rounded pill filled with the level's name background gradient.
 */
class SkiLevelNameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    data class Model(
        val backgroundColor: BadgeColor = BadgeColor.GreyLight
    )

    var model by comparingDelegate(Model()) { newModel -> applyBackground(newModel.backgroundColor) }

    init {
        setPadding(Dimensions.dp8, Dimensions.dp2, Dimensions.dp8, Dimensions.dp2)
        applyBackground(model.backgroundColor)
    }

    private fun applyBackground(color: BadgeColor) {
        var colors = color.nameBackgroundColor()
        // GradientDrawable needs at least two colors, so a single color is doubled into a flat fill.
        if (colors.size == 1) {
            colors = colors.plus(colors)
        }
        background = GradientDrawable(GradientDrawable.Orientation.TL_BR, colors.toIntArray()).apply {
            cornerRadius = Dimensions.dp4f
        }
    }
}
