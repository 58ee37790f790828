// Stand-in for groupie-viewbinding's BindableItem (library not served), written from this app's callers.
package com.xwray.groupie.viewbinding

import android.view.View
import androidx.viewbinding.ViewBinding
import com.xwray.groupie.Item

/** An Item bound through a view binding made once per holder from the row's view. */
abstract class BindableItem<T : ViewBinding> : Item<GroupieViewHolder<T>>() {

    override fun createViewHolder(itemView: View): GroupieViewHolder<T> =
        GroupieViewHolder(initializeViewBinding(itemView))

    override fun bind(viewHolder: GroupieViewHolder<T>, position: Int) {
        bind(viewHolder.binding, position)
    }

    abstract fun bind(viewBinding: T, position: Int)

    protected abstract fun initializeViewBinding(view: View): T
}
