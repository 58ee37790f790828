/*
 * Turns an Achievement record into the card model that the achievement list displays, or into null
 * when its kind is not one of six handled variants. map dispatches on the type of the kind's
 * payload to one private extension per variant. Most variants build a description from string
 * resources with one middle segment tinted by a ForegroundColorSpan. Each variant also picks the
 * score text, colors, graphic and an optional vertical bias. Numeric payload values go through the
 * shared Formatter, and every card's bottom label comes from the achievement's own year, month and
 * day via getFormattedDate.
 */
package com.talmetro.carv.ui.components.list.item.achievement.mapper

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan

import androidx.annotation.DrawableRes

import com.talmetro.carv.R
import com.talmetro.carv.mapper.Mapper
import com.talmetro.carv.proto.ui.Achievement
import com.talmetro.carv.proto.ui.ConsistentScorer
import com.talmetro.carv.proto.ui.DistanceSkied
import com.talmetro.carv.proto.ui.MetricHighScore
import com.talmetro.carv.proto.ui.RunHighScore
import com.talmetro.carv.proto.ui.RunMilestone
import com.talmetro.carv.proto.ui.SeasonFirstSession
import com.talmetro.carv.provider.resource.ColorResourceProvider
import com.talmetro.carv.provider.resource.StringResourceProvider
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.item.achievement.AchievementCardItem
import com.talmetro.carv.ui.util.dateFormatter

import java.text.NumberFormat

import org.threeten.bp.LocalDate

/**
 * All resource lookups go through the two providers, and formatter output is read only through
 * displayStr. Each nullable payload value falls back to an empty string instead of reaching the
 * formatter.
 */
class AchievementToAchievementCardItemModel(
    private val stringProvider: StringResourceProvider,
    private val colorProvider: ColorResourceProvider,
    private val formatter: Formatter
) : Mapper<Achievement, AchievementCardItem.Model?> {

    /**
     * Appended between description segments so that the tinted segment is separated from the plain
     * text around it; the separator itself always sits outside the span.
     */
    private val space: String = " "
    /**
     * Each variant's card uses one of these drawable ids, fixed per kind and never chosen from the
     * payload.
     */
    @DrawableRes
    private val scoreGraphic = R.drawable.ic_iq_score_graphic
    @DrawableRes
    private val highScoreGraphic = R.drawable.ic_new_highscore_graphic
    @DrawableRes
    private val consistentGraphic = R.drawable.ic_consistence_graphic
    @DrawableRes
    private val runMilestoneGraphic = R.drawable.ic_n_runs_graphic
    @DrawableRes
    private val distanceGraphic = R.drawable.ic_distance_graphic
    @DrawableRes
    private val firstSessionGraphic = R.drawable.ic_first_session_graphic


    // Unknown or missing achievement kinds map to null
    override fun map(input: Achievement): AchievementCardItem.Model? =
        when (val achievementTypes = input.kind?.value) {
            is RunHighScore -> achievementTypes.toModel(input)
            is MetricHighScore -> achievementTypes.toModel(input)
            is ConsistentScorer -> achievementTypes.toModel(input)
            is RunMilestone -> achievementTypes.toModel(input)
            is DistanceSkied -> achievementTypes.toModel(input)
            is SeasonFirstSession -> achievementTypes.toModel(input)
            else -> null
        }

    /**
     * score shows the new record and previousScore the old one, and a null on either side gives an
     * empty string rather than leaving the field out. Only this variant and RunMilestone set
     * scoreVerticalBias, here to 0.37.
     */
    private fun RunHighScore.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model = AchievementCardItem.Model(
        id = achievement,
        description = SpannableStringBuilder()
            .append(stringProvider.getString(R.string.achievement_run_high_score_pt1))
            .append(space)
            .let {
                val spanColor = colorProvider.getColor(R.color.yellow06)
                val color = ForegroundColorSpan(spanColor)
                // start is taken after pt1 and the space are appended, so the span covers only
                // pt2. For example, with 10 characters before it and a 6-character pt2, the span
                // runs from 10 to 16.
                val start = it.length
                it.append(stringProvider.getString(R.string.achievement_run_high_score_pt2, pisteName))
                // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge out of the
                // span. This matters in the variants that append a space and a third segment after
                // it.
                it.setSpan(color, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            },
        bottomLabel = achievement.getFormattedDate(),
        score = newSkiIdRecord?.let { formatter.format(it).displayStr } ?: "",
        scoreShadowColor = colorProvider.getColor(R.color.yellow08),
        scoreTextColor = listOf(
            colorProvider.getColor(R.color.white),
        ),
        graphic = scoreGraphic,
        scoreVerticalBias = 0.37F,
        previousScore = oldSkiIqRecord?.let {formatter.format(it).displayStr } ?: ""
    )

    /**
     * pt1 receives the metric name, and the tinted pt2 receives both the old and the new formatted
     * values, while the large score shows only the new value.
     */
    private fun MetricHighScore.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model = AchievementCardItem.Model(
        id = achievement,
        description = SpannableStringBuilder()
            .append(stringProvider.getString(R.string.achievement_metric_high_score_pt1,
                metricName))
            .append(space)
            .let {
                val spanColor = colorProvider.getColor(R.color.yellow06)
                val color = ForegroundColorSpan(spanColor)
                val start = it.length
                it.append(stringProvider.getString(
                    R.string.achievement_metric_high_score_pt2,
                    old?.let { old -> formatter.format(old).displayStr } ?: "",
                    new?.let { new -> formatter.format(new).displayStr } ?: "",
                ))
                it.setSpan(color, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            },
        bottomLabel = achievement.getFormattedDate(),
        score = new?.let { formatter.format(it).displayStr } ?: "",
        scoreShadowColor = colorProvider.getColor(R.color.yellow08),
        scoreTextColor = listOf(
            colorProvider.getColor(R.color.white),
        ),
        graphic = highScoreGraphic,
    )

    /**
     * The description has three segments, and only the middle one, which carries the beaten score,
     * is colored. The run count goes into pt1 raw, without the formatter.
     */
    private fun ConsistentScorer.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model = AchievementCardItem.Model(
        id = achievement,
        description = SpannableStringBuilder()
            .append(stringProvider.getString(R.string.achievement_consistent_scorer_pt1, numberOfRuns))
            .append(space)
            .let {
                val spanColor = colorProvider.getColor(R.color.blue06)
                val color = ForegroundColorSpan(spanColor)
                val start = it.length
                it.append(
                    SpannableString(
                        stringProvider.getString(
                            R.string.achievement_consistent_scorer_pt2,
                            skiIqBeat?.let { iqBeat -> formatter.format(iqBeat).displayStr } ?: "",
                        )
                    )
                )
                // Because the span is exclusive at its end, the space and pt3 appended next stay
                // uncolored.
                it.setSpan(color, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            }
            .append(space)
            .append(stringProvider.getString(R.string.achievement_consistent_scorer_pt3)),
        bottomLabel = achievement.getFormattedDate(),
        score = skiIqBeat?.let { formatter.format(it).displayStr } ?: "",
        scoreShadowColor = colorProvider.getColor(R.color.blue10),
        scoreTextColor = listOf(
            colorProvider.getColor(R.color.white),
        ),
        graphic = consistentGraphic,
    )

    /**
     * Chooses one of four templates by run count. A negative count matches no range and yields an
     * empty description. Only the 100..999 template receives the formatted count, and it receives
     * it twice.
     */
    private fun RunMilestone.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model {
        // Integer formatting follows the default locale, so 1234 runs appear as "1,234" under a US
        // locale, and the grouping differs elsewhere.
        val formattedRuns = NumberFormat.getIntegerInstance().format(runs)
        return SpannableStringBuilder(
            when (runs) {
                in 0..5 ->
                    stringProvider.getString(R.string.achievement_run_milestone_in_0_5, formattedRuns)
                in 6..99 ->
                    stringProvider.getString(R.string.achievement_run_milestone_in_6_99, formattedRuns)
                in 100..999 ->
                    stringProvider.getString(R.string.achievement_run_milestone_in_100_999,
                        formattedRuns,
                        formattedRuns,
                    )
                in 1000..Int.MAX_VALUE ->
                    stringProvider.getString(R.string.achievement_run_milestone_above_1000,
                        formattedRuns
                    )
                else -> ""
            }
        ).let {
            // Unlike the other variants, this description carries no colored span; the score sits
            // at a vertical bias of 0.45.
            AchievementCardItem.Model(
                id = achievement,
                description = it,
                bottomLabel = achievement.getFormattedDate(),
                score = runsFmt,
                scoreShadowColor = colorProvider.getColor(R.color.blue10),
                scoreTextColor = listOf(
                    colorProvider.getColor(R.color.white)
                ),
                graphic = runMilestoneGraphic,
                scoreVerticalBias = 0.45F
            )
        }
    }

    /**
     * No scoreShadowColor is passed, so the model's default applies, and the score text uses
     * blue07 instead of white. A null distance leaves both the tinted segment and the score empty.
     */
    private fun DistanceSkied.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model = AchievementCardItem.Model(
        id = achievement,
        description = SpannableStringBuilder()
            .append(stringProvider.getString(R.string.achievement_distance_skied_pt1))
            .append(space)
            .let {
                val spanColor = colorProvider.getColor(R.color.blue06)
                val color = ForegroundColorSpan(spanColor)
                val start = it.length
                it.append(
                    stringProvider.getString(
                        R.string.achievement_distance_skied_pt2,
                        distance?.let { distance -> formatter.format(distance).displayStr }
                            ?: "",
                    )
                )
                it.setSpan(color, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            }
            .append(space)
            .append(stringProvider.getString(R.string.achievement_distance_skied_pt3)),
        bottomLabel = achievement.getFormattedDate(),
        score = distance?.let { formatter.format(it).displayStr } ?: "",
        scoreTextColor = listOf(
            colorProvider.getColor(R.color.blue07),
        ),
        graphic = distanceGraphic,
    )

    /**
     * score is the year written as plain text and not passed through the formatter. scoreTextColor
     * gets two fixed parsed colors instead of one resource color, and no shadow color is passed.
     */
    private fun SeasonFirstSession.toModel(
        achievement: Achievement
    ): AchievementCardItem.Model = AchievementCardItem.Model(
        id = achievement,
        description = SpannableStringBuilder(stringProvider.getString(R.string.achievement_first_session_pt1))
            .append(space)
            .let {
                val spanColor = colorProvider.getColor(R.color.blue06)
                val color = ForegroundColorSpan(spanColor)
                val start = it.length
                it.append(stringProvider.getString(R.string.achievement_first_session_pt2))
                it.setSpan(color, start, it.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                it
            },
        bottomLabel = achievement.getFormattedDate(),
        score = "${year}",
        scoreTextColor = listOf(
            Color.parseColor("#035388"),
            Color.parseColor("#1992D4")
        ),
        graphic = firstSessionGraphic
    )

    /**
     * LocalDate.of validates its fields, so a month outside 1..12 or a day past the month's end
     * throws DateTimeException instead of producing a label. The text pattern comes from the
     * shared dateFormatter.
     */
    private fun Achievement.getFormattedDate(): String =
        LocalDate.of(year, month, day)
            .format(dateFormatter)
}
