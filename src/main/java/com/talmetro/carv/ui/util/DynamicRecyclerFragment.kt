/*
 * Lets a subclass supply a state stream and a mapping from each state to adapter groups. On every
 * start the fragment subscribes, and it hands each mapped list to the adapter for an asynchronous
 * diff.
 */
package com.talmetro.carv.ui.util

import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import com.xwray.groupie.Group
import io.reactivex.Observable

abstract class DynamicRecyclerFragment<T>(
        name: String? = null,
        config: RecyclerViewConfig? = null
) : RecyclerFragment(name, config) {

    abstract fun state(): Observable<T>
    abstract fun items(state: T) : List<Group>?

    override fun onStart() {
        super.onStart()

        // AutoDispose ties this subscription to the matching lifecycle end, onStop, so each
        // onStart subscribes anew. A null item list skips that update and keeps the current items.
        state().connect(AndroidLifecycleScopeProvider.from(this)) { state ->
            groupAdapter.updateAsync(items(state) ?: return@connect)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
