/*
 * Picks a BadgeColor for a skill level and gives each BadgeColor the color lists that paint a
 * hexagon badge's core, shadow, border, text and name background. Unknown or unlisted levels fall
 * back to grey. gradientShaderFrom turns any such list into a diagonal LinearGradient over the
 * view's measured bounds.
 */
package com.talmetro.carv.ui.components.badge

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import androidx.core.graphics.ColorUtils
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.redux.profile.types.SkillLevel
import com.talmetro.carv.ui.components.badge.BadgeColor.*
import com.talmetro.carv.utils.colorList

/**
 * Known levels delegate to the TipInfo level mapping, and Unknown always becomes GreyDark.
 */
fun SkillLevel.color() = when(this) {
    is SkillLevel.Known -> this.level.color()
    SkillLevel.Unknown -> GreyDark
}

/**
 * The else branch catches any TipInfo level not listed here and gives it GreyLight.
 */
fun TipInfo.SkillLevel.color() =
    when(this) {
        TipInfo.SkillLevel.BEGINNER -> Green
        TipInfo.SkillLevel.BEGINNER_INTERMEDIATE -> Blue
        TipInfo.SkillLevel.INTERMEDIATE -> Red
        TipInfo.SkillLevel.INTERMEDIATE_ADVANCED -> Purple
        TipInfo.SkillLevel.ADVANCED -> Yellow
        TipInfo.SkillLevel.EXPERT -> Silver
        TipInfo.SkillLevel.EXPERT_ADVANCED -> Black
        else -> GreyLight
    }


// Hexagon shadow colors
fun BadgeColor.shadowHexagonColor(): List<Int> = coreHexagonColor().map { ColorUtils.setAlphaComponent(it, 50) }

// Hexagon core gradient colors
fun BadgeColor.coreHexagonColor(): List<Int> = when (this) {
    Green -> colorList("#3EFEBF", "#009A67")
    Blue -> colorList("#1992D4", "#035388")
    Red -> colorList("#FF3A3A", "#B90000")
    Purple -> colorList("#9446ED", "#6000CD")
    Yellow -> colorList("#FFE600", "#DF8D12")
    Silver -> colorList("#F9EEEE", "#F8EEFA", "#D4FFFC", "#FFE1E1")
    Black -> colorList("#44587D", "#000000")
    GreyLight -> colorList("#FFFFFF", "#D1DBE4")
    GreyDark -> colorList("#E4E4EB", "#A1B5C7")
}

// Hexagon border colors
fun BadgeColor.borderHexagonColor(): List<Int> = when (this) {
    Green -> colorList("#199473")
    Blue -> colorList("#035388")
    Red -> colorList("#AB091E")
    Purple -> colorList("#580A94")
    Yellow -> colorList("#C99A2E")
    // Silver's border and text lists hold two colors, while one-color lists rely on
    // gradientShaderFrom doubling them.
    Silver -> colorList("#5ED0FA", "#B990FF")
    Black -> colorList("#1C1C28")
    GreyLight -> colorList("#E4E4EB")
    GreyDark -> colorList("#C7C9D9")
}

// Badge text colors
fun BadgeColor.badgeTextColor(): List<Int> = when (this) {
    Silver -> colorList("#B990FF", "#5ED0FA")
    else -> colorList("#FFFFFF")
}

// Name background colors
fun BadgeColor.nameBackgroundColor(): List<Int> = when (this) {
    // GreyLight reuses the same strings as GreyDark's core list, and every other color reuses its
    // own core list.
    GreyLight -> colorList("#E4E4EB", "#A1B5C7")
    else -> coreHexagonColor()
}

// Name text color resource
fun BadgeColor.nameTextColor(): Int = when (this) {
    // Returns a resource id, unlike the color ints returned by the functions above.
    Silver -> R.color.blue07
    else -> R.color.grey01
}

/**
 * Orders levels by their proto numeric value, so a < b holds exactly when a.value < b.value.
 */
operator fun TipInfo.SkillLevel.compareTo(skillLevel: TipInfo.SkillLevel): Int = value.compareTo(skillLevel.value)

// Create Linear gradient shader
fun View.gradientShaderFrom(colors: List<Int>): LinearGradient {
    var safeColors = colors
    // LinearGradient with null positions needs two or more colors, so a single color is doubled
    // into a solid fill.
    if (safeColors.size == 1) {
        safeColors = safeColors.plus(safeColors)
    }
                // Spans from the top-left corner to the measured bottom-right, so build it after
                // the view is measured; before that, width and height are 0.
                return LinearGradient(
        0F,
        0F,
        measuredWidth.toFloat(),
        measuredHeight.toFloat(),
                    safeColors.toIntArray(),
        null,
        Shader.TileMode.CLAMP
                )
            }
