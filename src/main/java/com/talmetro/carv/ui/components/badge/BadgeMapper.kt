/*
 * Converts a profile Ski IQ or skill level into a badge color, a level number or display text,
 * using fixed score bands from 0 to 200.
 */
package com.talmetro.carv.ui.components.badge

import com.talmetro.carv.proto.data.ProfileSkiIq
import com.talmetro.carv.proto.data.TipInfo
import com.talmetro.carv.redux.profile.types.SkillLevel

/**
 * A missing score reads as 0 and gives Green. For example, 120 gives Purple, and scores below 0 or
 * above 200 give GreyLight.
 */
fun ProfileSkiIq.toBadgeColor(): BadgeColor = when (intValue()) {
    in 0..89 -> BadgeColor.Green
    in 90..99 -> BadgeColor.Blue
    in 100..114 -> BadgeColor.Red
    in 115..124 -> BadgeColor.Purple
    in 125..139 -> BadgeColor.Yellow
    in 140..149 -> BadgeColor.Silver
    in 150..200 -> BadgeColor.Black
    else -> BadgeColor.GreyLight
}

fun SkillLevel.toLevelString(): String = when(this) {
    is SkillLevel.Known -> this.level.toLevelInt().toString()
    SkillLevel.Unknown -> "?"
}
/**
 * Adds one, so proto value 0 displays as level 1.
 */
fun TipInfo.SkillLevel.toLevelInt() = this.value+1

/**
 * Despite its name, returns the level number, and the two grey colors give 0.
 */
fun BadgeColor.toLevelString(): Int = when (this) {
    BadgeColor.Green -> 1
    BadgeColor.Blue -> 2
    BadgeColor.Red -> 3
    BadgeColor.Purple -> 4
    BadgeColor.Yellow -> 5
    BadgeColor.Silver -> 6
    BadgeColor.Black -> 7
    else -> 0
}

fun ProfileSkiIq.iqString(): String = skiIq?.value?.toString() ?: ""

fun ProfileSkiIq.intValue(): Int = skiIq?.value?.toInt() ?: 0

fun ProfileSkiIq.toBadgeLevel(): Int = when (intValue()) {
    in 0..89 -> 1
    in 90..99 -> 2
    in 100..114 -> 3
    in 115..124 -> 4
    in 125..139 -> 5
    in 140..149 -> 6
    in 150..200 -> 7
    else -> 0
}
