package com.talmetro.carv.ui.main.leaderboard.filter.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.talmetro.carv.R
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.redux.leaderboard.types.LocationFilterSelection
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.zenreria.rxredux.core.Event

import io.reactivex.Observable
import io.reactivex.ObservableEmitter

class LocationFilterButtons @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Holds the latest subscriber's emitter, so disposing an older subscription does not remove
     * listeners installed by a newer one.
     */
    private var clickEmitter: ObservableEmitter<Event>? = null

    init {
        inflate(context, R.layout.view_location_filter_buttons, this)
    }

    /**
     * For Country, only countryFilter is set selected and the other two buttons are cleared.
     */
    fun setSelected(selection: LocationFilterSelection) {
        findViewById<SquareIconButton>(R.id.globalFilter).setIsSelected(selection == LocationFilterSelection.Global)
        findViewById<SquareIconButton>(R.id.countryFilter).setIsSelected(selection == LocationFilterSelection.Country)
        findViewById<SquareIconButton>(R.id.resortFilter).setIsSelected(selection == LocationFilterSelection.Resort)
    }

    fun clicks(): Observable<Event> {
        return Observable.create<Event> { emitter ->
            clickEmitter = emitter
            // Teardown runs only if this emitter is still the current one; after a resubscribe,
            // the stale cancel leaves the new listeners in place.
            emitter.setCancellable {
                if (clickEmitter === emitter) {
                    clickEmitter = null
                    findViewById<SquareIconButton>(R.id.globalFilter).setOnClickListener(null)
                    findViewById<SquareIconButton>(R.id.countryFilter).setOnClickListener(null)
                    findViewById<SquareIconButton>(R.id.resortFilter).setOnClickListener(null)
                }
            }
            // Each listener captures this subscription's emitter, so clicks reach it until a later
            // subscription or a cancel replaces the listeners.
            findViewById<SquareIconButton>(R.id.globalFilter).setOnSingleClickListener {
                emitter.onNext(LeaderboardEvents.Filter.ChangeLocationFilter(LocationFilterSelection.Global))
            }
            findViewById<SquareIconButton>(R.id.countryFilter).setOnSingleClickListener {
                emitter.onNext(LeaderboardEvents.Filter.ChangeLocationFilter(LocationFilterSelection.Country))
            }
            findViewById<SquareIconButton>(R.id.resortFilter).setOnSingleClickListener {
                emitter.onNext(LeaderboardEvents.Filter.ChangeLocationFilter(LocationFilterSelection.Resort))
            }
        }
    }
}
