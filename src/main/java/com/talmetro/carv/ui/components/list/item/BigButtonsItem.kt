/*
 * Shows two text buttons from the item_dialog_buttons layout, each with its own label and callback
 * held in a Button. Every bind assigns both labels and both click handlers.
 */
package com.talmetro.carv.ui.components.list.item

import android.widget.TextView
import com.talmetro.carv.R
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

class BigButtonsItem(
    val leftButton: Button,
    val rightButton: Button
) : Item() {

    /**
     * Pairs a label with the action run when that button is tapped.
     */
    class Button(val text: String, val onClick: () -> Unit)

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        val view = viewHolder.itemView

        view.findViewById<TextView>(R.id.left_button).text = leftButton.text
        view.findViewById<TextView>(R.id.left_button).setOnSingleClickListener {
            leftButton.onClick()
        }

        view.findViewById<TextView>(R.id.right_button).text = rightButton.text
        view.findViewById<TextView>(R.id.right_button).setOnSingleClickListener {
            rightButton.onClick()
        }
    }

    override fun getLayout(): Int {
        return R.layout.item_dialog_buttons
    }
}
