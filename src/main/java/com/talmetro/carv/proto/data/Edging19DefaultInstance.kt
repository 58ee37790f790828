/*
 * Supplies a Technique.Edging19 built with no arguments on each invocation.
 */
package com.talmetro.carv.proto.data

private object Edging19DefaultInstance : () -> Technique.Edging19 {
  override fun invoke(): Technique.Edging19 = Technique.Edging19()
}
