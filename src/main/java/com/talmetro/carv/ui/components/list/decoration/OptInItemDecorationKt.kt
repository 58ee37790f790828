@file:JvmName("OptInItemDecorationKt")

package com.talmetro.carv.ui.components.list.decoration

import androidx.annotation.ColorInt
import com.xwray.groupie.GroupieViewHolder
import com.xwray.groupie.Item

/**
 * [Item] extension for ease of use with [OptInItemDecoration].
 */
fun <VS : GroupieViewHolder> Item<VS>.withDivider(insetLeft: Int = 0, insetRight: Int = 0): Item<VS> =
		apply { OptInItemDecoration.hasLine(this, insetLeft, insetRight) }

/**
 * [Item] extension for ease of use with [OptInItemDecoration].
 */
fun <T : com.xwray.groupie.kotlinandroidextensions.Item> T.withDivider(insetLeft: Int = 0, insetRight: Int = 0): T =
		apply { OptInItemDecoration.hasLine(this, insetLeft, insetRight) }


/**
 * apply returns the same item so calls chain. The color takes effect only where
 * OptInItemDecoration is added to the RecyclerView.
 */
fun <T : com.xwray.groupie.kotlinandroidextensions.Item> T.withBackgroundColor(@ColorInt color: Int): T =
		apply { OptInItemDecoration.hasBackgroundColor(this, color) }
