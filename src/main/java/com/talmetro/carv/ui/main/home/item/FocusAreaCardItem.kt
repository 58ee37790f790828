/*
 * Renders one focus-area card in a Groupie list from an immutable Model. bind copies the model's
 * image and texts into the view binding, builds the range bar from the actual value and the target
 * bounds, and slides the score label along the bar using the same actual value. Diffing treats two
 * cards as the same item when their metric ids match, and as having the same content only when
 * data-class equality holds for both the model and the click callback.
 */
package com.talmetro.carv.ui.main.home.item

import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemFocusAreaCardBinding
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.ui.components.berp.PersonalizedRangeDefinition
import com.talmetro.carv.ui.util.AssetPackImage
import com.talmetro.carv.ui.util.loadWithFallback
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.utils.modifyConstraints
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

data class FocusAreaCardItem(
    private val model: Model,
    private val onShowMeHowClick: () -> Unit) :
    Item() {

    data class Model(
        val id: MetricType,
        val photo: AssetPackImage,
        val metricName: String,
        val explanation: String,
        val actualTargetValue: Double,
        val targetValueStr: String,
        val targetLow: Double,
        val targetHigh: Double,
        val labelLeft: String,
        val labelRight: String
    )

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        /**
         * The binding is created again from itemView on each bind rather than kept in the holder.
         */
        val binding = ItemFocusAreaCardBinding.bind(viewHolder.itemView)

        with(binding) {
            imageviewMetricGraphic.loadWithFallback(model.photo)
            textviewWhyExplainer.setText(model.explanation)
            textviewMetricName.setText(model.metricName)
            // The bar receives the actual value first, then the low and high target bounds, in
            // that order.
            val rangeBarValue = PersonalizedRangeDefinition(model.actualTargetValue,
                                                            model.targetLow,
                                                            model.targetHigh)
            rangebarMetricScore.setProgress(rangeBarValue)
            textviewScoreText.setText(model.targetValueStr)
            buttonShowMeHow.setOnSingleClickListener { onShowMeHowClick() }

            constraintRangeBarContainer.modifyConstraints {
                // The actual value also serves as the label's horizontal bias, which
                // ConstraintLayout reads as a fraction from 0 (start) to 1 (end). For example,
                // 0.75 places the score text three quarters of the way along the bar, so this
                // value is expected to lie in that range.
                setHorizontalBias(textviewScoreText.id, model.actualTargetValue.toFloat())
            }
            textviewBarLabelLeft.setText(model.labelLeft)
            textviewBarLabelRight.setText(model.labelRight)
        }
    }

    /**
     * Cards match when they show the same metric, so a diff updates an existing card in place
     * instead of removing and inserting it.
     */
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is FocusAreaCardItem && other.model.id == model.id
    /**
     * Data-class equality covers both constructor properties, so a different callback instance
     * also counts as changed content.
     */
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean =
        other is FocusAreaCardItem && other == this

    override fun getLayout(): Int = R.layout.item_focus_area_card
}
