/*
 * Renders a hexagon badge that inflates its layout into itself and redraws whenever a new
 * immutable Model is assigned. Assigning `model` sets the text and size, schedules a colour
 * shader, toggles the wreath and, when a background model is given, passes it to the background
 * view and offsets the text. XML can set only the text.
 */
package com.talmetro.carv.ui.components.badge

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ViewBadgeBinding
import com.talmetro.carv.ui.util.Dimensions
import kotlin.properties.Delegates

class HexagonalBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Model(
        val text: String = "",
        val textSize: Float = 16.0f,
        val textColor: List<Int> = listOf(Color.WHITE),
        val hexagonBackgroundModel: HexagonalBadgeBackgroundView.Model? = null,
        val showWreath: Boolean = false
    )

    private val binding = ViewBadgeBinding.inflate(LayoutInflater.from(context), this)

    var model: Model by Delegates.observable(Model()) { _, _, newModel ->
        with(binding) {
            textviewBadgeText.text = newModel.text
            textviewBadgeText.textSize = newModel.textSize

            // Posted to the view's queue, so the shader is built on a later UI-thread pass rather
            // than inside the assignment.
            textviewBadgeText.post {

                val paint = textviewBadgeText.paint
                paint.shader = textviewBadgeText.gradientShaderFrom(newModel.textColor)
                textviewBadgeText.invalidate()

            }

            showWreath = newModel.showWreath
            // A null background model leaves the previous background and text offset in place.
            newModel.hexagonBackgroundModel?.let {
                badgeBackground.model = it

                textviewBadgeText.apply {
                    // Shadowed backgrounds shift the text up by half the shadow offset
                    translationY = when (it.style) {
                        HexagonalBadgeBackgroundView.Style.Bordered -> 0f
                        // Inside the observer `model` already holds newModel, so a shadowOffset of
                        // 8 gives translationY -4.
                        HexagonalBadgeBackgroundView.Style.Shadowed ->
                            -(model.hexagonBackgroundModel?.shadowOffset ?: Dimensions.dp4f) / 2
                    }
                }
            }
        }
    }

    private var showWreath by Delegates.observable(false) { _, _, newValue ->
        binding.badgeWreath.visibility = if (newValue) VISIBLE else GONE
    }

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.HexagonalBadge,
            defStyleAttr, defStyleRes
        )
        // Copying keeps every other field at its current value; a missing attribute leaves the
        // model untouched.
        a.getString(1)?.also { model = model.copy(text = it) }
        a.recycle()
    }


}
