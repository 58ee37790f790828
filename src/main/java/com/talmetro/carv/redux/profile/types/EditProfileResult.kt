/*
 * Describes the outcomes of a profile edit as a sealed set, so a when over them can be exhaustive.
 * Loading opts out of logging, ProfileEdited logs the returned profile, and ProfileEditError also
 * names an analytics event.
 */
package com.talmetro.carv.redux.profile.types

import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.net.User
import com.talmetro.carv.redux.ProfileResult

sealed class EditProfileResult : ProfileResult {
    object Loading : EditProfileResult() {
        override fun shouldLog(): Boolean = false
    }

    data class ProfileEdited(val profile: User?) : EditProfileResult() {
        /**
         * The profile is nullable, so a missing one is logged as the text null.
         */
        override fun log() = 4 to "Edited profile: $profile"
    }

    data class ProfileEditError(val throwable: Throwable? = null, val message: String? = null) :
        EditProfileResult(), EventForAnalytics {

        /**
         * Keeps the message text from the inherited log() and changes only the level number to 6.
         */
        override fun log() = 6 to super<EditProfileResult>.log().second

        override fun analyticsEvent(): AnalyticsEvent = AnalyticsEvents.from("error_edit_profile")
    }
}
