/*
 * Bound reference to TrainingPack.Details.Companion.descriptor. Only the receiver is stored;
 * descriptor is looked up freshly each time get is called.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackDetailsCompanionDescriptorRef5(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Details.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Details.Companion).descriptor
}
