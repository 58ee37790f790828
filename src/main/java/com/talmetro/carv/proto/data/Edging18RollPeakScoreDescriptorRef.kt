/*
 * Property reference bound to a receiver; get returns that receiver's Edging18 companion
 * descriptor.
 */
package com.talmetro.carv.proto.data

import kotlin.jvm.internal.PropertyReference0Impl

internal class Edging18RollPeakScoreDescriptorRef(receiver: Any?) :
    PropertyReference0Impl(receiver, Technique.Edging18.Companion::class.java, "descriptor", "getDescriptor()Lpbandk/MessageDescriptor;", 0) {
        /**
         * The cast throws unless the bound receiver is the Edging18 companion.
         */
        override fun get(): Any? = (this.receiver as Technique.Edging18.Companion).descriptor
    }
