/*
 * Supplies the default Technique.Rotary by calling its constructor with every argument at its
 * declared default.
 */
package com.talmetro.carv.proto.carv_v2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION",
    "PropertyName",
    "SpellCheckingInspection",
)
internal object RotaryDefaultInstanceInitializer : kotlin.jvm.functions.Function0<Technique.Rotary> {
    public override operator fun invoke(): Technique.Rotary = Technique.Rotary()
}
