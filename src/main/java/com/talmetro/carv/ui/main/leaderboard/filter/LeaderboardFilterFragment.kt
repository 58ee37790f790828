/*
 * Hosts the leaderboard filter screens in a bottom sheet dialog, showing one child screen at a
 * time in a single container. On view creation it shows the filter list, seeded with the store's
 * applied filter, and starts a permission request. On start it binds the active-filter count label
 * to store updates and turns reset and filter button clicks into store events. It also reacts to
 * store actions by dismissing the sheet or swapping in the country, resort or piste search screen.
 * Every subscription is tied to the fragment lifecycle through AutoDispose.
 */
package com.talmetro.carv.ui.main.leaderboard.filter

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jakewharton.rxbinding3.view.clicks
import com.talmetro.carv.R
import com.talmetro.carv.device.phone.gps.permissionRequest
import com.talmetro.carv.nfr.BaseBottomSheetDialogFragment
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.leaderboard.types.LeaderboardEvents
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.util.bottomSheetStateFromInt
import com.talmetro.carv.ui.util.expand
import com.talmetro.carv.ui.util.replaceFragmentWithAnimation
import com.zenreria.rxredux.android.actions
import com.zenreria.rxredux.android.connect
import com.zenreria.rxredux.android.events
import com.zenreria.rxredux.core.Event
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import io.reactivex.Observable
import kotlinx.android.synthetic.main.fragment_leaderboard_filter.*
import timber.log.Timber

class LeaderboardFilterFragment : BaseBottomSheetDialogFragment(Analytics.screenName(Screen.LEADERBOARD_FILTERS)) {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_leaderboard_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        loadFiltersFragment()
        askPermissions()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        Timber.v("Creating leaderboard BottomSheet Dialog")

        return super.onCreateDialog(savedInstanceState)
                .also {
                    if (it is BottomSheetDialog) {
                        it.expand()

                        // Hiding the sheet by a gesture would otherwise close it without the store
                        // knowing. Dispatching CloseFilterSheet reports it, and that is the same
                        // action onStart answers with dismiss().
                        it.behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                            override fun onStateChanged(bottomSheet: View, newState: Int) {
                                Timber.w("New bottom sheet state: ${bottomSheetStateFromInt(newState)}")
                                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                                    store.dispatch(LeaderboardEvents.Filter.CloseFilterSheet)
                                }
                            }

                            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                            }

                        })
                    }
                }
    }

    override fun onStart() {
        super.onStart()

        // This runs on every state emission, so the label always shows the current count from
        // modifiedActiveFilters(). Because it is subscribed in onStart, AutoDispose ends it at the
        // matching onStop.
        store.updates
                .map{it.leaderBoardState}
                .connect(AndroidLifecycleScopeProvider.from(this)) {
                    filterNumber.text = it.modifiedActiveFilters().toString()
                }

        // A reset click emits ResetFilter and then ApplyFilters, in that order, so the cleared
        // filter takes effect at once. A filter click dismisses the sheet before emitting
        // ApplyFilters. The cast gives both merged streams the common Event type that store.events
        // takes.
        store.events(
                AndroidLifecycleScopeProvider.from(this),
                resetButton.clicks()
                        .flatMap {
                            Observable.just(
                                    LeaderboardEvents.Filter.ResetFilter,
                                    LeaderboardEvents.Filter.ApplyFilters
                            )

                        }
                        .mergeWith(
                                filterButton.clicks()
                                        .doOnNext { dismiss() }
                                        .map { LeaderboardEvents.Filter.ApplyFilters }
                        )
                        .cast(Event::class.java)
        )

        // The when has no else branch, so any other action is ignored here.
        store.actions(AndroidLifecycleScopeProvider.from(this)) {
            when (it) {
                is LeaderboardEvents.Filter.CloseFilterSheet -> dismiss()
                is LeaderboardEvents.Filter.OpenCountrySearch -> loadSearchCountriesFragment()
                is LeaderboardEvents.Filter.OpenResortSearch -> loadSearchResortFragment()
                is LeaderboardEvents.Filter.OpenPisteSearch -> loadSearchPistesFragment()
            }
        }
    }

    private fun askPermissions() {
        permissionRequest(this)
                .connect(AndroidLifecycleScopeProvider.from(this))
    }

    private fun loadFiltersFragment() {
        Timber.v("Loading LeaderboardFiltersFragment")
        // The applied filter is read once, at creation time. Later store changes are not handed to
        // this instance through the constructor.
        val fragment = LeaderboardFiltersFragment(store.leaderboardState.appliedFilter)

        // The four animations apply to enter, exit, pop-enter and pop-exit in that order. The
        // screen fades in, leaves to the left and returns from the left when popped.
        childFragmentManager.replaceFragmentWithAnimation(fragment, R.id.fragment_container, "LeaderboardFiltersFragment") {
            setCustomAnimations(
                android.R.anim.fade_in,
                R.anim.exit_to_left,
                R.anim.enter_from_left,
                R.anim.exit_to_right
            )
        }
    }

    private fun loadSearchCountriesFragment() = replace(CountrySearchFragment(), "CountrySearchFragment")
    private fun loadSearchResortFragment() = replace(ResortSearchFragment(), "ResortSearchFragment")
    private fun loadSearchPistesFragment() = replace(PisteSearchFragment(), "PisteSearchFragment")

    /**
     * Search screens share the filters' container, so each one replaces whatever child is shown.
     * The call passes no animation block, unlike loadFiltersFragment.
     */
    private fun replace(fragment: Fragment, tag: String) {
        Timber.v("Loading $tag")
        childFragmentManager.replaceFragmentWithAnimation(fragment, R.id.fragment_container, tag)
    }

    override fun getTheme() = R.style.BottomSheetDialog

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
