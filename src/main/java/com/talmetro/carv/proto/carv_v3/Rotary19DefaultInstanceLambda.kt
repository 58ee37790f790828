package com.talmetro.carv.proto.carv_v3

/**
 * Creates the default instance of [Technique.Rotary19].
 */
internal object Rotary19DefaultInstanceLambda : Function0<Technique.Rotary19> {
  /**
   * Every field takes its constructor default here.
   */
  public override operator fun invoke(): Technique.Rotary19 = Technique.Rotary19()
}
