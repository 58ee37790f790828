/*
 * Bound reference to TrainingPack.Companion.descriptor, used by the header_image field descriptor.
 * get casts the stored receiver and reads descriptor on each call.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackCompanionDescriptorRef2(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Companion).descriptor
}
