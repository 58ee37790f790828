/*
 * Row model for a list item: title, optional subtitle, display flags and an untyped payload.
 */
package com.talmetro.carv.ui.components.list.item.data

data class ListItemData(
    val title: String,
    val subtitle: String? = null,
    val showChevron: Boolean = false,
    val reverseBoldness: Boolean = false,
    val loading: Boolean = false,
    val disabled: Boolean = false,
    val data: Any? = null
)
