/*
 * Exposes Issues.rightRssi as a property reference object whose get casts its receiver to Issues
 * before reading the Timing value.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object IssuesRightRssiReference : PropertyReference1Impl(Issues::class.java, "rightRssi", "getRightRssi()Lcom/talmetro/carv/proto/data/Timing;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as Issues).rightRssi
}
