/*
 * A skill level that is either a known tip level or Unknown.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.proto.data.TipInfo

sealed class SkillLevel {
  data class Known(val level: TipInfo.SkillLevel): SkillLevel()
  object Unknown: SkillLevel()
}
