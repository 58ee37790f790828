/*
 * Defers reading the Edging20 companion's descriptor until invoke is called, and each call reads
 * it afresh.
 */
package com.talmetro.carv.proto.carv_v3

import pbandk.MessageDescriptor

internal class Edging20EdgeDurationDescriptorRef(
  private val receiver: Technique.Edging20.Companion
) : () -> MessageDescriptor<Technique.Edging20> {
  public override operator fun invoke(): MessageDescriptor<Technique.Edging20> = receiver.descriptor
}
