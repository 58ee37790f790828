/*
 * Bound reference to TrainingPack.Companion.descriptor, used by the instructor field descriptor.
 * Nothing is read at construction; get casts the receiver first.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackCompanionDescriptorRef3(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Companion).descriptor
}
