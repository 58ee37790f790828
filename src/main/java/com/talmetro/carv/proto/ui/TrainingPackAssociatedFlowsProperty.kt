/*
 * Unbound reference to TrainingPack.associatedFlows. get casts its argument to TrainingPack, so
 * any other receiver type throws ClassCastException.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackAssociatedFlowsProperty : PropertyReference1Impl(TrainingPack::class.java, "associatedFlows", "getAssociatedFlows()Ljava/util/List;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack).associatedFlows
}
