/*
 * Property reference bound to a receiver; get returns that receiver's Edging18 companion
 * descriptor.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class Edging18RollCorrAvgDescriptorRef(receiver: Any?) :
    PropertyReference0Impl(receiver, Technique.Edging18.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
        /**
         * The receiver must be the Edging18 companion, or the cast throws.
         */
        override fun get(): Any? = (this.receiver as Technique.Edging18.Companion).descriptor
    }
