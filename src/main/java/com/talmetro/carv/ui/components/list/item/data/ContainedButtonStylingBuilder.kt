/*
 * Mutable builder that collects contained-button options through a receiver lambda and freezes
 * them with build(); all-caps defaults to true.
 */
package com.talmetro.carv.ui.components.list.item.data

class ContainedButtonStylingBuilder() {
    private var isAllCaps: Boolean = true

    constructor(init: ContainedButtonStylingBuilder.() -> Unit) : this() {
        init()
    }

    fun isAllCaps(lambda: () -> Boolean): ContainedButtonStylingBuilder {
        isAllCaps = lambda()
        return this
    }

    fun build() = ContainedButtonStyling(
        isAllCaps = isAllCaps,
    )
}
