/*
 * Profile-screen events are defined as one sealed hierarchy under ProfileEvent, so a handler's
 * when over them can be checked for exhaustiveness. Nested sealed groups for membership, boots,
 * skis, user details and photo let a handler match a whole category before the single case. Events
 * without data are objects, and events with payloads are classes. Events that also implement
 * EventForAnalytics build their AnalyticsEvent on demand through Analytics factory calls.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.SkiBoots
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.data.Skis
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.redux.ProfileEvent
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.dialog.picker.HeightUnit
import com.talmetro.carv.ui.dialog.picker.PickerMeasurement
import com.talmetro.carv.ui.dialog.picker.WeightUnit

sealed class ProfileEvents : ProfileEvent {
  object LoadProfile : ProfileEvents()
  object RefreshSettings : ProfileEvents()
  /**
   * This is a plain class, not a data class, so two instances holding the same achievement are not
   * equal and have no generated toString.
   */
  class TappedAchievement(val achievement: Achievement) : ProfileEvents(),
      EventForAnalytics {
    /**
     * The tapped achievement is passed to the analytics factory, unlike the other analytics events
     * here, which take no arguments.
     */
    override fun analyticsEvent(): AnalyticsEvent = Analytics.tapAchievement(achievement)
  }

  object TappedProfileSummary : ProfileEvents(),
      EventForAnalytics {
    override fun analyticsEvent(): AnalyticsEvent = com.talmetro.carv.rust.Analytics.tapProfileSummary()
  }

  sealed class MembershipActivation : ProfileEvents() {
    object AddNewMembershipCode : MembershipActivation()
    object ManageMembership : MembershipActivation()
    object ActivateMembership : MembershipActivation()
    object FocusMembershipActivationCode : MembershipActivation(),
        EventForAnalytics {
      override fun analyticsEvent(): AnalyticsEvent =
          com.talmetro.carv.rust.Analytics.membershipActivationModalCodeFieldFocus()
    }

    /**
     * The activation code is held only in this event, because the analytics call is made without
     * it.
     */
    data class RequestMembershipActivation(val activationCode: String) : MembershipActivation(),
        EventForAnalytics {
      override fun analyticsEvent(): AnalyticsEvent =
          com.talmetro.carv.rust.Analytics.membershipActivationModalActivate()
    }

    object MembershipActivationDialogDismiss : MembershipActivation(),
        EventForAnalytics {
      override fun analyticsEvent(): AnalyticsEvent =
          com.talmetro.carv.rust.Analytics.membershipActivationModalClose()
    }

    object TappedGetStarted : MembershipActivation(),
        EventForAnalytics {
      override fun analyticsEvent(): AnalyticsEvent =
          com.talmetro.carv.rust.Analytics.membershipActivationModalGetStarted()
    }
  }

  /**
   * This event sits outside MembershipActivation, so a match on that group does not catch it.
   */
  object RefreshUserMembershipStatus : ProfileEvents()

  data class SetPreferredName(val value: String) : ProfileEvents()

  sealed class BootInfo : ProfileEvents() {
    /**
     * Make, flex and several user fields are nullable, so null is a valid value for handlers to
     * accept.
     */
    data class SetBootMake(val value: SkiBoots.BootMake?) : BootInfo()
    data class SetBootModel(val value: CharSequence) : BootInfo()
    /**
     * The mondopoint arrives as two separate Int parts, so any handler has to combine whole and
     * decimal itself.
     */
    data class SetBootMondopoint(val whole: Int, val decimal: Int) : BootInfo()
    data class SetBootPurchaseYear(val value: Int) : BootInfo()
    data class SetBootFlex(val value: Int?) : BootInfo()
    data class SetBootWarmersInstalled(val value: Boolean) : BootInfo()
    data class SetBootShellMods(val value: List<CharSequence>) : BootInfo()
    data class SetBootBoardMods(val value: List<CharSequence>) : BootInfo()
    data class SetBootLinerMods(val value: List<CharSequence>) : BootInfo()
    data class SetBootInsoleMake(val value: CharSequence) : BootInfo()
  }

  sealed class SkiInfo : ProfileEvents() {
    data class SetSkiMake(val value: Skis.SkiMake?) : SkiInfo()
    data class SetSkiModel(val value: CharSequence) : SkiInfo()
    data class SetSkiLength(val value: Int) : SkiInfo()
    data class SetSkiRadius(val value: Int) : SkiInfo()
    data class SetSkiWidthUnderfoot(val value: Int) : SkiInfo()
    data class SetSkiPurchaseYear(val value: Int) : SkiInfo()
  }

  sealed class UserInfo : ProfileEvents() {
    /**
     * Goals and qualifications carry a selected flag and name one option, so each event adds or
     * removes a single entry rather than replacing a value.
     */
    data class SetSkiGoal(val value: SkierInfo.SkiingGoal, val selected: Boolean) : UserInfo()
    data class SetBirthYear(val value: Int) : UserInfo()
    /**
     * The measurement is typed by its unit, so weight and height pickers cannot be swapped at
     * compile time.
     */
    data class SetWeight(val measurement: PickerMeasurement<WeightUnit>) : UserInfo()
    data class SetHeight(val measurement: PickerMeasurement<HeightUnit>) : UserInfo()
    data class SetSex(val value: SkierInfo.Sex?) : UserInfo()
    data class SetPreferredRuns(val value: SkierInfo.PreferredRuns?) : UserInfo()
    data class SetPreferredTerrain(val value: SkierInfo.PreferredTerrain?) : UserInfo()
    data class SetSkillLevel(val value: SkierInfo.SkillLevel?) : UserInfo()
    data class SetSkierType(val value: SkierInfo.SkierType?) : UserInfo()
    data class SetQualifications(val value: SkierInfo.SkiQualification, val selected: Boolean) : UserInfo()
    data class SetSkiingSince(val value: Int) : UserInfo()
    data class SetAvgSkiDaysPerYear(val value: SkierInfo.TimeSkiedPerYear?) : UserInfo()
  }

  object ResetBootroom : ProfileEvents()

  data class ShowSurvey(val surveyId: String) : ProfileEvents()

  sealed class ProfilePhoto : ProfileEvents() {
    object Take : ProfilePhoto()
    object Choose : ProfilePhoto()

    /**
     * A data class compares a ByteArray by reference, so two Saves with identical bytes are not
     * equal and hash differently.
     */
    data class Save(val bytes: ByteArray): ProfilePhoto() {
      // Logs a fixed label instead of the photo bytes
      override fun log() = 4 to "ProfilePhoto.Save"
    }
  }

  /**
   * A single boolean carries the anonymity choice, so the event always opts in and only sets how
   * the user appears.
   */
  data class LeaderboardOptIn(val anonymous: Boolean) : ProfileEvents()
  object DeleteAccount : ProfileEvents()
  object PurgeUser : ProfileEvents()
  object PurgeUserServerMetrics : ProfileEvents()

  /**
   * The metrics in the order the user wants them shown.
   */
  data class UpdateMetricsDisplay(val updatedOrder: List<MetricType>) : ProfileEvents()
}
