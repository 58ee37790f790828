/*
 * Supplies a new OldPressure built entirely from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.carv_v2

internal object OldPressureDefaultInstance : () -> Technique.OldPressure {
    override operator fun invoke(): Technique.OldPressure = Technique.OldPressure()
}
