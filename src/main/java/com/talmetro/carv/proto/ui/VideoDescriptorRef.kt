/*
 * Property reference to Entry.Companion's descriptor, bound to the owner passed in; get casts that
 * owner to the companion.
 */
package com.talmetro.carv.proto.ui

private class VideoDescriptorRef(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(owner,
    TrainingPack.Entry.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as TrainingPack.Entry.Companion).descriptor
}
