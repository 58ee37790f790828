/*
 * Invoking this returns the stored Edging20 companion's descriptor, and nothing is read before the
 * first call.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.MessageDescriptor

internal class Edging20ScoreDescriptorRef(
  private val receiver: Technique.Edging20.Companion
) : () -> MessageDescriptor<Technique.Edging20> {
  public override operator fun invoke(): MessageDescriptor<Technique.Edging20> = receiver.descriptor
}
