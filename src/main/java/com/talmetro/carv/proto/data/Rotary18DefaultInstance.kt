/*
 * Returns a new Technique.Rotary18 with every constructor parameter at its default.
 */
package com.talmetro.carv.proto.data

internal object Rotary18DefaultInstance : Function0<Technique.Rotary18> {
    override fun invoke() = Technique.Rotary18()
}
