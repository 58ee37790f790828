/*
 * Shows the ski modes as swipeable pager pages under a tab strip, recolours the tabs for the
 * selected page, and reflects recording readiness in a status icon. onViewCreated sets up the
 * adapter, the page-change callback and the mediator that names each tab, and onDestroyView undoes
 * them. onStart dispatches a lifecycle action to the store and subscribes to its updates for the
 * icon. The three position lookups share the range 0 to 4 and throw for any other index, so the
 * pager can show at most five pages.
 */
package com.talmetro.carv.ui.main.ski.select_mode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import com.google.android.material.tabs.TabLayoutMediator
import com.talmetro.carv.R
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.logging.LoggingPageChangeListener2
import com.talmetro.carv.proto.analytics.Screen
import com.talmetro.carv.redux.android_lifecycle.LifecycleResults
import com.talmetro.carv.rust.Analytics
import com.talmetro.carv.ui.util.setOnSingleClickListener
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.navigateSafely
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider
import kotlinx.android.synthetic.main.fragment_mode_select.*

class TabbedModesFragment : BaseFragment(Analytics.screenName(Screen.MODE_SELECT)) {

    // Non-null only between onViewCreated and onDestroyView, where it is dropped with the view.
    private var mediator: TabLayoutMediator? = null

    // Recolours the tab indicator and text for the selected page and returns its title for logging.
    private val onPageChangeListener by lazy {
        // Lazy, so the instance registered in onViewCreated is the same one unregistered in
        // onDestroyView; a new instance would leave the old callback registered.
        LoggingPageChangeListener2(requireActivity(), Analytics.screenName(Screen.MODE_SELECT)) {
            // The second colour is the lighter one, so position 1 gives a yellow02 indicator.
            val theme = colorsFromInt(it)
            tabLayout.setSelectedTabIndicatorColor(resources.getColor(theme.second))
            tabLayout.setTabTextColors(
                AppCompatResources.getColorStateList(requireContext(), stateListFromInt(it))
            )
            titleFromInt(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_mode_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        whiteStatusBar()

        modeSelectPager.adapter = TabbedModesAdapter(this, prefs.testerMode)
        // A limit of 4 pages on each side means that, with five pages, every page is kept alive
        // once created.
        modeSelectPager.offscreenPageLimit = 4
        modeSelectPager.registerOnPageChangeCallback(onPageChangeListener)
        mediator = TabLayoutMediator(
            tabLayout,
            modeSelectPager
        ) { tab, position ->
            tab.text = titleFromInt(position)
        }
        // Once attached, the mediator builds one tab per adapter item, naming each through
        // titleFromInt.
        mediator?.attach()

        miniStatus.setOnSingleClickListener {
            findNavController().navigateSafely(
                R.id.nav_ski_mode_selection,
                TabbedModesFragmentDirections.actionSkiModeSelectionToSelectFragment()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the adapter stops the pager from holding page fragments after this view is
        // gone.
        modeSelectPager.adapter = null
        modeSelectPager.unregisterOnPageChangeCallback(onPageChangeListener)
        mediator = null
    }

    override fun onStart() {
        super.onStart()
        store.dispatch(LifecycleResults.TabbedModesFragment.OnStart)
        // Each onStart adds a fresh subscription to the store's state stream.
        store.updates.map { it.carvDevicesState.isReadyToRecord() }
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                // The explicit true and false checks leave the icon unchanged when the value is
                // null.
                if (it == true) {
                    miniStatus.setImageResource(R.drawable.ic_mini_status_ready)
                } else if (it == false) {
                    miniStatus.setImageResource(R.drawable.ic_mini_status_bad)
                }
            }
    }

    fun titleFromInt(position: Int): String {
        // Supplies both the tab labels and the page name returned to the logging listener; for
        // example, position 3 gives the monitor string.
        return when (position) {
            0 -> requireContext().getString(R.string.free_ski)
            1 -> requireContext().getString(R.string.training)
            2 -> requireContext().getString(R.string.challenge)
            3 -> requireContext().getString(R.string.monitor)
            4 -> requireContext().getString(R.string.tests)
            else -> throw IllegalStateException("invalid index")
        }
    }

    fun colorsFromInt(position: Int): Pair<Int, Int> {
        return when (position) {
            0 -> Pair(R.color.blue_freeski_dark, R.color.blue_freeski_light)
            1 -> Pair(R.color.yellow08, R.color.yellow02)
            2 -> Pair(R.color.purple05, R.color.purple01)
            // The monitor and tests pages share the green palette.
            3,4 -> Pair(R.color.green07, R.color.green02)
            else -> throw IllegalStateException("invalid index")
        }
    }

    fun stateListFromInt(position: Int): Int {
        return when (position) {
            0 -> R.color.state_freeski
            1 -> R.color.state_training
            2 -> R.color.state_challenge
            // Matches colorsFromInt, so positions 3 and 4 also share one text-colour state list.
            3,4 -> R.color.state_monitor
            else -> throw IllegalStateException("invalid index")
        }
    }
}
