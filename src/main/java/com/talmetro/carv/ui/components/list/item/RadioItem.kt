/*
 * Settings row with a title and a radio button whose checked state is fixed at construction.
 * Tapping anywhere on the row reports the opposite state through onClickButton.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.RadioButton
import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class RadioItem(
    private val title: String,
    private val checked: Boolean,
    private val onClickButton: (Boolean) -> Unit = {}
) : Item() {
    override fun getLayout(): Int = R.layout.item_settings_radiobutton

    // Derived from the layout, so every RadioItem reports the same id.
    override fun getId(): Long = layout.toLong()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.apply {
            findViewById<TextView>(R.id.title).text = title
            findViewById<RadioButton>(R.id.radioButton).isChecked = checked

            setOnSingleClickListener {
                // Passes the inverse of the constructor value, not the view's current state:
                // checked = true reports false.
                onClickButton(!checked)
            }
            findViewById<RadioButton>(R.id.radioButton).isClickable =
                false // no need to handle radio button click separately
        }
    }
}
