/*
 * Builds the epic named "update" by merging two streams. One runs the version check on app and
 * forwards what it emits. The other answers each update-dialog dismissal with a reminder dialog.
 */
package com.talmetro.carv.redux.update

import com.talmetro.carv.AppPreferences
import com.talmetro.carv.engine.rxVersionCheck
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.dialog.DialogResults
import com.talmetro.carv.redux.dialog.UpdateDialogType
import com.talmetro.carv.redux.update.UpdateEvents.DismissUpdateDialog
import com.talmetro.carv.rust.App
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.dsl.buildEpic

fun updateEpic(app: App, prefs: AppPreferences) = buildEpic<Action, AppState>("update") {

    withEpic { (_, _) ->
        app.rxVersionCheck().cast(Action::class.java)
    }

    withEpic { (actions, _) ->
        actions.ofType(DismissUpdateDialog::class.java).map {
            // A dismissal re-emits the update dialog as a REMINDER.
            DialogResults.AppUpdateDialog.ShowAppUpdateDialog(UpdateDialogType.REMINDER)
        }
    }

}
