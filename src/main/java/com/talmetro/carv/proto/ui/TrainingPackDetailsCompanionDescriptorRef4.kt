/*
 * Bound reference to TrainingPack.Details.Companion.descriptor. A receiver of any other type
 * passes the constructor but throws ClassCastException when get runs.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackDetailsCompanionDescriptorRef4(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Details.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Details.Companion).descriptor
}
