/*
 * Lambda that builds a new list, LEFT then RIGHT, of Turn.Direction on each invoke.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.Lambda

internal object DirectionValues : Lambda<List<Turn.Direction>>(0), () -> List<Turn.Direction> { override fun invoke(): List<Turn.Direction> = listOf(Turn.Direction.LEFT, Turn.Direction.RIGHT) }
