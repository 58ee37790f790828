/*
 * Unbound reference to Entry.description; get casts its argument to Entry, so any other receiver
 * throws ClassCastException.
 */
package com.talmetro.carv.proto.ui

private object DescriptionGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java,
    "description", "getDescription()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).description
}
