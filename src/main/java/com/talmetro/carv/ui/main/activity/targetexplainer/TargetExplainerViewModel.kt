/*
 * Turns a thumbs-up or thumbs-down tap into a rating event sent through the global Dispatcher. A
 * null metricType marks a rating of the skill itself. Any other value produces a metric rating
 * that carries both the skill and the metric, each converted from the argument's raw values with
 * fromValue.
 */
package com.talmetro.carv.ui.main.activity.targetexplainer

import androidx.lifecycle.ViewModel

import com.talmetro.carv.proto.data.MetricType
import com.talmetro.carv.proto.data.Skill
import com.talmetro.carv.redux.ratings.RatingEvents
import com.talmetro.carv.ui.main.activity.targetexplainer.model.TargetExplainerArgs
import com.zenreria.rxredux.core.Dispatcher

class TargetExplainerViewModel : ViewModel() {
    fun dispatchThumbsUpEvent(args: TargetExplainerArgs) {
        // For example, a null metricType dispatches Skills.ThumbsUp, and any non-null value
        // dispatches Metrics.ThumbsUp.
        if (args.metricType == null) {
            Dispatcher.dispatch(RatingEvents.Skills.ThumbsUp(Skill.fromValue(args.skill)))
        } else {
            Dispatcher.dispatch(RatingEvents.Metrics.ThumbsUp(
                skill = Skill.fromValue(args.skill),
                metricName = MetricType.fromValue(args.metricType)
            ))
        }
    }

    /**
     * Follows the same branching as dispatchThumbsUpEvent, but with the ThumbsDown events.
     */
    fun dispatchThumbsDownEvent(args: TargetExplainerArgs) {
        if (args.metricType == null) {
            Dispatcher.dispatch(RatingEvents.Skills.ThumbsDown(Skill.fromValue(args.skill)))
        } else {
            Dispatcher.dispatch(RatingEvents.Metrics.ThumbsDown(
                skill = Skill.fromValue(args.skill),
                metricName = MetricType.fromValue(args.metricType)
            ))
        }
    }
}
