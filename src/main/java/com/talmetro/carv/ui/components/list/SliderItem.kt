/*
 * A Groupie list row showing a titled slider and a label with its current value, which reports
 * each thumb move through onChange. currentValue outlives rebinding, so a recycled view gets back
 * the moved position rather than the initial value.
 */
package com.talmetro.carv.ui.components.list

import com.talmetro.carv.R
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item
import kotlinx.android.synthetic.main.item_list_slider.view.*
import kotlin.ranges.IntRange

class SliderItem(
    private val title: String,
    private val value: Int,
    private val range: IntRange,
    private val onChange: (Int) -> Unit = {}
) : Item() {

    var currentValue = value

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            sliderLabel.text = title
            currentValueLabel.text = currentValue.toString()
            // Widens the range so the initial value fits. For example, value 5 with range 10..20
            // gives min 5 and max 20.
            slider.setMin(if (value < range.first) value else range.first)
            slider.setMax(if (value > range.last) value else range.last)
            slider.getThumb(0).value = currentValue
            slider.setOnThumbValueChangeListener { multiSlider, thumb, thumbIndex, v ->
                if (thumbIndex == 0 && v != currentValue) {
                    // onChange gets the new value before currentValue is updated.
                    onChange.invoke(v)
                    currentValueLabel.text = v.toString()
                    currentValue = v
                }
            }
        }
    }

    // Any two sliders count as the same row, and content matches on title alone. A change only to
    // value or range is not seen as new content.
    override fun isSameAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SliderItem
    }

    override fun hasSameContentAs(other: com.xwray.groupie.Item<*>): Boolean {
        return other is SliderItem && other.title == title
    }

    override fun getLayout(): Int = R.layout.item_list_slider
}
