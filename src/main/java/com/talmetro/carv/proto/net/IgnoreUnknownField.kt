package com.talmetro.carv.proto.net

/**
 * Ignores unknown fields in proto.
 */
internal object IgnoreUnknownField : Function2<Int, Any, Unit> {
    /**
     * Does nothing with each unknown field, so decoding continues and discards it.
     */
    override fun invoke(fieldNumber: Int, fieldValue: Any) {
        // do nothing
    }
}
