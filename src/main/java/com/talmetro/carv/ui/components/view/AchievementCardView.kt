/*
 * A card view that inflates its own layout and exposes observable properties, each of which pushes
 * an assigned value straight into a child view of the binding. The observers never fire for the
 * initial defaults, so the child views keep their layout contents until a property is first
 * assigned. The init block reads the styled attributes and assigns them through these same
 * properties.
 */
package com.talmetro.carv.ui.components.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ViewAchievementCardBinding
import com.talmetro.carv.ui.util.setColors
import com.talmetro.carv.utils.modifyConstraints
import kotlin.properties.Delegates

class AchievementCardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    /**
     * Declared before the delegated properties and the init block, so every observer below can
     * reach the inflated views when it fires.
     */
    private val binding =
        ViewAchievementCardBinding.inflate(LayoutInflater.from(context), this)

    var description: CharSequence by Delegates.observable("") { _, _, newValue ->
        binding.textviewDescription.text = newValue
    }

    var bottomLabel: CharSequence by Delegates.observable("") { _, _, newValue ->
        binding.textviewBottomLabel.text = newValue
    }

    var score: CharSequence by Delegates.observable("") { _, _, newValue ->
        binding.textviewScore.text = newValue
    }

    var scoreTextColor: List<Int> by Delegates.observable(listOf(ContextCompat.getColor(context, R.color.white))) { _, _, newValue ->
        binding.textviewScore.setColors(*newValue.toIntArray())
    }

    var scoreShadowColor: Int? by Delegates.observable(null) { _, _, newValue ->
        binding.textviewScore.setShadowLayer(1f, 0f, 0f, newValue ?: ContextCompat.getColor(context, R.color.transparent))
    }

    /**
     * Null falls back to 24, and the single-float setTextSize treats the value as scaled pixels.
     */
    var scoreTextSize: Float? by Delegates.observable(null) { _, _, newValue ->
        binding.textviewScore.setTextSize(newValue ?: 24f)
    }

    var scoreVerticalBias: Float by Delegates.observable(.5f) { _, _, newValue ->
        findViewById<ConstraintLayout>(R.id.constraintlayout_container).modifyConstraints {
            setVerticalBias(binding.textviewScore.id, newValue)
        }
    }

    /**
     * An empty string hides the detail view, so clearing the previous score also removes its space
     * from the layout.
     */
    var previousScore: CharSequence by Delegates.observable("") { _, _, newValue ->
        binding.textviewScoreDetail.isGone = newValue.isEmpty()
        binding.textviewScoreDetail.text = newValue
    }

    var graphic: Drawable? by Delegates.observable(null) { _, _, newValue ->
        binding.imageviewGraphic.setImageDrawable(newValue)
    }

    /**
     * Null leaves the current image unchanged, whereas a null graphic clears it.
     */
    var graphicResource: Int? by Delegates.observable(null) { _, _, newValue ->
        newValue?.let {
            binding.imageviewGraphic.setImageResource(it)
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.AchievementCard, defStyleAttr, defStyleRes)
            .apply {
                description = getString(4) ?: ""
                bottomLabel = getString(3) ?: ""
                graphic = getDrawable(0)
                score = getString(2) ?: ""
                previousScore = getString(1) ?: ""
                // Recycling comes after every read because the typed array must not be used once
                // recycled.
                recycle()
            }
    }

}
