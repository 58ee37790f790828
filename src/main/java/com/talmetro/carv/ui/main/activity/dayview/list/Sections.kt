/*
 * Turns each section of a Day into a clickable list row, choosing the row kind, title, subtitle,
 * label and value from the section's run, lift, challenge, drill or monitor variant. Numbers are
 * rendered through the given Formatter. Every row's click calls navToTabbedRuns with the section's
 * index and this Day.
 */
package com.talmetro.carv.ui.main.activity.dayview.list

import com.talmetro.carv.engine.ktx.formatStr
import com.talmetro.carv.engine.ktx.formatWithDefault
import com.talmetro.carv.proto.ui.Day
import com.talmetro.carv.proto.ui.Section
import com.talmetro.carv.rust.Formatter
import com.talmetro.carv.ui.components.list.item.ClickableItem

fun Day.getSections(
    formatter: Formatter,
    selected: Int = -1,
    navToTabbedRuns: (index: Int, day: Day) -> Unit
): List<ClickableItem> {
    // The index i is the position in the full sections list. It stays that way even though
    // unhandled variants are dropped later, so both selected and the index passed on click refer
    // to that list, not to positions in the returned rows. The default of -1 matches no index, so
    // no row is selected.
    return sections.mapIndexed { i, section ->
        val isSelected = i == selected
        when (val s = section.sections) {
            is Section.Sections.Run -> {
                val maxSpeed = formatter.formatWithDefault(s.value.maxSpeed?.metric)
                val iq = s.value.iq.formatWithDefault(formatter)
                val title = "Run ${s.value.index}"
                val subTitle = s.value.piste?.name ?: ""
                val text = "Ski:IQ\u2122"
                // The click passes the original index i together with this Day.
                DayRLDCMItem(RLDCM.RUN, isSelected, title, subTitle, text, iq, maxSpeed).clicks {
                    navToTabbedRuns(i, this)
                }
            }
            is Section.Sections.Lift -> {
                // If either the duration or its metric is absent, the value falls back to an empty
                // string instead of a formatted number.
                val value = s.value.duration?.metric?.let { formatter.format(it).displayStr } ?: ""
                val name = "Lift ${s.value.index}"
                DayRLDCMItem(
                    RLDCM.LIFT,
                    isSelected,
                    name,
                    s.value.name,
                    "",
                    value
                ).clicks {
                    navToTabbedRuns(i, this)
                }
            }
            is Section.Sections.Challenge -> {
                // As with lifts, a missing score or metric shows an empty string rather than a
                // personal best.
                val pb = s.value.score?.metric?.let { formatter.format(it).displayStr } ?: ""
                DayRLDCMItem(
                    RLDCM.CHALLENGE,
                    isSelected,
                    s.value.name,
                    "Challenge",
                    "PB",
                    pb
                ).clicks {
                    navToTabbedRuns(i, this)
                }
            }
            is Section.Sections.Drill -> {
                // Equal bounds show one level, for example 3 gives "3". Different bounds show a
                // range, for example 2 and 4 give "2-4".
                val title = if (s.value.levelLower == s.value.levelUpper) {
                    s.value.levelUpper.toString()
                } else {
                    "${s.value.levelLower}-${s.value.levelUpper}"
                }
                DayRLDCMItem(
                    RLDCM.DRILL,
                    isSelected,
                    s.value.name,
                    "Drill",
                    "Lv",
                    title,
                    "${s.value.attempts} attempts"
                ).clicks {
                    navToTabbedRuns(i, this)
                }
            }
            is Section.Sections.Monitor -> {
                // The average is formatted together with its quantity, so the formatter gets both
                // the number and what it measures.
                val average = formatter.formatStr(s.value.average, s.value.quantity)
                val turns = "${s.value.turns} turns"
                DayRLDCMItem(
                    RLDCM.MONITOR,
                    isSelected,
                    s.value.name,
                    "Monitor",
                    "Average",
                    average,
                    turns
                ).clicks {
                    navToTabbedRuns(i, this)
                }
            }
            else -> {
                // Any other variant maps to null and is removed by filterNotNull, so the result
                // can be shorter than sections.
                return@mapIndexed null
            }
        }
    }.filterNotNull()
}
