/*
 * DSL helper that runs the init block on a new builder, then builds.
 */
@file:JvmName("ContainedButtonStylingKt")

package com.talmetro.carv.ui.components.list.item.data

fun containedButtonStyling(
    init: ContainedButtonStylingBuilder.() -> Unit
): ContainedButtonStyling {
    return ContainedButtonStylingBuilder(init).build()
}
