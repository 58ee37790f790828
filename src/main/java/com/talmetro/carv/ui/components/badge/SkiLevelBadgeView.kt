package com.talmetro.carv.ui.components.badge

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ViewBadgeWithInfoBinding
import com.talmetro.carv.ui.util.color
import kotlin.properties.Delegates

/**
 * One skill level: its hexagonal badge, its name on a coloured pill and the Ski:IQ range it covers.
 */
class SkiLevelBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * nameTextColor is a color resource id. nameBackgroundColor is the colour the name pill is
     * filled with; it replaces the one in skillLevelNameModel.
     */
    data class Model(
        val name: String = "",
        val nameTextColor: Int = R.color.grey01,
        val nameBackgroundColor: BadgeColor = BadgeColor.GreyLight,
        val range: String = "",
        val badge: HexagonalBadge.Model = HexagonalBadge.Model(),
        val skillLevelNameModel: SkiLevelNameView.Model = SkiLevelNameView.Model()
    )

    private val binding = ViewBadgeWithInfoBinding.inflate(LayoutInflater.from(context), this)

    var model: Model by Delegates.observable(Model()) { _, _, newModel ->
        with(binding) {
            badgeHexagonal.model = newModel.badge
            badgeName.text = newModel.name
            badgeName.setTextColor(color(newModel.nameTextColor))
            badgeName.model = newModel.skillLevelNameModel.copy(backgroundColor = newModel.nameBackgroundColor)
            textviewBadgeRange.text = newModel.range
        }
    }
}
