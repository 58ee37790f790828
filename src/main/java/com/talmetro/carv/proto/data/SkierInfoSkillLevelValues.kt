/*
 * Lists the SkierInfo.SkillLevel constants from unset, then snowplough, up to master, in a new
 * list built on each call.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.data.SkierInfo.SkillLevel.*

internal object SkierInfoSkillLevelValues : () -> List<SkierInfo.SkillLevel> {
  override operator fun invoke(): List<SkierInfo.SkillLevel> = listOf(UNSET_SKILL_LEVEL, SNOWPLOUGH, MOSTLY_PARALLEL, PARALLEL, CARVING_BEGINNER, CARVING_CONFIDENTLY, MASTER)
}
