/*
 * Unbound reference to TrainingPack.details, which the descriptor uses to read field 1.
 * Non-TrainingPack receivers fail the cast.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsProperty : PropertyReference1Impl(TrainingPack::class.java, "details", "getDetails()Lcom/talmetro/carv/proto/ui/TrainingPack\$Details;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack).details
}
