/*
 * Returns a new Technique.Rotary20 with every constructor parameter at its default.
 */
package com.talmetro.carv.proto.data

internal object Rotary20DefaultInstance : Function0<Technique.Rotary20> {
    override fun invoke() = Technique.Rotary20()
}
