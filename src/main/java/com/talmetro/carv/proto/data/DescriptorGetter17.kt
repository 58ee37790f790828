/*
 * Supplies the SessionConfig message descriptor by reading the descriptor property of the
 * companion it was built with.
 */
package com.talmetro.carv.proto.data

import pbandk.MessageDescriptor

private class DescriptorGetter17(private val companion: SessionConfig.Companion) : () ->  MessageDescriptor<SessionConfig> {
    override fun invoke(): MessageDescriptor<SessionConfig> = companion.descriptor
}
