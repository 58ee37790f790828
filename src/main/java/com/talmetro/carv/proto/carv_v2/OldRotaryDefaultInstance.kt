/*
 * Supplies a new OldRotary built entirely from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.carv_v2

internal object OldRotaryDefaultInstance : () -> Technique.OldRotary {
    override operator fun invoke(): Technique.OldRotary = Technique.OldRotary()
}
