/*
 * Models thumbs-up and thumbs-down feedback on explanations as RatingEvent values, grouped by
 * whether the rating targets a whole Skill or one metric within a Skill. Each leaf is a data class
 * that builds its analytics event through the Analytics helpers. It picks the up or down variant
 * and passes the Skill alone or with the MetricType. It also logs a readable description.
 */
package com.talmetro.carv.redux.ratings

import com.talmetro.carv.nfr.analytics.EventForAnalytics
import com.talmetro.carv.proto.analytics.AnalyticsEvent
import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.redux.RatingEvent
import com.talmetro.carv.rust.Analytics

sealed class RatingEvents : RatingEvent {

    sealed class Skills : RatingEvents() {
        /**
         * Abstract so that code holding any Skills event can read the rated skill without matching
         * on up or down.
         */
        abstract val skill: Skill

        data class ThumbsUp(override val skill: Skill) : Skills(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.thumbsUpForTargetExplanationOfSkill(skill)

            override fun log() = 4 to "ThumbsUp(skill: $skill)"
        }

        data class ThumbsDown(override val skill: Skill) : Skills(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.thumbsDownForTargetExplanationOfSkill(skill)

            override fun log() = 4 to "ThumbsDown(skill: $skill)"
        }
    }

    sealed class Metrics : RatingEvents() {
        abstract val skill: Skill
        /**
         * Metric ratings carry both the skill and the metric, so the analytics call and the log
         * line name the pair.
         */
        abstract val metricName: MetricType

        data class ThumbsUp(override val skill: Skill, override val metricName: MetricType) :
            Metrics(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.thumbsUpForTargetExplanationOfSkillAndMetricType(skill, metricName)

            override fun log() = 4 to "ThumbsUp(skill: $skill, metric name: $metricName)"
        }

        data class ThumbsDown(override val skill: Skill, override val metricName: MetricType) :
            Metrics(), EventForAnalytics {
            override fun analyticsEvent(): AnalyticsEvent =
                Analytics.thumbsDownForTargetExplanationOfSkillAndMetricType(
                    skill,
                    metricName
                )

            override fun log() = 4 to "ThumbsDown(skill: $skill, metric name: $metricName)"
        }
    }
}
