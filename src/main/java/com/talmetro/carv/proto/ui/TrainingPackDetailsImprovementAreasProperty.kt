/*
 * Unbound reference to the list-typed TrainingPack.Details.improvementAreas. get casts its
 * argument to Details before reading the property.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsImprovementAreasProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "improvementAreas", "getImprovementAreas()Ljava/util/List;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).improvementAreas
}
