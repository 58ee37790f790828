/*
 * Wraps Facebook SDK login for the login screen. loginWithFacebook starts the permission flow and
 * reports its outcome to the LoginStore, and tryFbLogout ends the Facebook session when login
 * fails. The outcome only reaches the callback if the fragment forwards onActivityResult to the
 * same CallbackManager.
 */
@file:JvmName("LoginFragmentKt")

package com.talmetro.carv.ui.login.signup

import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.talmetro.carv.redux.login.LoginStore
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.ui.ShowSnackbar
import timber.log.Timber

fun loginWithFacebook(fragment: Fragment, callbackManager: CallbackManager, loginStore: LoginStore) {
    val loginManager = LoginManager.getInstance()

    // Only the email read permission is requested. The callback can be registered after the flow
    // starts because the result arrives later, through the CallbackManager.
    loginManager.logInWithReadPermissions(fragment, setOf("email"))
    loginManager.registerCallback(
        callbackManager,
        object : FacebookCallback<LoginResult> {
            // On success, the Facebook access token is dispatched to the store as a result.
            // Cancellation is only logged and dispatches nothing.
            override fun onSuccess(loginResult: LoginResult) {
                loginStore.dispatch(LoginResults.FacebookLoginSuccess(loginResult.accessToken))
            }

            override fun onCancel() {
                Timber.w("Facebook login cancelled")
            }

            override fun onError(exception: FacebookException) {
                Timber.e("Facebook login onError $exception")
                // SDK errors reach the user as a snackbar action that carries the exception
                // message.
                loginStore.dispatch((ShowSnackbar("Facebook error: ${exception.message}")))
            }
        })
}

// Logs out of Facebook and clears any current access token, logging any failure.
fun tryFbLogout() {
    Timber.i("Logging out of facebook")
    try {
        LoginManager.getInstance().logOut()
        AccessToken.setCurrentAccessToken(null)
    } catch (e: Throwable) {
        Timber.e(e, "Error logging out with facebook LoginManager")
    }
}
