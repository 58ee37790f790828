/*
 * Unbound reference to Run.jumps; get() returns the List for the Run passed in.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.internal.PropertyReference1Impl

internal object RunJumps6 : PropertyReference1Impl(Run::class.java, "jumps", "getJumps()Ljava/util/List;", 0) {
    override fun get(receiver: Any?): Any = (receiver as Run).jumps
}
