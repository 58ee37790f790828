/*
 * Function object that returns the SessionConfig descriptor, fetched anew from the held companion
 * on each call.
 */
package com.talmetro.carv.proto.data

import pbandk.MessageDescriptor

private class DescriptorGetter13(private val companion: SessionConfig.Companion) : () ->  MessageDescriptor<SessionConfig> {
    override fun invoke(): MessageDescriptor<SessionConfig> = companion.descriptor
}
