/*
 * Returns a new default Session.CarvOffset each time it is invoked.
 */
package com.talmetro.carv.proto.carv_v2

private object CarvOffsetDefaultInstance : () -> Session.CarvOffset {
    override fun invoke() = Session.CarvOffset()
}
