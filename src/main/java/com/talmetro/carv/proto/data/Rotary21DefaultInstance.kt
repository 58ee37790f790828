/*
 * Returns a new Technique.Rotary21 built with no arguments on every invocation.
 */
package com.talmetro.carv.proto.data

internal object Rotary21DefaultInstance : () -> Technique.Rotary21 {
    override fun invoke(): Technique.Rotary21 = Technique.Rotary21()
}
