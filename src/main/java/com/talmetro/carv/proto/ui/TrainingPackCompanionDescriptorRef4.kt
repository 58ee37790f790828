/*
 * Bound reference to TrainingPack.Companion.descriptor, used by the entries field descriptor. A
 * receiver that is not TrainingPack.Companion fails when get runs.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference0Impl

internal class TrainingPackCompanionDescriptorRef4(receiver: Any?) : PropertyReference0Impl(receiver, TrainingPack.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (this.receiver as TrainingPack.Companion).descriptor
}
