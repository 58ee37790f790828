/*
 * Shows one day's sections as swipeable ViewPager2 pages with matching tabs, and keeps the toolbar
 * title, tab colors and info menu item in step with the selected page. The day comes either from
 * dummy data or from the store's activity state. Each section's kind (run, lift, monitor,
 * challenge or drill) picks its tab label, toolbar title, indicator color and tab text color list.
 * The starting page comes from the navigation arguments, and the page-change callback keeps
 * selectedIndex current after that. While the fragment is started, skill taps arriving on the
 * store's action stream open the BERP analysis screen for that skill.
 */
package com.talmetro.carv.ui.main.activity.runview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.content.res.AppCompatResources
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.talmetro.carv.R
import com.talmetro.carv.databinding.FragmentTabbedRunsBinding
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.nfr.BaseFragment
import com.talmetro.carv.nfr.logging.LoggingPageChangeListener2
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.proto.ui.Berp
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.Section.Sections as Value
import com.talmetro.carv.redux.ui.UiEvent
import com.talmetro.carv.toProtoParcel
import com.talmetro.carv.ui.info.SkiIqInfoFragment
import com.talmetro.carv.ui.util.setToolbarTitle
import com.talmetro.carv.ui.util.whiteStatusBar
import com.talmetro.carv.utils.DummyData
import com.talmetro.carv.utils.navigateSafely
import com.talmetro.carv.utils.stringify
import com.zenreria.rxredux.android.connect
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider

import kotlin.Pair

import timber.log.Timber

class TabbedRunsFragment : BaseFragment() {

    private val args by navArgs<TabbedRunsFragmentArgs>()
    lateinit var binding: FragmentTabbedRunsBinding

    /**
     * Set from the navigation arguments in onCreate and updated by the page callback;
     * onViewCreated and onCreateOptionsMenu read it to restore the current page.
     */
    private var selectedIndex: Int = 0

    private lateinit var mediator: TabLayoutMediator

    /**
     * Stays null until onCreateOptionsMenu runs, so showHideInfoButton does nothing before the
     * menu exists.
     */
    var infoMenu: Menu? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        selectedIndex = args.selectedIndex

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTabbedRunsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Resolved once per fragment instance, so later changes to viewingDay are not picked up. When
     * it is null, every section lookup below falls through to its else branch.
     */
    private val day: Day? by lazy {
        if (prefs.dummyData) {
            DummyData.day()
        } else {
            store.activityState.viewingDay
        }
    }

    // Created lazily because requireActivity() is not available at construction time
    private val pageChangedCallback by lazy {
        // Reads binding on each call rather than capturing it, so after the view is recreated it
        // uses the new binding.
        LoggingPageChangeListener2(
            requireActivity(), "runs") { position ->
            selectedIndex = position
            setToolbarTitle(getTitle(selectedIndex))
            showHideInfoButton(selectedIndex)
            val colors = colorsFromPosition(position)
            with(binding) {
                // Only the second, lighter color of the pair is used, and it colors the
                // selected-tab indicator.
                tabs.setSelectedTabIndicatorColor(resources.getColor(colors.second))
                tabs.setTabTextColors(
                    AppCompatResources.getColorStateList(
                        requireContext(),
                        stateListFromInt(position)
                    )
                )
                tabs.getTabAt(position)?.text.toString()
            }
        }
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbarTitle(getTitle(selectedIndex))
        whiteStatusBar()
        setHasOptionsMenu(true)

        with(binding) {
            viewPager.adapter = SectionsPagerAdapter(this@TabbedRunsFragment).also { adapter ->
                day?.sections?.let {
                    // When the day or its sections are missing, the adapter is left without
                    // sections.
                    adapter.setSections(it)
                }
            }
            // Registered before setCurrentItem so that any page change made by that call reaches
            // the callback and updates the title and colors.
            viewPager.registerOnPageChangeCallback(pageChangedCallback)

            viewPager.setCurrentItem(selectedIndex, false)
            tabs.getTabAt(selectedIndex)?.select()

            // The mediator builds the tab list from the adapter's pages and names each tab through
            // getTabTitle.
            mediator = TabLayoutMediator(binding.tabs, binding.viewPager) { tab, position ->
                tab.text = getTabTitle(position, tab)
            }.also { it.attach() }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Tears down in reverse of onViewCreated: the adapter, the callback and the mediator are
        // all released before the next onCreateView replaces binding.
        binding.viewPager.adapter = null
        binding.viewPager.unregisterOnPageChangeCallback(pageChangedCallback)
        mediator.detach()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_info, menu)
        infoMenu = menu
        // The menu can be created after the page is already selected, so visibility is applied
        // here for the current page.
        showHideInfoButton(selectedIndex)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_info -> {
                // The string is the fragment transaction tag for the dialog.
                SkiIqInfoFragment().show(childFragmentManager, "SkiIQ Info")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Changes visibility only when the menu holds exactly one item. The item is shown only for Run
     * sections; for example, a Lift at this position hides it.
     */
    fun showHideInfoButton(position: Int){
        infoMenu?.let { menu ->
            if (menu.size() == 1) {
                val menuItem = menu.getItem(0)
                if (day?.sections?.getOrNull(position)?.sections is Value.Run) {
                    menuItem.isVisible = true
                } else {
                    menuItem.isVisible = false
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()

        // The AutoDispose scope ends this subscription on the opposite lifecycle event, which is
        // onStop for a subscription made in onStart. Each skill tap is routed to navToBerp with
        // its matching Skill.
        store.actions
            .connect(AndroidLifecycleScopeProvider.from(this)) {
                when (it) {
                    is UiEvent.Berp.BalanceTapped -> navToBerp(Skill.BALANCE, it.berp)
                    is UiEvent.Berp.EdgingTapped -> navToBerp(Skill.EDGING, it.berp)
                    is UiEvent.Berp.RotaryTapped -> navToBerp(Skill.ROTARY, it.berp)
                    is UiEvent.Berp.PressureTapped -> navToBerp(Skill.PRESSURE, it.berp)
                }
            }
    }

    private fun navToBerp(skill: Skill, berp: Berp) {
        // Passes the current destination id to navigateSafely together with the parcelled berp,
        // the skill's numeric value and a null third argument.
        findNavController().navigateSafely(R.id.nav_tabbedRunsFragment,
            TabbedRunsFragmentDirections.actionTabbedRunsFragmentToBerpAnalysisFragment(
                berp.toProtoParcel(), skill.value, null
            )
        )
    }

    private fun getTabTitle(position: Int, tab: TabLayout.Tab): String {
        // For example, a Run section whose index is 3 gives the tabbed_runs_run string formatted
        // with 3. Unknown or missing sections are logged along with the whole day and labelled
        // "Error".
        return when (val value = day?.sections?.getOrNull(position)?.sections) {
            is Value.Run -> getString(R.string.tabbed_runs_run, value.value.index)
            is Value.Lift -> getString(R.string.tabbed_runs_lift, value.value.index)
            is Value.Monitor -> getString(R.string.tabbed_runs_monitor)
            is Value.Challenge -> getString(R.string.tabbed_runs_challenge)
            is Value.Drill -> getString(R.string.tabbed_runs_training)
            else -> {
                Timber.e(
                    "Title requested for unknown tab. " +
                        "position: $position, section: $value, day: ${day?.stringify()}"
                )
                "Error"
            }
        }
    }

    private fun getTitle(position: Int): String {
        // A Run shows its IQ, formatted by formatWithDefault with the fragment's formatter, while
        // Monitor, Challenge and Drill show their own names.
        return when (val value = day?.sections?.getOrNull(position)?.sections) {
            is Value.Run -> "Ski:IQ™ ${value.value.iq.formatWithDefault(formatter)}"
            is Value.Lift -> "Lift ${value.value.index}"
            is Value.Monitor -> value.value.name
            is Value.Challenge -> value.value.name
            is Value.Drill -> value.value.name
            else -> {
                Timber.e(
                    "Title requested for unknown section. " +
                        "position: $position, section: $value, day: ${day?.stringify()}"
                )
                "Error"
            }
        }
    }

    /**
     * Returns a (dark, light) pair of color resource ids. It throws when the position has no known
     * section, which includes a null day or an index out of range, and the page callback reaches
     * it on every page selection.
     */
    fun colorsFromPosition(position: Int): Pair<Int, Int> {
        return when (day?.sections?.getOrNull(position)?.sections) {
            is Value.Run -> R.color.blue_freeski_dark to R.color.blue_freeski_light
            is Value.Lift -> R.color.grey08 to R.color.grey04
            is Value.Drill -> R.color.yellow08 to R.color.yellow02
            is Value.Challenge -> R.color.purple05 to R.color.purple01
            is Value.Monitor -> R.color.green07 to R.color.green02
            else -> throw IllegalStateException("invalid position")
        }
    }

    /**
     * Returns the color state list resource used for the tab text colors of the selected page's
     * section kind, and throws under the same conditions as colorsFromPosition.
     */
    fun stateListFromInt(position: Int): Int {
        return when (day?.sections?.getOrNull(position)?.sections) {
            is Value.Run -> R.color.state_freeski
            is Value.Lift -> R.color.state_lift
            is Value.Drill -> R.color.state_training
            is Value.Challenge -> R.color.state_challenge
            is Value.Monitor -> R.color.state_monitor
            else -> throw IllegalStateException("invalid position")
        }
    }
}
