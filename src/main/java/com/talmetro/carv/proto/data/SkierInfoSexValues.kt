/*
 * Lists the SkierInfo.Sex constants, with the unset one first, in a new list.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.Sex.*

internal object SkierInfoSexValues : () -> List<SkierInfo.Sex> {
  override operator fun invoke(): List<SkierInfo.Sex> = listOf(UNSET_SEX, FEMALE, MALE, WONT_SAY)
}
