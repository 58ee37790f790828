/*
 * Returns a newly built Technique.Pressure21 that holds all constructor defaults, each time it is
 * invoked.
 */
package com.talmetro.carv.proto.data

internal object Pressure21DefaultInstance : () -> Technique.Pressure21 {
    override operator fun invoke(): Technique.Pressure21 = Technique.Pressure21()
}
