/*
 * Returns the SessionConfig message descriptor, read from the companion passed at construction on
 * every call.
 */
package com.talmetro.carv.proto.data

import pbandk.MessageDescriptor

private class DescriptorGetter1(private val companion: SessionConfig.Companion) : () ->  MessageDescriptor<SessionConfig> {
    override fun invoke(): MessageDescriptor<SessionConfig> = companion.descriptor
}
