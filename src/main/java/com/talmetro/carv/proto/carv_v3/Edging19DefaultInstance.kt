/*
 * Returns a new Edging19 with every constructor default on each call.
 */
package com.talmetro.carv.proto.carv_v3

internal object Edging19DefaultInstance : () -> Technique.Edging19 {
    override operator fun invoke(): Technique.Edging19 = Technique.Edging19()
}
