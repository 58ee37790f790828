/*
 * Discards every field number and value it receives and does nothing.
 */
package com.talmetro.carv.proto.ui

object UnknownFieldSkipper72 : ((Int, Any) -> Unit) {
    override fun invoke(fieldNumber: Int, value: Any) = Unit
}
