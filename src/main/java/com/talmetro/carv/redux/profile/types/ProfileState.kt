/*
 * Holds the profile screen's immutable state, whose defaults describe an unloaded, non-member
 * profile with empty lists. Being a data class, changes produce new instances through copy(),
 * which also recomputes membershipStatus. The member functions only read fields, deriving the
 * display name, membership checks, questionnaire completeness and run availability.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.proto.data.AbilityLevelInfo
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.ProfileSkiIq
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.Noob
import com.talmetro.carv.proto.ui.Profile
import com.talmetro.carv.redux.profile.entity.MetricImprovement
import com.zenreria.rxredux.core.State

data class ProfileState(
  val profile: Profile? = null,
  val loading: Boolean = false,
  val maxSkiIq: ProfileSkiIq? = null,
  val achievements: List<Achievement> = emptyList(),

  val skillLevel: SkillLevel = SkillLevel.Unknown,
  val name: String = "",
  val preferredName: String = "",
  val visibleOnLeaderBoard: Boolean = false,
  val bootRoom: BootRoom = BootRoom(),
  val isAdmin: Boolean = false,

  val membership: Membership = Membership(kind = Membership.Kind.Noob(Noob())),

  val abilityLevels: List<AbilityLevelInfo> = emptyList(),
  val abilityLevel: AbilityLevelInfo? = null,
  val nextAbilityLevel: AbilityLevelInfo? = null,
  val celebratedImprovements: List<MetricImprovement> = emptyList(),
): State {

  // Falls back to a non-member kind when the membership carries none
  val membershipStatus: Membership.Kind<*> = membership.kind?: Membership.Kind.Noob(Noob())

  /**
   * Shows the state's own membership next to the one inside profile, which prints as null until a
   * profile is set.
   */
  fun debuggingOutput() = "ProfileState(membership: $membership, membershipKind: ${profile?.membership})"

  /**
   * True only when the boot room has a skier and all seven questionnaire answers are filled in.
   */
  fun skiingHistoryComplete(): Boolean {
    val skierInfo = bootRoom.skier ?: return false

    // A skiingSince of 0 counts as unanswered, as does an empty qualifications list.
    return skierInfo.preferredRuns != SkierInfo.PreferredRuns.UNSET_PREFERRED_RUNS
      && skierInfo.preferredTerrain != SkierInfo.PreferredTerrain.UNSET_PREFERRD_TERRAIN
      && skierInfo.skillLevel != SkierInfo.SkillLevel.UNSET_SKILL_LEVEL
      && skierInfo.skierType != SkierInfo.SkierType.UNSET_SKIER_TYPE
      && skierInfo.skierQualifications.isNotEmpty()
      && skierInfo.skiingSince != 0
      && skierInfo.timeSkiedPerYear != SkierInfo.TimeSkiedPerYear.UNSET_TIME_SKIED_PER_YEAR
  }

  /**
   * If both names are empty, the result is empty too.
   */
  fun preferredNameWithDefault() = if (preferredName.isEmpty()) name else preferredName

  fun isMember() = membership.kind.isMember()

  /**
   * Flexipass needs days left: a null flexipass or daysRemaining 0 gives false, while 3 gives
   * true. Founder and Normal always qualify; Noob, null and other kinds do not.
   */
  fun hasAvailableRuns() = when (membership.kind) {
    is Membership.Kind.Flexipass -> (membership.flexipass?.daysRemaining?: 0) > 0
    is Membership.Kind.Founder -> true
    is Membership.Kind.Normal -> true
    else -> false
  }
}
