/*
 * Unbound reference to the list-typed TrainingPack.Details.content. Each get call casts its
 * argument to Details and reads content.
 */
package com.talmetro.carv.proto.ui

import kotlin.jvm.internal.PropertyReference1Impl

internal object TrainingPackDetailsContentProperty : PropertyReference1Impl(TrainingPack.Details::class.java, "content", "getContent()Ljava/util/List;", 0) {
    override fun get(receiver: Any?) = (receiver as TrainingPack.Details).content
}
