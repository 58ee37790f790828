/*
 * Holds the list options RecyclerFragment reads; by default the list has no animation, divider or
 * vertical gap, and nested scrolling stays enabled.
 */
package com.talmetro.carv.ui.util

import com.talmetro.carv.ui.components.list.decoration.InsetDecoration

data class RecyclerViewConfig(
    val fullHeight: Boolean = false,
    val hasVerticalGap: Boolean = false,
    val verticalGapDp: Int = 24,
    val verticalGapWhere: InsetDecoration.Where = InsetDecoration.Where.Both,
    val hasDivider: Boolean = false,
    val dividerInsetDp: Int = 0,
    val animated: Boolean = false,
    val hasFixedSize: Boolean = false,
    val noScroll: Boolean = false
)
