/*
 * Describes which kind of skiing activity is being recorded, as one of five variants that each
 * wrap their proto payload. Exhaustive when expressions turn a variant into display strings,
 * hardware and membership flags and an analytics key, so a new variant forces an update in each of
 * them. flow() wraps the payload in a Flow, and showInfo opens the matching info dialog.
 */
package com.talmetro.carv.redux.recording.types

import androidx.fragment.app.FragmentManager
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.FreeSki
import com.talmetro.carv.proto.data.TestDrill
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.ui.info.SkiIqInfoFragment
import com.talmetro.carv.ui.info.showInfo
import com.talmetro.carv.utils.todo

sealed class SkiingMode {
    fun mode(): String = when (this) {
        is Freeski -> "Free Ski"
        is Drill -> "Training"
        is Challenge -> "Challenge"
        is Monitor -> "Monitor"
        is Test -> "Test"
    }

    /**
     * Freeski and Test have no label of their own and fall through to "Current mode".
     */
    fun label(): String = when (this) {
        is Challenge -> "Challenge"
        is Drill -> "Training"
        is Monitor -> "Monitor"
        else -> "Current mode"
    }

    /**
     * Differs from title() only for Freeski, which gets "Free Ski" here instead of the Ski:IQ
     * prompt.
     */
    fun name(): String = when (this) {
        is Challenge -> challenge.challenge?.name ?: "Challenge"
        is Drill -> grade.drill?.name ?: "Drill"
        is Freeski -> "Free Ski"
        is Monitor -> monitor.name
        is Test -> test.name
    }

    fun title(): String = when (this) {
        is Challenge -> challenge.challenge?.name ?: "Challenge"
        is Drill -> grade.drill?.name ?: "Drill"
        is Freeski -> "Find out your Ski:IQ™"
        is Monitor -> monitor.name
        is Test -> test.name
    }

    /**
     * Drill reads its summary from drill, not grade, while name() and title() use grade.drill; a
     * Challenge without challenge data gives an empty string.
     */
    fun summary(): String = when (this) {
        is Challenge -> challenge.challenge?.summary ?: ""
        is Drill -> drill.summary
        is Freeski -> "Carv will analyze your skiing technique and provide you with feedback on the chairlift."
        is Monitor -> monitor.summary
        is Test -> test.summary
    }

    data class Freeski(val freeSki: FreeSki) :
        SkiingMode() {
        companion object {
            /**
             * Builds a Freeski around a FreeSki made with its default constructor.
             */
            fun create() = Freeski(FreeSki())
        }

        override fun flow(): Flow =
            Flow(Flow.Flows.FreeSki(freeSki))


        /**
         * Fixed text, so every Freeski prints the same whatever its payload holds.
         */
        override fun toString(): String {
            return "FreeSki"
        }
    }

    data class Drill(val drill: Drills, val grade: DrillInfo) : SkiingMode() {
        /**
         * Needs grade.drill to be non-null; otherwise the !! throws NullPointerException.
         */
        override fun flow(): Flow =
            Flow(Flow.Flows.Drill(grade.drill!!))

        override fun toString(): String {
            return "Drill(${drill.name})"
        }
    }

    data class Challenge(val challenge: ChallengeInfo) : SkiingMode() {
        /**
         * Needs challenge.challenge to be non-null; otherwise the !! throws NullPointerException.
         */
        override fun flow(): Flow =
            Flow(Flow.Flows.Challenge(challenge.challenge!!))

        override fun toString(): String {
            return "Challenge(${challenge.challenge?.name})"
        }
    }

    data class Monitor(val monitor: com.talmetro.carv.proto.data.Monitor) :
        SkiingMode() {
        override fun flow(): Flow =
            Flow(Flow.Flows.Monitor(monitor))


        override fun toString(): String {
            return "Monitor(${monitor.name})"
        }
    }

    data class Test(val test: TestDrill) :
        SkiingMode() {
        override fun flow(): Flow = Flow(Flow.Flows.Test(test))

        override fun toString(): String {
            return "Test(${test.name})"
        }
    }

    /**
     * Freeski is the only variant that returns false.
     */
    fun requiresHardware(): Boolean = when (this) {
        is Freeski -> false
        is Challenge,
        is Drill,
        is Monitor,
        is Test -> true

    }

    /**
     * Freeski and Test return false; Challenge, Drill and Monitor return true.
     */
    fun requiresMembership(): Boolean = when (this) {
        is Freeski -> false
        is Test -> false
        is Challenge,
        is Drill -> true

        is Monitor -> true
    }

    /**
     * Lower-case keys, one per variant, kept apart from the display strings returned by mode().
     */
    fun analyticsName(): String = when (this) {
        is Freeski -> "freeski"
        is Drill -> "drill"
        is Challenge -> "challenge"
        is Monitor -> "monitor"
        is Test -> "test"
    }

    abstract fun flow(): Flow

    fun showInfo(childFragmentManager: FragmentManager) {
        when (this) {
            is Freeski -> SkiIqInfoFragment().show(childFragmentManager, "Ski IQ Info")
            is Drill -> {
                // If the drill, its kind or the inner kind is null, the let is skipped and no
                // dialog is shown.
                this.grade.drill?.kind?.kind?.let { it.showInfo(childFragmentManager) }
            }

            is Challenge -> {
                // Same null-skipping chain as Drill, read from the challenge data.
                this.challenge.challenge?.kind?.kind?.let { it.showInfo(childFragmentManager) }
            }

            is Monitor -> {

                // Reads kind straight from the monitor payload, so only kind and the inner kind
                // can stop the dialog.
                this.monitor.kind?.kind?.let { it.showInfo(childFragmentManager) }
            }

            is Test -> {
                todo()
            }
        }
    }
}
