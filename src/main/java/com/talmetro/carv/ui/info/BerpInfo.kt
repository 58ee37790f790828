/*
 * Routes a skill, or a drill, challenge or monitor kind, to the info sheet of one of four skills,
 * and gives each skill its icon. Every kind-based call resolves to a Skill and then goes through
 * Skill.showInfo. That function builds a BerpInfoLevelFragment from the skill's AreaInfo, read
 * from App.berp(), and shows it under a tag naming the skill.
 */
package com.talmetro.carv.ui.info

import androidx.annotation.DrawableRes
import androidx.fragment.app.FragmentManager
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Challenge
import com.talmetro.carv.proto.data.Drill
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.rust.App
import com.talmetro.carv.utils.todo
import timber.log.Timber

/**
 * Shows the level info dialog for this skill
 */
fun Skill.showInfo(fragmentManager: FragmentManager) {
    // The AreaInfo is fetched at the moment of the call, so the sheet shows whatever App.berp()
    // holds then; an unrecognised skill only logs an error and no sheet appears.
    when (this) {
        Skill.BALANCE -> BerpInfoLevelFragment(App.berp().balance).show(fragmentManager, "Balance")
        Skill.EDGING -> BerpInfoLevelFragment(App.berp().edging).show(fragmentManager, "Edging")
        Skill.ROTARY -> BerpInfoLevelFragment(App.berp().rotary).show(fragmentManager, "Rotary")
        Skill.PRESSURE -> BerpInfoLevelFragment(App.berp().pressure).show(fragmentManager, "Pressure")
        is Skill.UNRECOGNIZED -> Timber.e("Trying to show info for unrecognised skill $this")
    }
}

fun Drill.Kind.KindEnum.showInfo(childFragmentManager: FragmentManager) {
    when (this) {
        Drill.Kind.KindEnum.BALANCE -> Skill.BALANCE.showInfo(childFragmentManager)
        Drill.Kind.KindEnum.CARVING_LEAPER,
        Drill.Kind.KindEnum.CARVING -> Skill.EDGING.showInfo(childFragmentManager)

        else -> todo()
    }
}

fun Challenge.Kind.KindEnum.showInfo(childFragmentManager: FragmentManager) {
    when (this) {
        Challenge.Kind.KindEnum.EDGE_ANGLE,
        Challenge.Kind.KindEnum.EDGE_STREAK -> Skill.EDGING.showInfo(childFragmentManager)
        Challenge.Kind.KindEnum.ONE_LEG -> Skill.BALANCE.showInfo(childFragmentManager)

        else -> todo()
    }
}

fun Monitor.Kind.KindEnum.showInfo(childFragmentManager: FragmentManager) {
    when (this) {
        Monitor.Kind.KindEnum.PARALLEL_INDEX -> Skill.ROTARY.showInfo(childFragmentManager)
        Monitor.Kind.KindEnum.PRESSURE_SMOOTHNESS -> Skill.PRESSURE.showInfo(childFragmentManager)

        Monitor.Kind.KindEnum.EDGE_DURATION,
        Monitor.Kind.KindEnum.EARLY_EDGING,
        Monitor.Kind.KindEnum.EDGE_ANGLE,
        Monitor.Kind.KindEnum.EDGE_SIMILARITY,
        Monitor.Kind.KindEnum.EDGING_SMOOTHNESS,
        Monitor.Kind.KindEnum.EDGE_DURATION_ABOVE_20 -> Skill.EDGING.showInfo(childFragmentManager)

        Monitor.Kind.KindEnum.OUTSIDE_INSIDE,
        Monitor.Kind.KindEnum.FRONT_BACK,
        Monitor.Kind.KindEnum.LATERAL_BALANCE,
        Monitor.Kind.KindEnum.FORE_AFT_BALANCE -> Skill.BALANCE.showInfo(childFragmentManager)

        else -> todo()
    }
}

/**
 * An unrecognised skill yields 0, which is not a drawable id, so BerpInfoLevelsFragment passes 0
 * to setImageResource for it.
 */
@DrawableRes fun Skill.icon(): Int {
    val icon = when (this) {
        Skill.BALANCE -> R.drawable.ic_berptypebalance
        Skill.EDGING -> R.drawable.ic_berptypeedging
        Skill.ROTARY -> R.drawable.ic_berptyperotary
        Skill.PRESSURE -> R.drawable.ic_berptypepressure
        is Skill.UNRECOGNIZED -> 0
    }
    return icon
}
