/*
 * Exposes the item's bind/unbind cycle as an AutoDispose lifecycle: bind pushes BOUND and unbind
 * pushes UNBOUND into a relay, so subscriptions scoped to the item end when its view is unbound.
 * Subclasses that override bind must call super.bind for BOUND to be emitted.
 */
package com.talmetro.carv.ui.components.list.item

import com.jakewharton.rxrelay2.BehaviorRelay
import com.uber.autodispose.lifecycle.CorrespondingEventsFunction
import com.uber.autodispose.lifecycle.LifecycleEndedException
import com.uber.autodispose.lifecycle.LifecycleScopeProvider
import com.xwray.groupie.kotlinandroidextensions.GroupieViewHolder
import io.reactivex.Observable

abstract class RxItem : ClickableItem(),
    LifecycleScopeProvider<RxItem.RxItemEvent> {

    /**
     * Starts at UNBOUND, so peekLifecycle reports UNBOUND before the first bind.
     */
    private val lifecycleEvents = BehaviorRelay.createDefault(RxItemEvent.UNBOUND)

    override fun lifecycle(): Observable<RxItemEvent> {
        return lifecycleEvents.hide()
    }

    override fun correspondingEvents(): CorrespondingEventsFunction<RxItemEvent> {
        return CORRESPONDING_EVENTS
    }

    override fun peekLifecycle(): RxItemEvent? {
        return lifecycleEvents.value
    }

    override fun bind(viewHolder: GroupieViewHolder, position: Int) {
        lifecycleEvents.accept(RxItemEvent.BOUND)
    }

    override fun unbind(viewHolder: GroupieViewHolder) {
        lifecycleEvents.accept(RxItemEvent.UNBOUND)
        super.unbind(viewHolder)
    }

    enum class RxItemEvent {
        BOUND,
        UNBOUND
    }

    companion object {

        /**
         * A subscription started while BOUND ends at the next UNBOUND, and starting one while
         * UNBOUND throws LifecycleEndedException.
         */
        private val CORRESPONDING_EVENTS = CorrespondingEventsFunction<RxItemEvent> { event ->
            when (event) {
                RxItemEvent.BOUND -> RxItemEvent.UNBOUND
                else -> throw LifecycleEndedException("Cannot bind to ViewModel lifecycle after onCleared.")
            }
        }
    }
}
