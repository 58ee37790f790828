/*
 * Returns a new Technique.Rotary19 with every constructor parameter at its default.
 */
package com.talmetro.carv.proto.data

internal object Rotary19DefaultInstance : Function0<Technique.Rotary19> {
    override fun invoke() = Technique.Rotary19()
}
