/*
 * Unbound reference to Entry.thumbnail, whose signature returns an Asset; get casts the receiver
 * to Entry before reading.
 */
package com.talmetro.carv.proto.ui

private object ThumbnailGetterRef : kotlin.jvm.internal.PropertyReference1Impl(TrainingPack.Entry::class.java,
    "thumbnail", "getThumbnail()Lcom/talmetro/carv/proto/data/Asset;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Entry).thumbnail
}
