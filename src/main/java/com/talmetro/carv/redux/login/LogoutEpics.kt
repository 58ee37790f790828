/*
 * Runs the app's logout flow as one "Logout" epic built from three handlers that feed each other
 * through the action stream. A Logout event ends the end-of-day notification, Intercom, Facebook
 * and active-user sessions, then emits a Logout result. If a recording is running, that result
 * waits until the recording has stopped. The Logout result closes the Koin session, and an
 * Unauthenticated result is turned back into a Logout event.
 */
package com.talmetro.carv.redux.login

import androidx.work.WorkManager
import com.talmetro.carv.di.closeKoinSession
import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.nfr.IntercomDelegate
import com.talmetro.carv.notification.cancelEndOfDayNotification
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.device.types.CarvDeviceEvents
import com.talmetro.carv.redux.login.types.LoginEvents
import com.talmetro.carv.redux.login.types.LoginResults
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.talmetro.carv.rust.App
import com.talmetro.carv.ui.login.signup.tryFbLogout
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.Dispatcher
import com.zenreria.rxredux.core.EpicParams
import com.zenreria.rxredux.dsl.buildEpic
import io.reactivex.Observable
import timber.log.Timber

fun logoutEpic(
  intercom: IntercomDelegate,
  app: App,
  workManager: WorkManager
) = buildEpic("Logout") {
  withEpic { params: EpicParams<Action, AppState> ->
    val (actions, store) = params
    actions
      .filter { LoginEvents.Logout::class.java.isInstance(it) }
      .cast(LoginEvents.Logout::class.java)
      .withLatestState(store)
      .switchMap { (_, state) ->
        Timber.i("Logging out")

        cancelEndOfDayNotification(workManager)
        intercom.logout()
        tryFbLogout()
        app.activeUser()?.logout()

        when {
          // When recording, the stop and both sensor disconnects are dispatched first, and take(1)
          // then completes after the first StoppedRecording.
          state.recordingState.isRecording -> {

            Dispatcher.dispatch(RecordingEvents.StopRecording.StopRecordingViaApp)

            // STOP SENSORS! BLUETOOTH!!!
            Dispatcher.dispatch(CarvDeviceEvents.Disconnect(Side.Left))
            Dispatcher.dispatch(CarvDeviceEvents.Disconnect(Side.Right))

            // finish the logout once the recording has stopped
            actions
              .filter { RecordingResults.StopResults.StoppedRecording::class.java.isInstance(it) }
              .cast(RecordingResults.StopResults.StoppedRecording::class.java)
              .take(1)
              .map {
                LoginResults.Logout
              }
          }
          else -> {
            Observable.just(LoginResults.Logout)
          }
        }
      }
  }
  // ignoreElements makes this handler side-effect only, so it never emits an action back.
  withEpic { (action): EpicParams<Action, AppState> ->
    action
      .filter { LoginResults.Logout::class.java.isInstance(it) }
      .cast(LoginResults.Logout::class.java)
      .doOnNext {
        closeKoinSession()
      }
      .ignoreElements()
      .toObservable()
  }
  withEpic { (action): EpicParams<Action, AppState> ->
    action
      .filter { LoginResults.Unauthenticated::class.java.isInstance(it) }
      .cast(LoginResults.Unauthenticated::class.java)
      .map {
        // Each Unauthenticated result restarts the whole logout sequence above.
        LoginEvents.Logout as Action
      }
  }

}
