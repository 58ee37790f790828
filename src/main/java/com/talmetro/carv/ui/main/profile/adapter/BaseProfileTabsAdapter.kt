/*
 * Supplies a three-page ViewPager2 with the Me, ski stats and my-info profile tabs, and reads each
 * page's title from the host fragment's string resources. createFragment and getTitleAt use the
 * same position order, so each label matches its page. Any position above 1 falls to the my-info
 * page.
 */
package com.talmetro.carv.ui.main.profile.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talmetro.carv.R
import com.talmetro.carv.ui.main.profile.tabs.me.MeFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.MyInfoFragment
import com.talmetro.carv.ui.main.profile.tabs.skistats.SkiStatsFragment

class BaseProfileTabsAdapter(
        val fragment: Fragment
) : FragmentStateAdapter(fragment),
                               TabsAdapterWithTitle {

    override fun getItemCount() = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MeFragment()
        1 -> SkiStatsFragment()
        else -> MyInfoFragment()
    }

    override fun getTitleAt(position: Int) = when (position) {
        0 -> fragment.getString(R.string.profile_tab_me)
        1 -> fragment.getString(R.string.profile_tab_stats)
        else -> fragment.getString(R.string.profile_tab_my_info)
    }
}
