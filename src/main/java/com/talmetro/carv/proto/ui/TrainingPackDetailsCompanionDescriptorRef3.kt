/*
 * Bound reference to TrainingPack.Details.Companion.descriptor. get casts the receiver given at
 * construction to Details.Companion and reads descriptor on every call.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackDetailsCompanionDescriptorRef3(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Details.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Details.Companion).descriptor
}
