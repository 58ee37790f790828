package com.talmetro.carv.proto.carv_v3

/**
 * Creates the default instance of [Technique.Rotary20].
 */
internal object Rotary20DefaultInstanceLambda : Function0<Technique.Rotary20> {
  /**
   * Built with every constructor default, as the empty message.
   */
  public override operator fun invoke(): Technique.Rotary20 = Technique.Rotary20()
}
