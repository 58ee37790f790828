/*
 * Bound reference to Entry.Companion's descriptor; get throws ClassCastException unless the stored
 * owner is that companion.
 */
package com.talmetro.carv.proto.ui

private class ThumbnailDescriptorRef(owner: Any?) : kotlin.jvm.internal.PropertyReference0Impl(owner,
    TrainingPack.Entry.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
    override fun get() = (receiver as TrainingPack.Entry.Companion).descriptor
}
