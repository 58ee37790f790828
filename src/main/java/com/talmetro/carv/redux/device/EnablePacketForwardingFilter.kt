/*
 * RxJava predicate that keeps only CarvDeviceResults.PacketForwarding.EnablePacketForwarding
 * values, so filter() drops all other items.
 */
package com.talmetro.carv.redux.device

import com.talmetro.carv.redux.device.types.CarvDeviceResults
import io.reactivex.functions.Predicate

object EnablePacketForwardingFilter : Predicate<Any> {
    @Throws(Exception::class)
    override fun test(it: Any) = it is CarvDeviceResults.PacketForwarding.EnablePacketForwarding
}
