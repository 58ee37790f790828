/*
 * Zero-argument function returning a freshly built list of Turn.Direction entries, LEFT first,
 * then RIGHT.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.Lambda

internal object DirectionValues : Lambda<List<Turn.Direction>>(0), Function0<List<Turn.Direction>> {
    override fun invoke(): List<Turn.Direction> = listOf(Turn.Direction.LEFT, Turn.Direction.RIGHT)

}
