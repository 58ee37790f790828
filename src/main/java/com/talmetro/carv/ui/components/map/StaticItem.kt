/*
 * Base item for fixed rows that bind nothing. The id is the layout resource, hashCode depends only
 * on the class, and rows are not clickable.
 */
package com.talmetro.carv.ui.components.map

import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import com.xwray.groupie.kotlinandroidextensions.Item

abstract class StaticItem : Item() {

    override fun getId(): Long = layout.toLong()

    /**
     * Another StaticItem is compared through isSameAs rather than by reference.
     */
    override fun equals(other: Any?): Boolean =
        if (other is StaticItem) isSameAs(other) else super.equals(other)

    override fun hashCode(): Int = this::class.java.hashCode()

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        // NOOP
    }

    override fun isClickable(): Boolean = false
}
