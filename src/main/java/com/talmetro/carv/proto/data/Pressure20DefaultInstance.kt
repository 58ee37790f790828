/*
 * Returns a newly built Technique.Pressure20 that holds all constructor defaults, each time it is
 * invoked.
 */
package com.talmetro.carv.proto.data

internal object Pressure20DefaultInstance : () -> Technique.Pressure20 {
    override operator fun invoke(): Technique.Pressure20 = Technique.Pressure20()
}
