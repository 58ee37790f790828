/*
 * Lambda returning a new list of four Turn.Surface values in order: ICE, PISTE, POWDER, then
 * BUMPS.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.Lambda

internal object SurfaceValues : Lambda<List<Turn.Surface>>(0), () -> List<Turn.Surface> { override fun invoke(): List<Turn.Surface> = listOf(Turn.Surface.ICE, Turn.Surface.PISTE, Turn.Surface.POWDER, Turn.Surface.BUMPS) }
