/*
 * Delegates every Store member to the given store and calls destroy once the ViewModel is cleared.
 */
package com.zenreria.rxredux.android

import com.zenreria.rxredux.core.State
import com.zenreria.rxredux.core.Store

abstract class FluxViewModel<VS : State>(val store: Store<VS>) : AutoDisposeViewModel(),
        Store<VS> by store {

    override fun onCleared() {
        super.onCleared()
        destroy()
    }
}
