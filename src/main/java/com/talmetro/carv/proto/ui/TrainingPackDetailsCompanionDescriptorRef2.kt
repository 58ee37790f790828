/*
 * Bound reference to TrainingPack.Details.Companion.descriptor. Building it reads nothing; get
 * casts the stored receiver and returns its current descriptor.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackDetailsCompanionDescriptorRef2(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Details.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Details.Companion).descriptor
}
