/*
 * Lists the SkierInfo.SkierType constants in a fixed order, with the unset one first, as a new
 * list each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.SkierType.*

internal object SkierInfoSkierTypeValues : () -> List<SkierInfo.SkierType> {
  override operator fun invoke(): List<SkierInfo.SkierType> = listOf(UNSET_SKIER_TYPE, RECREATIONAL, INSTRUCTOR, RACER, COACH)
}
