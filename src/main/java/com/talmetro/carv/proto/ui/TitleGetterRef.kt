/*
 * Unbound reference to Entry.title, a String getter, read after casting the receiver to Entry.
 */
package com.talmetro.carv.proto.ui

private object TitleGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java, "title",
    "getTitle()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).title
}
