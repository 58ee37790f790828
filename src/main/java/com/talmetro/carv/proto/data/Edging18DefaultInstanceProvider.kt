/*
 * Supplies a new, default-valued Technique.Edging18 each time it is invoked.
 */
package com.talmetro.carv.proto.data

internal object Edging18DefaultInstanceProvider : () -> Technique.Edging18 {
    override operator fun invoke() = Technique.Edging18()
}
