/*
 * Supplies a Session.CarvOffset built from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.carv_v3

private object CarvOffsetDefaultInstance : () -> Session.CarvOffset {
    override fun invoke(): Session.CarvOffset = Session.CarvOffset()
}
