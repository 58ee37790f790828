/*
 * Returns the SessionConfig message descriptor; nothing is cached, so each call reads the stored
 * companion.
 */
package com.talmetro.carv.proto.data

import pbandk.MessageDescriptor

private class DescriptorGetter15(private val companion: SessionConfig.Companion) : () ->  MessageDescriptor<SessionConfig> {
    override fun invoke(): MessageDescriptor<SessionConfig> = companion.descriptor
}
