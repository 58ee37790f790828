/*
 * Builds a TextItem by running init on a fresh Builder, then calling build.
 */
package com.talmetro.carv.ui.components.list.item

fun textItem(
    text: String,
    init: TextItem.Builder.() -> Unit
) = TextItem.Builder(text)
    .apply(init)
    .build()
