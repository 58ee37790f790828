/*
 * Unbound reference to Entry.video, whose signature returns an Asset; a receiver that is not an
 * Entry fails the cast.
 */
package com.talmetro.carv.proto.ui

private object VideoGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java, "video",
    "getVideo()Lcom/talmetro/carv/proto/data/Asset;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).video
}
