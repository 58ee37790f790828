/*
 * Feeds a two-page ViewPager2 from one training entry given at construction, handing that same
 * entry to each page's fragment factory.
 */
package com.talmetro.carv.ui.main.training.pack.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.ui.main.training.pack.lesson.LessonInfoFragment
import com.talmetro.carv.ui.main.training.pack.lesson.LessonsFragment

class TrainingPackAdapter(
    fragment: Fragment,
    private val trainingEntry: TrainingEntry
) : FragmentStateAdapter(fragment) {

    override fun getItemCount(): Int = 2

    /**
     * Position 0 gives the lesson list; any other position gives the lesson info page.
     */
    override fun createFragment(position: Int): Fragment =
        if (position == 0)
            LessonsFragment.newInstance(trainingEntry)
        else
            LessonInfoFragment.newInstance(trainingEntry)
}
