/*
 * Groupie view-binding item base that stores click and long-click lambdas, attaches them to the
 * bound root view in bind and detaches the item view's listeners in unbind; subclasses that
 * override bind must call super.bind or the lambdas are never attached.
 */
package com.talmetro.carv.ui.components.list.item

import androidx.viewbinding.ViewBinding
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.xwray.groupie.viewbinding.BindableItem
import com.xwray.groupie.viewbinding.GroupieViewHolder

/**
 * [BindableItem] that allows for passed clicks lambdas, making the item root view clickable
 */
abstract class ClickableBindableItem<T : ViewBinding> : BindableItem<T>() {

    internal var onClick: () -> Unit = { }

    /**
     * Default returns true, so a long press counts as consumed even when no handler was set.
     */
    private var onLongClick: () -> Boolean = { true }

    /**
     * Returns this for chaining; the listener reads the field at click time, so a lambda set after
     * bind still applies.
     */
    fun clicks(click: () -> Unit): ClickableBindableItem<T> {
        this.onClick = click
        return this
    }

    fun longClicks(click: () -> Boolean): ClickableBindableItem<T> {
        this.onLongClick = click
        return this
    }

    override fun bind(viewBinding: T, position: Int) {
        viewBinding.root.setOnSingleClickListener { onClick() }
        viewBinding.root.setOnLongClickListener {
            return@setOnLongClickListener onLongClick()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<T>) {
        super.unbind(viewHolder)
        viewHolder.itemView.setOnClickListener(null)
        viewHolder.itemView.setOnLongClickListener(null)
    }
}
