/*
 * Returns an Edging20 message's score as a Double, which is never null.
 */
package com.talmetro.carv.proto.carv_v3

internal object Edging20ScoreRef : (Technique.Edging20) -> Double {
  public override operator fun invoke(message: Technique.Edging20): Double = message.score
  }
