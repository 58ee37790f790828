/*
 * Receives an unknown field's number and value and does nothing.
 */
package com.talmetro.carv.proto.carv_v2

private object DecodeUnknownField112 : (Int, Any) -> Unit {
    override fun invoke(fieldNumber: Int, value: Any) { /* do nothing */
    }
}
