/*
 * Unbound reference to TrainingPack.Details.trailer, typed as the Asset message from the data
 * package. get casts its receiver to Details.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsTrailerProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "trailer", "getTrailer()Lcom/talmetro/carv/proto/data/Asset;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).trailer
}
