package com.talmetro.carv.redux.login

import com.talmetro.carv.proto.net.UserValidationErr
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.login.types.LoginState
import com.zenreria.rxredux.core.Action

/**
 * Unmatched actions return the incoming state unchanged.
 */
val loginReducer : (LoginState, Action) -> LoginState = { state, action : Action ->
    var nextState = state
    when {
        // Matched by equality, not by type.
        action == LoginResults.LoginLoading ->
            nextState = state.copy(isLoading = true)
        action is LoginResults.LoginSuccess ->
            nextState = state.copy(
                response = action.response,
                isLoading = false,
                message = null,
                validation = UserValidationErr()
            )
        // Keeps the previous response; only a success replaces it.
        action is LoginResults.LoginError ->
            nextState = state.copy(
                isLoading = false,
                message = action.message,
                validation = UserValidationErr()
            )
        // Leaves message untouched, so an earlier error text survives.
        action is LoginResults.RegisterUserValidationError -> {
            nextState = state.copy(
                isLoading = false,
                validation = action.validation
            )
        }
        // Resets only validation; message and isLoading stay.
        action is LoginEvents.ClearErrors -> {
            nextState = state.copy(
                validation = UserValidationErr()
            )
        }
    }
    nextState
}
