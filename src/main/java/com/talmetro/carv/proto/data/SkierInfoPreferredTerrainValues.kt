/*
 * Gives the SkierInfo.PreferredTerrain constants in a fixed order, starting with the unset
 * constant, in a new list on each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.PreferredTerrain.*

internal object SkierInfoPreferredTerrainValues : () -> List<SkierInfo.PreferredTerrain> {
  override operator fun invoke(): List<SkierInfo.PreferredTerrain> = listOf(UNSET_PREFERRD_TERRAIN, ON_PISTE, OFF_PISTE, BUMPS, PARK, CROSS_COUNTRY)
}
