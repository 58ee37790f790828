/*
 * A clickable Groupie row that draws a personalized score bar from one model. The bar gets the
 * score and the target zone. The score label is placed horizontally by the score value. Divider,
 * labels and chevron follow the model's fields. isSameAs treats any two of these rows as the same
 * item, so list diffing compares content through data-class equality.
 */
package com.talmetro.carv.ui.components.list.item.scorebar

import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemPersonalizedBerpDetailBinding
import com.talmetro.carv.ui.components.berp.PersonalizedRangeDefinition
import com.talmetro.carv.ui.components.list.item.ClickableItem
import com.talmetro.carv.ui.components.list.item.scorebar.model.PersonalizedMetricScoreBarModel
import com.talmetro.carv.utils.modifyConstraints
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import org.koin.core.component.KoinComponent

data class PersonalizedMetricScoreBar(
    val model: PersonalizedMetricScoreBarModel,
) : ClickableItem(), KoinComponent {

    override fun getLayout() = R.layout.item_personalized_berp_detail

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // The parent's bind runs before this row's own views are filled in.
        super.bind(viewHolder, position)

        // A fresh binding is created from the item view on each bind.
        ItemPersonalizedBerpDetailBinding.bind(viewHolder.itemView).apply {
            techniqueTitle.text = model.title

            berpBar.setProgress(
                PersonalizedRangeDefinition(
                    actualScore = model.score,
                    targetZoneLower = model.targetZoneLower,
                    targetZoneUpper = model.targetZoneUpper,
                ),
            )

            berpBar.setHasDivider(model.showDivider)

            scoreText.text = model.scoreText

            berpDetailRoot.modifyConstraints {
                // Constraint bias is a fraction from 0 to 1, so the score is used directly as one.
                // For example, a score of 0.75 puts the label three quarters of the way across the
                // free space.
                setHorizontalBias(R.id.scoreText, model.score.toFloat())
            }

            leftLabelView.text = model.leftLabel
            rightLabelView.text = model.rightLabel

            chevronRight.isVisible = model.showChevron
        }
    }

    override fun isSameAs(other: Item<*>): Boolean {
        // Only the type is checked, not the model, so any other score bar row counts as the same
        // item.
        return (other is PersonalizedMetricScoreBar)
    }

    override fun hasSameContentAs(other: Item<*>): Boolean {
        // Data-class equality compares the whole model. Any field change rebinds the row.
        return other == this
    }
}
