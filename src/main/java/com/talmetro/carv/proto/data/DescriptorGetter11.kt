/*
 * Supplies the SessionConfig message descriptor by reading it from the stored companion each time
 * it is invoked.
 */
package com.talmetro.carv.proto.data

import pbandk.MessageDescriptor

private class DescriptorGetter11(private val companion: SessionConfig.Companion) : () ->  MessageDescriptor<SessionConfig> {
    override fun invoke(): MessageDescriptor<SessionConfig> = companion.descriptor
}
