/*
 * Property reference to Entry.Companion's descriptor; the owner given at construction becomes the
 * receiver that get casts.
 */
package com.talmetro.carv.proto.ui

private class DurationDescriptorRef(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(owner,
    TrainingPack.Entry.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as TrainingPack.Entry.Companion).descriptor
}
