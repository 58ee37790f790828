/*
 * Supplies ViewPager2 with one fragment per section, picking the fragment type from the section's
 * variant. `setSections` replaces the list and refreshes the pager, and `getItemCount` follows the
 * list size. Each fragment is created with its page position only.
 */
package com.talmetro.carv.ui.main.activity.runview

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talmetro.carv.proto.ui.Section
import com.talmetro.carv.proto.ui.Section.Sections
import com.talmetro.carv.ui.main.activity.runview.types.ChallengeFragment
import com.talmetro.carv.ui.main.activity.runview.types.DrillFragment
import com.talmetro.carv.ui.main.activity.runview.types.LiftFragment
import com.talmetro.carv.ui.main.activity.runview.types.MonitorFragment
import com.talmetro.carv.ui.main.activity.runview.types.RunFragment

class SectionsPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    /**
     * Starts empty, so the pager shows no pages until `setSections` is called.
     */
    private var allSections: List<Section> = listOf()

    fun setSections(allSections: List<Section>) {
        this.allSections = allSections
        // Signals a full refresh, so every page is rebuilt for the new list.
        this.notifyDataSetChanged()
    }

    override fun createFragment(position: Int): Fragment {
        // An unrecognized section variant throws IllegalStateException rather than showing a blank
        // page.
        return when (allSections[position].sections) {
            is Sections.Run -> RunFragment.create(position)
            is Sections.Lift -> LiftFragment.create(position)
            is Sections.Drill -> DrillFragment.create(position)
            is Sections.Monitor -> MonitorFragment.create(position)
            is Sections.Challenge -> ChallengeFragment.create(position)
            else -> throw IllegalStateException("unknown section")
        }
    }

    override fun getItemCount(): Int {
        return allSections.size
    }
}
