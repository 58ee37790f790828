/*
 * Small helpers over protobuf types: mapping a proto side to the device side, naming a flow,
 * copy-based edits of the profile's boot room, and turning an error status into text.
 */
package com.talmetro.carv.engine.ktx

import com.talmetro.carv.device.carv.Side
import com.talmetro.carv.proto.data.BootRoom
import com.talmetro.carv.proto.data.Flow
import com.talmetro.carv.proto.data.SkiBoots
import com.talmetro.carv.proto.data.SkierInfo
import com.talmetro.carv.proto.data.Skis
import com.talmetro.carv.proto.net.Status
import com.talmetro.carv.proto.ui.Run
import com.talmetro.carv.redux.profile.types.ProfileState

fun com.talmetro.carv.proto.data.Side.toSide(): Side = Side.from(value)

fun Flow.name(): String =
    when (val flow = flows) {
        is Flow.Flows.Challenge -> flow.value.name
        is Flow.Flows.Drill -> flow.value.name
        is Flow.Flows.Event -> flow.value.name
        is Flow.Flows.Monitor -> flow.value.name
        is Flow.Flows.Test -> flow.value.name
        is Flow.Flows.Gesture -> flow.value.name
        is Flow.Flows.FreeSki -> "Free Ski"
        // A flow with no variant set gets an empty name.
        null -> ""
    }

/**
 * The result keeps one skis entry: the first, or a default Skis if the list is empty, passed
 * through modify. Any further entries are dropped, and the same holds for boots.
 */
fun ProfileState.modifySkis(modify: (Skis) -> Skis): ProfileState =
    copy(bootRoom = bootRoom.copy(skis = listOf(modify(bootRoom.skis.getOrElse(0) { Skis() }))))

fun ProfileState.modifySkiBoot(modify: (SkiBoots) -> SkiBoots): ProfileState =
    copy(bootRoom = bootRoom.copy(boots = listOf(modify(bootRoom.boots.getOrElse(0) { SkiBoots() }))))

fun ProfileState.modifySkierInfo(modify: (SkierInfo) -> SkierInfo): ProfileState =
    copy(bootRoom = bootRoom.modifySkierInfo(modify))

fun BootRoom.modifySkierInfo(modify: (SkierInfo) -> SkierInfo): BootRoom =
    copy(skier = skier.let { modify(it ?: SkierInfo()) })

// region: Errors
fun Status?.getUserFacingString(): String {
    // Shows both the code's name and its numeric value.
    return if (this == null) "Unknown error" else "Status ${this.code.name} (${this.code.value})"
}
//endregion

fun Run.isRotaryDisabled(): Boolean {
    return false
}
