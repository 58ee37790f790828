/*
 * Supplies a Technique.Edging20 built with no arguments on each invocation.
 */
package com.talmetro.carv.proto.data

private object Edging20DefaultInstance : () -> Technique.Edging20 {
  override fun invoke(): Technique.Edging20 = Technique.Edging20()
}
