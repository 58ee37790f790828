/*
 * Unbound reference to the String property TrainingPack.Details.description. get throws
 * ClassCastException for any receiver that is not Details.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsDescriptionProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).description
}
