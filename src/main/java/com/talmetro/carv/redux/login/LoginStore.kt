/*
 * Builds the login store, a DiStore that pairs loginReducer with middleware from one combined epic
 * named "main login". That epic runs the login epics and the analytics epic side by side. Each of
 * them reads its own filtered, shared action stream. The initial state depends only on whether app
 * reports a user.
 */
package com.talmetro.carv.redux.login

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.nfr.InstabugDelegate
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.nfr.analytics.Analytics
import com.talmetro.carv.nfr.analytics.analyticsEpic
import com.talmetro.carv.redux.login.types.LoginState
import com.talmetro.carv.rust.App
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.DiStore
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.core.toMiddleware
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable

// Passes the epic only Action instances, shared between its subscribers.
private fun sharedSubActionEpic(
        epic: (EpicParams<Action, LoginState>) -> Observable<Action>
): (EpicParams<Action, LoginState>) -> Observable<Action> = { (actions, state) ->
    val subActions = actions
            .filter { Action::class.java.isInstance(it) }
            .cast(Action::class.java)
            .share()
    epic(EpicParams(subActions, state))
}

/**
 * The constructor arguments are not kept as fields. They only feed the epics and the initial
 * LoginState.
 */
class LoginStore(
        app: App,
        appPreferences: AppPreferences,
        intercom: IntercomDelegate,
        bugReporting: InstabugDelegate,
        analytics: Analytics) : DiStore<LoginState>(
        loginReducer,
        toMiddleware(buildEpic("main login", {

            /**
             * The login epics get every dependency, and analytics too, so they can report as well
             * as act.
             */
            withEpic(sharedSubActionEpic(loginEpics(app, appPreferences, intercom, bugReporting, analytics)))

            /**
             * Analytics is wrapped separately, so its shared stream is independent of the login
             * epics' stream.
             */
            withEpic(sharedSubActionEpic(analyticsEpic(analytics)))

        })),
        LoginState(app.hasUser())
)
