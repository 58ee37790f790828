/*
 * Runs a step-by-step flow as a store. The reducer moves an optional current step index forward,
 * back, to zero or to null, and each move records the index it left. Two epics react to this: one
 * emits Done after a forward step when the sampled state's isFinished is set, and the other turns
 * each change of the current index into ScreenStop and ScreenStart results. Done feeds back into
 * the reducer and clears both indices.
 */
package com.talmetro.carv.ui.stepped

import com.talmetro.carv.utils.justObservable
import com.talmetro.carv.utils.withLatestState
import com.zenreria.rxredux.android.FluxViewModel
import com.zenreria.rxredux.core.Action
import com.zenreria.rxredux.core.combineEpics
import com.zenreria.rxredux.core.createStore
import com.zenreria.rxredux.core.epic
import com.zenreria.rxredux.core.toMiddleware
import io.reactivex.Observable

class SteppedViewModel(
        val steps: Int
) : FluxViewModel<SteppedState>(
        createStore(
                reducer = { state, action ->
                    var newState = state
                    if (action == SteppedEvents.StepBack) {
                        // A null index counts as 0 and the result never goes below 0, so 3 becomes
                        // 2 while 0 stays 0; previousStepIndex still takes the old value even when
                        // the index does not move.
                        newState = newState.copy(
                                currentStepIndex = ((newState.currentStepIndex ?: 0) - 1).coerceAtLeast(0),
                                previousStepIndex = newState.currentStepIndex
                        )
                    } else if (action == SteppedEvents.StepForward) {
                        // With steps = 3, index 2 gives 3, which is not below steps, so the
                        // current index becomes null and the flow has no active step; a null index
                        // counts as 0 and gives 1.
                        val nextPosition = (newState.currentStepIndex ?: 0) + 1
                        newState = newState.copy(
                                currentStepIndex = if (nextPosition >= steps) null else nextPosition,
                                previousStepIndex = newState.currentStepIndex
                        )
                    } else if (action == SteppedEvents.Restart) {
                        newState = newState.copy(
                                currentStepIndex = 0,
                                previousStepIndex = null
                        )
                    } else if (action == SteppedResults.Done) {
                        newState = newState.copy(
                                currentStepIndex = null,
                                previousStepIndex = null
                        )
                    }

                    newState
                },
                middleware = combineEpics<Action, SteppedState>("Stepped fragment epic",
                        epic { (actions, state) ->
                            actions
                                    .filter { it is SteppedEvents.StepForward }
                                    .cast(SteppedEvents.StepForward::class.java)
                                    .withLatestState(state)
                                    .flatMap {
                                        // Only forward steps whose sampled state has isFinished
                                        // set produce Done; the others map to a stream that never
                                        // emits, so they add nothing.
                                        if (it.second.isFinished) justObservable(SteppedResults.Done)
                                        else Observable.never()
                                    }
                        },
                        epic { (_, state) ->
                            state.distinctUntilChanged { oldState, newState ->
                                    oldState.currentStepIndex == newState.currentStepIndex
                                }.flatMap {
                                    // The distinct check compares only currentStepIndex, so a
                                    // Restart while already at 0 emits nothing. Stepping past the
                                    // end (2 to null, previous 2) emits only ScreenStop(2), and
                                    // the later Done leaves the index null, so it emits nothing
                                    // more.
                                    if (it.currentStepIndex != null && it.previousStepIndex != null) {
                                        // The stop for the old step is emitted before the start of
                                        // the new one.
                                        Observable.just(
                                                SteppedResults.ScreenStop(it.previousStepIndex),
                                                SteppedResults.ScreenStart(it.currentStepIndex)
                                        )
                                    } else if (it.currentStepIndex != null) {
                                        Observable.just(SteppedResults.ScreenStart(it.currentStepIndex))
                                    } else if (it.previousStepIndex != null) {
                                        Observable.just(SteppedResults.ScreenStop(it.previousStepIndex))
                                    } else {
                                        Observable.never()
                                    }

                                }

                        }
                ).toMiddleware(),
                initialState = SteppedState(steps = steps)
        )
)
