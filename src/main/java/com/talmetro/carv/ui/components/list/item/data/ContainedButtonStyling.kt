/*
 * Immutable options for contained buttons, currently only all-caps text.
 */
package com.talmetro.carv.ui.components.list.item.data

data class ContainedButtonStyling(
    val isAllCaps: Boolean,
)
