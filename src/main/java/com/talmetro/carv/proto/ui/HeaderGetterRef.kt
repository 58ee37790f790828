/*
 * Unbound reference to Entry.header, a String getter; a receiver that is not an Entry throws
 * ClassCastException.
 */
package com.talmetro.carv.proto.ui

private object HeaderGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java, "header",
    "getHeader()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).header
}
