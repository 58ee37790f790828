package com.talmetro.carv.proto.carv_v3

/** Creates a default instance of [Technique.Edging20] */
internal object Edging20DefaultInstance : () -> Technique.Edging20 {
  /**
   * Builds a fresh instance on every call, relying on every constructor parameter having a
   * default.
   */
  public override operator fun invoke(): Technique.Edging20 = Technique.Edging20()
}
