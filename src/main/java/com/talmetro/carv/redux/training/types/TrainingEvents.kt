/*
 * Defines the closed set of training-screen events, all typed as TrainingEvent: opening a pack,
 * starting a trailer or lesson, rating a lesson, load requests, hardware setup, and starting or
 * selecting drills, challenges and monitors. Events that also implement EventForAnalytics build
 * their AnalyticsEvent by passing the carried TrainingPack to the matching Analytics function. Two
 * selection events override log() to give an INFO-level message. Because the hierarchy is sealed,
 * a when over it can cover every case without an else branch.
 */
package com.talmetro.carv.redux.training.types

import android.util.Log
import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.Monitor
import com.talmetro.carv.proto.ui.ChallengeInfo
import com.talmetro.carv.proto.ui.DrillInfo
import com.talmetro.carv.proto.ui.Drills
import com.talmetro.carv.proto.ui.TrainingEntry
import com.talmetro.carv.redux.TrainingEvent
import com.talmetro.carv.rust.Analytics

sealed class TrainingEvents : TrainingEvent {

    sealed class Navigation : TrainingEvents() {
        /**
         * Same field as TrainingResults.Navigation.OpenTrainingPack.
         */
        data class OpenTrainingPack(val trainingEntry: TrainingEntry) : Navigation()
    }

    sealed class TrainingPack : TrainingEvents() {
        data class StartTrailer(val trainingPack: com.talmetro.carv.proto.ui.TrainingPack) :
            TrainingPack(), EventForAnalytics {
            /**
             * Computed on each call rather than stored, so every call builds a new event from the
             * same pack.
             */
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.trainingPackWatchTrailer(trainingPack)
        }

        data class StartLesson(val trainingPack: com.talmetro.carv.proto.ui.TrainingPack) :
            TrainingPack(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.trainingPackStart(trainingPack)
        }
    }

    sealed class RateLesson : TrainingEvents() {
        data class ThumbsUp(val trainingPack: com.talmetro.carv.proto.ui.TrainingPack) : RateLesson(),
            EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.trainingPackThumbsUp(trainingPack)
        }

        data class ThumbsDown(val trainingPack: com.talmetro.carv.proto.ui.TrainingPack) : RateLesson(),
            EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.trainingPackThumbsDown(trainingPack)
        }
    }

    /**
     * Data-free requests are singleton objects, so they compare by identity and need no equals.
     */
    object LoadMonitors : TrainingEvents()
    object GoToHardwareSetup : TrainingEvents()

    data class StartChallenge(val challengeInfo: ChallengeInfo) : TrainingEvents()
    data class StartDrill(val drill: Drills) : TrainingEvents()
    data class StartMonitor(val monitor: Monitor) : TrainingEvents()

    data class SelectTraining(val drill: Drills) : TrainingEvents() {
        /**
         * Pairs an android.util.Log priority with the message text.
         */
        override fun log(): Pair<Int, String> = Log.INFO to "SelectTraining ${drill.name}"
    }

    data class SelectLevel(val drillInfo: DrillInfo) : TrainingEvents() {
        /**
         * Both lookups are null-safe, so with no drill the message reads "SelectLevel null null".
         */
        override fun log(): Pair<Int, String> =
            Log.INFO to "SelectLevel ${drillInfo.drill?.name} ${drillInfo.drill?.kind?.level}"
    }

    object LoadDrills : TrainingEvents()
    object LoadChallenges : TrainingEvents()
    object LoadTests : TrainingEvents()
}
