/*
 * Unbound reference to Entry.duration, whose signature marks a Double return, read after casting
 * the receiver.
 */
package com.talmetro.carv.proto.ui

private object DurationGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java,
    "duration", "getDuration()D", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).duration
}
