/*
 * Shows an achievement card by copying each Model field onto the root view of
 * ItemAchievementCardBinding. For list diffing, all cards share one slot, and content differs only
 * when some model field differs. The description counts by its text alone, so the same text with a
 * different bold span is equal content.
 */
package com.talmetro.carv.ui.components.list.item.achievement

import android.text.Spannable
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemAchievementCardBinding
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder

data class AchievementCardItem(private val model: Model): ClickableItem() {
    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        super.bind(viewHolder, position)
        // A new binding object is created on every bind, wrapping the existing item view.
        ItemAchievementCardBinding.bind(viewHolder.itemView).root.run {
            description = model.description
            bottomLabel = model.bottomLabel
            score = model.score
            scoreTextColor = model.scoreTextColor
            scoreTextSize = model.scoreTextSize
            scoreShadowColor = model.scoreShadowColor
            scoreVerticalBias = model.scoreVerticalBias
            previousScore = model.previousScore
            graphicResource = model.graphic
        }
    }

    override fun isSameAs(other: Item<*>): Boolean = other is AchievementCardItem

    /**
     * The description is compared by its text, and toString drops its spans. Every other model
     * field is compared by value.
     */
    override fun hasSameContentAs(other: Item<*>): Boolean =
        other is AchievementCardItem && other.model.copy(description = model.description) == model &&
            other.model.description.toString() == model.description.toString()

    override fun getLayout() = R.layout.item_achievement_card

    /**
     * id is never set on the view and takes part only in equality. The styling fields default to
     * an empty list, to null or to a 0.5f bias.
     */
    data class Model(
        val id: Achievement,
        val description: Spannable,
        val bottomLabel: String,
        val score: String,
        val scoreTextColor: List<Int> = emptyList(),
        val scoreShadowColor: Int? = null,
        val scoreTextSize: Float? = null,
        val scoreVerticalBias: Float = 0.5f,
        val previousScore: String = "",
        val graphic: Int?,
    )
}
