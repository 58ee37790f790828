/*
 * Builds a new default Edging18 each time invoke is called.
 */
package com.talmetro.carv.proto.carv_v3

internal class Edging18DefaultInstanceLambda : Function0<Technique.Edging18> {
  override fun invoke(): Technique.Edging18 = Technique.Edging18()
}
