/*
 * Adapts an epic that handles only RecordingEvents so that it can run on the full action stream.
 * invoke filters with EventsClassPredicate, casts the matches, and passes them with the unchanged
 * state stream to the wrapped epic, whose output is returned as is.
 */
package com.talmetro.carv.redux.recording

import com.talmetro.carv.redux.AppState
import com.talmetro.carv.redux.recording.types.RecordingEvents
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.EpicParams
import io.reactivex.Observable

class RecordingEventsSubActionEpic(
    private val epic: (EpicParams<RecordingEvents, AppState>) -> Observable<Action>,
    private val hasMultipleChildren: Boolean
) : (EpicParams<Action, AppState>) -> Observable<Action> {
    override fun invoke(params: EpicParams<Action, AppState>): Observable<Action> {
        val (actions, state) = params

        var events = actions
            .filter(EventsClassPredicate(RecordingEvents::class.java))
            .cast(RecordingEvents::class.java)

        // With several child subscribers, share() lets them all use one filtered upstream
        // subscription rather than each subscribing separately.
        if (hasMultipleChildren) {
            events = events.share()
        }

        return epic.invoke(EpicParams(
            events,
            state
        ))
    }

}
