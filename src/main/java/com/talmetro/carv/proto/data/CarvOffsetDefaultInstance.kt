/*
 * Supplies a fresh Session.CarvOffset built from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.data

internal object CarvOffsetDefaultInstance : () -> Session.CarvOffset {
  override fun invoke(): Session.CarvOffset = Session.CarvOffset()
}
