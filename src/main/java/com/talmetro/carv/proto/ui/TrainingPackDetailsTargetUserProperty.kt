/*
 * Unbound reference to the String property TrainingPack.Details.targetUser. get casts its argument
 * to Details before reading.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsTargetUserProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "targetUser", "getTargetUser()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).targetUser
}
