/*
 * Immutable login state: whether a user is signed in, that user, a loading flag, an error message
 * and validation errors from registration.
 */
package com.talmetro.carv.redux.login.types

import com.talmetro.carv.proto.net.User
import com.talmetro.carv.proto.net.UserValidationErr
import com.zenreria.rxredux.core.State

data class LoginState(
    val loggedIn: Boolean,
    val user: User? = null,
    val loading: Boolean = false,
    val error: String? = null,
    val validationErrors: UserValidationErr = UserValidationErr() // Tracks errors from registering new user
) : State {
    /**
     * Prints only the user's uuid rather than the whole user object.
     */
    fun debuggingOutput(): String {
        return "LoginState(\n" +
                "\tloggedIn: $loggedIn, \n" +
                "\terror: $error, \n" +
                "\tvalidationErrors: $validationErrors, \n" +
                "\tuser's uuid: ${user?.uuid}, \n" +
                ") "
    }
}
