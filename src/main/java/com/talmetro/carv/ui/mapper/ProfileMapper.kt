/*
 * Extension functions that turn profile ability data into display strings, falling back to a
 * string resource when the data is missing.
 */
package com.talmetro.carv.ui.mapper

import com.talmetro.carv.R
import com.talmetro.carv.proto.data.AbilityLevelInfo
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.redux.profile.types.ProfileState
import com.talmetro.carv.rust.Formatter

import java.util.Locale

fun ProfileState.skillLevelString(
  stringProvider: StringResourceProvider
): String {
  // Reaching the EXPERT_ADVANCED branch implies abilityLevel is non-null, so it can be used
  // without a null check. That branch uppercases with Locale.ROOT and adds fixed characters on
  // both sides, while the other levels use the default locale.
  return when (abilityLevel?.level) {
    is TipInfo.SkillLevel.EXPERT_ADVANCED ->
      "\uD83E\uDD18 ${abilityLevel.human.uppercase(Locale.ROOT)} \uD83E\uDD19"
    else ->
      abilityLevel?.human?.uppercase(Locale.getDefault())
        ?: stringProvider.getString(R.string.ski_level)
  }
}

fun AbilityLevelInfo?.skiIqRangeString(
  formatter: Formatter,
  stringProvider: StringResourceProvider
): String {
  // For example, low 80 and high 95 give "Ski:IQ™ 80 - 95", low only gives "80+", high only gives
  // "< 95", and a null receiver or no bounds gives not_known. The numbers shown are the
  // formatter's displayStr.
  return when {
    this == null -> {
      stringProvider.getString(R.string.not_known)
    }
    this.low != null && this.high != null -> {
      val low = formatter.format(this.low).displayStr
      val high = formatter.format(this.high).displayStr
      "Ski:IQ™ $low - $high"
    }
    this.low != null && this.high == null -> {
      val low = formatter.format(this.low).displayStr
      "Ski:IQ™ $low+"
    }
    this.low == null && this.high != null -> {
      val high = formatter.format(this.high).displayStr
      "Ski:IQ™ < $high"
    }
    else -> {
      stringProvider.getString(R.string.not_known)
    }
  }
}
