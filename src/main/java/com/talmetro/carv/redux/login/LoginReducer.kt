/*
 * Turns login actions into a new LoginState by copying the current state with the fields each
 * recognized action changes. Any other action returns the same state unchanged. LoginLoading sets
 * loading, and the success or either error result clears it.
 */
package com.talmetro.carv.redux.login

import com.talmetro.carv.proto.net.UserValidationErr
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.login.types.LoginState
import com.zenreria.rxredux.core.Action

val loginReducer : (LoginState, Action) -> LoginState = { state, action : Action ->
    var nextState = state
    when {
        // LoginLoading is matched with == rather than is, so it matches by equality with that
        // single value.
        action == LoginResults.LoginLoading ->
            nextState = state.copy(loading = true)
        // Success clears any earlier error and replaces validation errors with a freshly
        // constructed UserValidationErr, so messages from a failed attempt do not linger.
        action is LoginResults.LoginSuccess ->
            nextState = state.copy(
                user = action.response,
                loading = false,
                error = null,
                validationErrors = UserValidationErr()
            )
        // The user field is not touched, so a previously held user stays in the state.
        action is LoginResults.LoginError ->
            nextState = state.copy(
                loading = false,
                error = action.message,
                validationErrors = UserValidationErr()
            )
        // Leaves error untouched, so an earlier error text survives.
        action is LoginResults.RegisterUserValidationError -> {
            nextState = state.copy(
                loading = false,
                validationErrors = action.validation
            )
        }
        // Resets only validation; error and loading stay.
        action is LoginEvents.ClearErrors -> {
            nextState = state.copy(
                validationErrors = UserValidationErr()
            )
        }
    }
    nextState
}
