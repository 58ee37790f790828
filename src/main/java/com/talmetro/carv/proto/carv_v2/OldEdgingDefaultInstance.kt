/*
 * Supplies a new OldEdging built from its constructor defaults each call.
 */
package com.talmetro.carv.proto.carv_v2

internal object OldEdgingDefaultInstance : () -> Technique.OldEdging {
    override fun invoke(): Technique.OldEdging = Technique.OldEdging()
}
