package com.talmetro.carv.redux.login.types

import android.util.Log
import com.facebook.AccessToken
import com.talmetro.carv.nfr.analytics.AnalyticsEvents
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.net.Code
import com.talmetro.carv.proto.net.User
import com.talmetro.carv.proto.net.UserValidationErr
import com.talmetro.carv.utils.isDebug
import com.zenreria.rxredux.core.Result

sealed class LoginResults : Result {
    object LoginLoading : LoginResults()

    /**
     * @property response - it's a User response and the login worked
     */
    data class LoginSuccess(
        val response: User
    ) : LoginResults()

    /**
     * Stores any validation errors from the server
     *
     * @property validation - the response from the server of the validation errors
     */
    data class RegisterUserValidationError(
        val validation: UserValidationErr
    ) : LoginResults() {
        override fun log(): Pair<Int, String> {
            // Keeps the default log text but raises its level to ERROR.
            return Pair(Log.ERROR, super.log().second)
        }
    }

    /**
     * Login failed; every argument is optional.
     *
     * @property message - Something to be displayed to the user
     */
    data class LoginError(
        val code: Code? = null,
        val message: String? = null,
        val t: Throwable? = null
    ) : LoginResults(), EventForAnalytics {
        override fun analyticsEvent(): AnalyticsEvent {
            // A null message is reported as "unknown"; code and t are never sent to analytics.
            return with(AnalyticsEvents) { from("error_login").withError(message ?: "unknown") }
        }

        override fun log(): Pair<Int, String> {
            // Same text as the default log, at ERROR level.
            return Pair(Log.ERROR, super<LoginResults>.log().second)
        }
    }

    /**
     * Success with the Facebook authentication
     *
     * @property accessToken the Facebook access token
     */
    data class FacebookLoginSuccess(
        val accessToken: AccessToken
    ) : LoginResults() {
        override fun toString(): String {
            return "LoginResults.FacebookLoginSuccess(" +
                    "expires: ${accessToken.expires}, " +
                    "permission: ${accessToken.permissions}, " +
                    "declinedPermissions: ${accessToken.declinedPermissions}, " +
                    "expiredPermissions: ${accessToken.expiredPermissions}. ${if (isDebug()) accessToken.token else ""}" +
                    ")"
        }

        override fun log(): Pair<Int, String> {
            return Pair(Log.INFO, this.toString())
        }
    }

    object Logout : LoginResults()

    /*
     * Don't have a logged in user
     */
    object Unauthenticated : LoginResults()
}
