/*
 * Zero-argument function returning a new list of four Turn.Surface entries on each call, in the
 * order ICE, PISTE, POWDER, BUMPS.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.Lambda

internal object SurfaceValues : Lambda<List<Turn.Surface>>(0), Function0<List<Turn.Surface>> {
    override fun invoke(): List<Turn.Surface> = listOf(
        Turn.Surface.ICE, Turn.Surface.PISTE, Turn.Surface.POWDER,
        Turn.Surface.BUMPS)

}
