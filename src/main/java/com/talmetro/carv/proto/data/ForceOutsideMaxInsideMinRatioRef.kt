/*
 * Unbound property reference to Turn.forceOutsideMaxInsideMinRatio, typed Double by its getter
 * signature; get casts its argument to Turn before reading.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object ForceOutsideMaxInsideMinRatioRef : PropertyReference1Impl(Turn::class.java, "forceOutsideMaxInsideMinRatio", "getForceOutsideMaxInsideMinRatio()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).forceOutsideMaxInsideMinRatio

}
