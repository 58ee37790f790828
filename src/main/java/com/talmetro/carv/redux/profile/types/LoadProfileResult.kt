/*
 * Models profile loading as ProfileResult outcomes: a silent in-progress marker, the loaded
 * profile with its achievements, optional max Ski IQ and membership, or a failure. The failure
 * also implements EventForAnalytics, so besides logging at ERROR it supplies an analytics event
 * named error_load_profile.
 */
package com.talmetro.carv.redux.profile.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.data.ProfileSkiIq
import com.talmetro.carv.proto.ui.Membership
import com.talmetro.carv.proto.ui.Profile
import com.talmetro.carv.redux.ProfileResult
import com.talmetro.carv.utils.stringify

sealed class LoadProfileResult : ProfileResult {
    object Loading : LoadProfileResult() {
        override fun shouldLog() = false
    }

    data class LoadedProfile(
        val profile: Profile,
        val achievements : List<Achievement>,
        val maxSkiIq: ProfileSkiIq?,
        val membership: Membership
    ) : LoadProfileResult() {
        /**
         * Null-safe calls print null for skiIq and skillLevel when maxSkiIq is absent;
         * achievements are logged only as a count.
         */
        override fun log() = Log.INFO to "Loaded profile: membership: ${membership.stringify()}, ${profile.stringify()}, " +
                "maxSkiIq: ${maxSkiIq?.skiIq?.value}, skillLevel: ${maxSkiIq?.skillLevel}, achievements: ${achievements.size}"
    }

    data class ProfileLoadError(
        val throwable: Throwable,
        val message: String? = null
    ) : LoadProfileResult(), EventForAnalytics {
        /**
         * Reuses the text from LoadProfileResult's log() and replaces only the priority with
         * Log.ERROR.
         */
        override fun log() = Log.ERROR to super<LoadProfileResult>.log().second

        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_load_profile")
    }
}
