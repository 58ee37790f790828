/*
 * Unbound reference to TrainingPack.headerImage, which is an Asset, read by the descriptor for
 * field 2.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackHeaderImageProperty : PropertyReference1Impl(TrainingPack::class.java, "headerImage", "getHeaderImage()Lcom/talmetro/carv/proto/data/Asset;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack).headerImage
}
