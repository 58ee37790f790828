/*
 * Login-related events as a sealed hierarchy, so handlers can match every case; the cases that
 * carry data override log() to choose an Android log level and message.
 */
package com.talmetro.carv.redux.login.types

import android.util.Log
import com.zenreria.rxredux.core.Event

sealed class LoginEvents: Event {
    data class Login(val email: String, val password: String): LoginEvents() {
        /**
         * Leaves the password out of the text that log() returns.
         */
        override fun toString(): String = "LoginEvents.Login(email: $email)"
        override fun log(): Pair<Int, String> {
            return Pair(Log.INFO, this.toString())
        }
    }
    data class SpoofLogin(val email: String): LoginEvents() {
        /**
         * Logs at warning level, using the generated toString, which includes the email.
         */
        override fun log(): Pair<Int, String> {
            return Pair(Log.WARN, this.toString())
        }
    }
    data class RegisterUser(val email: String, val password: String, val firstName: String, val lastName: String): LoginEvents() {
        override fun toString(): String = "LoginEvents.RegisterUser(email: $email, firstName: $firstName, lastName: $lastName)"
        override fun log(): Pair<Int, String> {
            return Pair(Log.INFO, this.toString())
        }
    }
    object Logout: LoginEvents()
    object ForgotPassword: LoginEvents()
    object ClearErrors: LoginEvents()
}
