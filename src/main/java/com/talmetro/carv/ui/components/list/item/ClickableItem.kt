/*
 * Item base for the kotlin-android-extensions Item that keeps click and long-click lambdas, hooks
 * them onto the holder's item view in bind and removes both listeners in unbind, so a recycled
 * view does not keep a previous item's handlers.
 */
package com.talmetro.carv.ui.components.list.item

import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

/**
 * [Item] that allows for passed clicks lambdas, making the item root view clickable
 */
abstract class ClickableItem : Item() {
    private var onClick: () -> Unit = { }

    /**
     * Returning true by default marks every long press as handled.
     */
    private var onLongClick: () -> Boolean = { true }

    /**
     * Both setters return this so they can be chained after the constructor.
     */
    fun clicks(click: () -> Unit): ClickableItem {
        this.onClick = click
        return this
    }

    fun longClicks(click: () -> Boolean): ClickableItem {
        this.onLongClick = click
        return this
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        viewHolder.itemView.setOnSingleClickListener { onClick() }
        viewHolder.itemView.setOnLongClickListener {
            return@setOnLongClickListener onLongClick()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        super.unbind(viewHolder)
        viewHolder.itemView.setOnClickListener(null)
        viewHolder.itemView.setOnLongClickListener(null)
    }
}
