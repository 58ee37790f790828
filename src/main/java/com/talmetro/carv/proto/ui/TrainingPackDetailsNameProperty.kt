/*
 * Unbound reference to the String property TrainingPack.Details.name. get casts its argument to
 * Details first.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsNameProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "name", "getName()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).name
}
