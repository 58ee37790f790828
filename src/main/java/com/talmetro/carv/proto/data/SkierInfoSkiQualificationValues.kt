/*
 * Gives the SkierInfo.SkiQualification constants in a fixed order: the none constant first, then
 * each scheme's levels in ascending order, and the three OTHER equivalents last. A new list is
 * built on each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.SkiQualification.*

internal object SkierInfoSkiQualificationValues : () -> List<SkierInfo.SkiQualification> {
  override operator fun invoke(): List<SkierInfo.SkiQualification> = listOf(NONE_SKI_QUALIFICATIONS, BASI_LEVEL_1, BASI_LEVEL_2, BASI_LEVEL_3, BASI_LEVEL_4, CSIA_LEVEL_1, CSIA_LEVEL_2, CSIA_LEVEL_3, CSIA_LEVEL_4, NZSIA_LEVEL_1, NZSIA_LEVEL_2, NZSIA_LEVEL_3, PSIA_LEVEL_1, PSIA_LEVEL_2, PSIA_LEVEL_3, OTHER_LEVEL_1_EQUIVALENT, OTHER_LEVEL_2_EQUIVALENT, OTHER_LEVEL_3_EQUIVALENT)
}
