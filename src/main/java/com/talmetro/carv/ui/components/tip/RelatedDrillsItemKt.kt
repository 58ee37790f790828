/*
 * Extension functions pull the image, title and subtitle out of each TipFlowInner variant for the
 * related-drill cards. Challenge values are read through a nullable challenge, so a missing
 * challenge gives null.
 */
@file:JvmName("RelatedDrillsItemKt")

package com.talmetro.carv.ui.components.tip

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.ui.TipFlow

fun TipFlow.TipFlowInner<*>.image(): Asset? {
    return when (this) {
        is TipFlow.TipFlowInner.Challenge -> this.value.challenge?.image
        is TipFlow.TipFlowInner.Drill -> this.value.image
        else -> null
    }
}

fun TipFlow.TipFlowInner<*>.title(): String? {
    // With no else branch, these three cases must cover every TipFlowInner, so a new variant fails
    // to compile here until it is handled.
    return when (this) {
        is TipFlow.TipFlowInner.Challenge -> this.value.challenge?.name
        is TipFlow.TipFlowInner.Drill -> this.value.name
        is TipFlow.TipFlowInner.Monitor -> this.value.name
    }
}

fun TipFlow.TipFlowInner<*>.subtitle(): String? {
    return when (this) {
        is TipFlow.TipFlowInner.Challenge -> this.value.challenge?.summary
        is TipFlow.TipFlowInner.Drill -> this.value.summary
        is TipFlow.TipFlowInner.Monitor -> this.value.summary
    }
}
