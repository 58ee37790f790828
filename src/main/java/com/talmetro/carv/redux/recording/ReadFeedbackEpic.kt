/*
 * Turns each RecordingResults.EngineCommands action into one feedback action per entry in its all
 * collection, in collection order. Message and Sound prompts become Feedback.Message and
 * Feedback.Sound carrying the prompt's value, and any other prompt becomes Feedback.NotHandled
 * with the raw prompt. Every other action is dropped, and an empty collection emits nothing.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.proto.data.Command
import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingResults
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams

import io.reactivex.Observable

internal object ReadFeedbackEpic : (EpicParams<Action, AppState>) -> Observable<Action> {
    override operator fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        // Only the action stream is used; the state in params is ignored.
        val (actions) = params
        return actions
            .filter { RecordingResults.EngineCommands::class.java.isInstance(it) }
            .cast(RecordingResults.EngineCommands::class.java)
            .flatMap { (commands) ->
                Observable.fromIterable(commands.all)
                    .map {
                        when (val prompt = it.prompt) {
                        is Command.Prompt.Message -> RecordingResults.Feedback.Message(prompt.value)
                        is Command.Prompt.Sound -> RecordingResults.Feedback.Sound(prompt.value)
                        else -> RecordingResults.Feedback.NotHandled(it.prompt)
                        }
                    }
            }
    }
}
