/*
 * Bound reference to TrainingPack.Details.Companion.descriptor. The receiver stored at
 * construction is cast on each get call, so a wrong receiver fails only then.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackDetailsCompanionDescriptorRef1(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Details.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Details.Companion).descriptor
}
