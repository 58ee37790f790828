/*
 * Supplies a fresh OldBalance built from its constructor defaults each call.
 */
package com.talmetro.carv.proto.carv_v2

internal object OldBalanceDefaultInstance : () -> Technique.OldBalance {
    override fun invoke(): Technique.OldBalance = Technique.OldBalance()
}
