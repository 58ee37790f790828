/*
 * Row model for a selectable list entry; bold defaults to true.
 */
package com.talmetro.carv.ui.components.list.item.data

data class SelectableItemData(
    val title: String,
    val selected: Boolean,
    val bold: Boolean = true,
)
