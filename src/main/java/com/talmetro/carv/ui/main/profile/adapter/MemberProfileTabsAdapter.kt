/*
 * Four-page version of the profile tabs that puts a Ski:IQ page at position 1, which moves stats
 * to 2 and my-info to 3. Page creation and titles use the same position order, and any index of 3
 * or more gives the my-info page. The Ski:IQ title is built in code instead of read from string
 * resources.
 */
package com.talmetro.carv.ui.main.profile.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talmetro.carv.R
import com.talmetro.carv.ui.main.profile.tabs.me.MeFragment
import com.talmetro.carv.ui.main.profile.tabs.myinfo.MyInfoFragment
import com.talmetro.carv.ui.main.profile.tabs.skiiq.SkiIQFragment
import com.talmetro.carv.ui.main.profile.tabs.skistats.SkiStatsFragment

class MemberProfileTabsAdapter(
        val fragment: Fragment,
        private val devMode: Boolean
) : FragmentStateAdapter(fragment),
    TabsAdapterWithTitle {

    override fun getItemCount() = 4

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> MeFragment()
        1 -> SkiIQFragment()
        2 -> SkiStatsFragment()
        else -> MyInfoFragment()
    }

    override fun getTitleAt(position: Int) = when (position) {
        0 -> fragment.getString(R.string.profile_tab_me)
        1 -> "Ski:IQ${Char(0x2122)}"
        2 -> fragment.getString(R.string.profile_tab_stats)
        else -> fragment.getString(R.string.profile_tab_my_info)
    }
}
