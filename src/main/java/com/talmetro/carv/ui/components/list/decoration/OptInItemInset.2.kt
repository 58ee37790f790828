package com.talmetro.carv.ui.components.list.decoration

import android.graphics.Rect

import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item
import com.xwray.groupie.kotlinandroidextensions.Item as ExtensionsItem

/**
 * Returns the same item, so an inset can be added inline while building a list.
 */
fun <VS : GroupieViewHolder> Item<VS>.inset(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) = this.also {
    OptInItemInset.insetItem(this, Rect(left, top, right, bottom))
}

fun ExtensionsItem.insetAll(size: Int = 0) = inset(size, size, size, size)
fun ExtensionsItem.insetVertical(size: Int = 0) = inset(0, size, 0, size)
fun ExtensionsItem.insetHorizontal(size: Int = 0) = inset(size, 0, size, 0)
/**
 * LTR covers left, top and right and leaves the bottom at 0; LRB below leaves the top at 0.
 */
fun ExtensionsItem.insetLTR(size: Int = 0) = inset(size, size, size, 0)
fun ExtensionsItem.insetLRB(size: Int = 0) = inset(size, 0, size, size)
fun ExtensionsItem.inset(
    left: Int = 0,
    top: Int = 0,
    right: Int = 0,
    bottom: Int = 0,
) = this.also {
    OptInItemInset.insetItem(this, Rect(left, top, right, bottom))
}

fun <VS : GroupieViewHolder> Item<VS>.inset(padding: Rect) = this.also {
    OptInItemInset.insetItem(this, padding)
}
