/*
 * Bound reference to Session.Companion.descriptor; get() casts the receiver stored by the base
 * class back to the companion.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.jvm.internal.PropertyReference0Impl

private class SessionDistanceOnLiftOwnerRef(companion: Session.Companion) : PropertyReference0Impl(
    companion, Session.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0
) {
    override fun get(): Any? = (this.receiver as Session.Companion).descriptor
}
