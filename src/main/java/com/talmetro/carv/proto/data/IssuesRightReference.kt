/*
 * Exposes the right list of Issues as a property reference; get casts its receiver to Issues
 * first.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object IssuesRightReference : PropertyReference1Impl(Issues::class.java, "right", "getRight()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any = (receiver as Issues).right
}
