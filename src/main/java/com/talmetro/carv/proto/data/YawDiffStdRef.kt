/*
 * Unbound reference that reads yawDiffStd, a Double, from the Turn passed to get as its receiver.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object YawDiffStdRef : PropertyReference1Impl(Turn::class.java, "yawDiffStd", "getYawDiffStd()D", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Turn).yawDiffStd

}
