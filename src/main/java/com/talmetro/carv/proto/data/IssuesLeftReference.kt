/*
 * Exposes the left list of Issues as a property reference; get casts its receiver to Issues first.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference1Impl

internal object IssuesLeftReference : PropertyReference1Impl(Issues::class.java, "left", "getLeft()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any = (receiver as Issues).left
}
