/*
 * A Groupie list row that shows the personalized target-zone legend, with background and text
 * colours given as colour resource ids and an optional "learn more" link. Tapping the link runs
 * the supplied callback through OnSingleClickListener. The identity and content checks accept any
 * instance of this class, so list diffing treats any two legend rows as the same unchanged row.
 */
package com.talmetro.carv.ui.main.activity.runview.list

import androidx.core.view.isVisible
import com.talmetro.carv.R
import com.talmetro.carv.databinding.ItemPersonalizedTargetZoneBinding
import com.talmetro.carv.ui.util.OnSingleClickListener
import com.talmetro.carv.ui.util.color
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class PersonalizedTargetZoneLegendItem(
    val bg: Int = R.color.grey02,
    val textColor: Int = R.color.button_grey,
    private val showLearnMoreButton: Boolean = true,
    private val onLearnMoreClick: () -> Unit = {},
) : Item() {

    // The id comes from the layout resource, so every instance of this item shares one stable id.
    override fun getId(): Long = layout.toLong()

    override fun getLayout(): Int = R.layout.item_personalized_target_zone

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val binding = ItemPersonalizedTargetZoneBinding.bind(viewHolder.itemView)

        binding.root.apply {
            // bg and textColor are resource ids, not ARGB values; the color helper resolves them
            // against the row's context.
            setBackgroundColor(binding.root.color(bg))
        }
        binding.targetZoneText.apply {
            setTextColor(binding.root.color(textColor))
        }
        binding.textviewLearnMore.isVisible = showLearnMoreButton
        // The listener is attached even when the link is hidden, so it is ready if a later bind
        // shows the link.
        binding.textviewLearnMore.setOnClickListener(OnSingleClickListener {
            onLearnMoreClick()
        })
    }

    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean = other is PersonalizedTargetZoneLegendItem

    // Colours, link visibility and the callback are not compared, so changing only those will not
    // make the diff rebind the row.
    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean = other is PersonalizedTargetZoneLegendItem
}
