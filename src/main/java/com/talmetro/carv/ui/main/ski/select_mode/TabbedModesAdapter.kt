/*
 * Provides ViewPager2 pages for the mode tabs, creating a fresh fragment for each position in a
 * fixed order: freeski, drills, challenges, monitor and, only in tester mode, tests.
 */
package com.talmetro.carv.ui.main.ski.select_mode

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talmetro.carv.ui.main.ski.select_mode.challenge.ChallengeListFragment
import com.talmetro.carv.ui.main.ski.select_mode.freeski.FreeskiModeFragment
import com.talmetro.carv.ui.main.ski.select_mode.monitor.MonitorListFragment
import com.talmetro.carv.ui.main.ski.select_mode.tests.TestListFragment
import com.talmetro.carv.ui.main.ski.select_mode.training.DrillListFragment

class TabbedModesAdapter(
    fragment: Fragment,
    private val testerMode: Boolean
) : FragmentStateAdapter(fragment) {

    /**
     * Position 4 can be reached only when testerMode adds the fifth page; any other position
     * throws.
     */
    override fun getItemCount(): Int = if (testerMode) 5 else 4
    override fun createFragment(position: Int): Fragment =
        when (position) {
            0 -> FreeskiModeFragment()
            1 -> DrillListFragment()
            2 -> ChallengeListFragment()
            3 -> MonitorListFragment()
            4 -> TestListFragment()
            else -> throw IllegalStateException("invalid index")
        }
}
