/*
 * Builds one epic named "login" from seven pipelines. Each pipeline filters the shared action
 * stream for a single event or result class and casts it. Login, spoof login, registration and
 * Facebook success each become an engine call, and whatever actions that call emits go back to the
 * store. The two LoginSuccess pipelines only run side effects and emit nothing. Forgot-password
 * maps to an OpenUrl action.
 */
package com.talmetro.carv.redux.login

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.engine.rxFacebook
import com.talmetro.carv.engine.rxLogin
import com.talmetro.carv.engine.rxRegister
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.login.types.LoginState
import com.talmetro.carv.redux.ui.OpenUrl
import com.talmetro.carv.rust.App
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic

import io.reactivex.Observable

fun loginEpics(
    app: App,
    appPreferences: AppPreferences,
    intercom: IntercomDelegate,
    bugReporting: InstabugDelegate,
    analytics: Analytics
): (EpicParams<Action, LoginState>) -> Observable<Action> = buildEpic("login") {

    // ignoreElements drops every item, so this pipeline only stores the first name and never
    // re-dispatches LoginSuccess.
    withEpic { (actions) ->
        actions
            .filter { LoginResults.LoginSuccess::class.java.isInstance(it) }
            .cast(LoginResults.LoginSuccess::class.java)
            .doOnNext { appPreferences.name = it.response.firstName }
            .ignoreElements()
            .toObservable()
    }

    // Only the token string of the access token is sent on to the engine.
    withEpic { (actions) ->
        actions
            .filter { LoginResults.FacebookLoginSuccess::class.java.isInstance(it) }
            .cast(LoginResults.FacebookLoginSuccess::class.java)
            .flatMap { app.rxFacebook(it.accessToken.token) }
    }

    // flatMap keeps earlier requests running, so a second Login does not cancel the first and both
    // results are emitted.
    withEpic { (actions) ->
        actions
            .filter { LoginEvents.Login::class.java.isInstance(it) }
            .cast(LoginEvents.Login::class.java)
            .flatMap { app.rxLogin(it.email, it.password) }
    }

    withEpic { (actions) ->
        actions
            .filter { LoginEvents.SpoofLogin::class.java.isInstance(it) }
            .cast(LoginEvents.SpoofLogin::class.java)
            // Logs in by e-mail only, with an empty password
            .flatMap { app.rxLogin(it.email, "") }
    }

    // Named arguments pin each field to the matching rxRegister parameter.
    withEpic { (actions) ->
        actions
            .filter { LoginEvents.RegisterUser::class.java.isInstance(it) }
            .cast(LoginEvents.RegisterUser::class.java)
            .flatMap { it ->
                app.rxRegister(
                    firstName = it.firstName,
                    lastName = it.lastName,
                    email = it.email,
                    password = it.password
                )
            }
    }

    // This pipeline sees the same LoginSuccess actions as the first one but runs independently of
    // it.
    withEpic { (actions) ->
        actions
            .filter { LoginResults.LoginSuccess::class.java.isInstance(it) }
            .cast(LoginResults.LoginSuccess::class.java)
            .doOnNext { (user) ->
                intercom.register(user.uuid, user.email)
                // Instabug gets the first and last names joined by one space.
                bugReporting.identifyUser("${user.firstName} ${user.lastName}", user.email)
                // Analytics is keyed on the uuid, as Intercom is.
                analytics.setUserId(user.uuid)
            }
            .ignoreElements()
            .toObservable()
    }

    withEpic { (actions) ->
        actions
            .filter { LoginEvents.ForgotPassword::class.java.isInstance(it) }
            .cast(LoginEvents.ForgotPassword::class.java)
            .map {
                // Password reset opens a web page through an OpenUrl action and makes no engine
                // call.
                OpenUrl("https://beta.skiapp.example/password_reset/")
            }
    }
}
