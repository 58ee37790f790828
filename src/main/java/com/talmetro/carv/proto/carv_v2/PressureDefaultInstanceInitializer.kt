/*
 * Supplies the default Technique.Pressure by calling its constructor with every argument left at
 * its declared default.
 */
package com.talmetro.carv.proto.carv_v2

@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "OVERRIDE_DEPRECATION",
    "PropertyName",
    "SpellCheckingInspection",
)
internal object PressureDefaultInstanceInitializer : kotlin.jvm.functions.Function0<Technique.Pressure> {
    public override operator fun invoke(): Technique.Pressure = Technique.Pressure()
}
