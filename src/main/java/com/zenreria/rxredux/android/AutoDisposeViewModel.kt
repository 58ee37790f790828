/*
 * Makes a ViewModel an AutoDispose lifecycle scope: a relay starts at CREATED and emits CLEARED in
 * onCleared. Binding while CREATED ends the subscription at CLEARED, and binding after clearing
 * throws LifecycleEndedException.
 */
package com.zenreria.rxredux.android

import androidx.lifecycle.ViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import io.reactivex.Observable

/**
 * A ViewModel that is its own AutoDispose scope: what is connected to it is disposed when it is
 * cleared.
 */
abstract class AutoDisposeViewModel : ViewModel(),
    LifecycleScopeProvider<AutoDisposeViewModel.ViewModelEvent> {

    /**
     * Starts with a value, so peekLifecycle reads CREATED before any clear.
     */
    private val lifecycleEvents = BehaviorRelay.createDefault(ViewModelEvent.CREATED)

    /**
     * hide() keeps callers from casting back to the relay and pushing events.
     */
    override fun lifecycle(): Observable<ViewModelEvent> = lifecycleEvents.hide()

    override fun correspondingEvents(): CorrespondingEventsFunction<ViewModelEvent> = CORRESPONDING_EVENTS

    override fun peekLifecycle(): ViewModelEvent? = lifecycleEvents.value

    override fun onCleared() {
        // CLEARED is emitted before super.onCleared, so scoped subscriptions end first.
        lifecycleEvents.accept(ViewModelEvent.CLEARED)
        super.onCleared()
    }

    enum class ViewModelEvent {
        CREATED,
        CLEARED
    }

    companion object {

        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<ViewModelEvent> { event ->
            when (event) {
                ViewModelEvent.CREATED -> ViewModelEvent.CLEARED
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }
}
