/*
 * Holds the force zero-point offset and its two-byte little-endian form for writing to the
 * tracker.
 */
package com.talmetro.carv.device.carv

import java.nio.ByteBuffer
import java.nio.ByteOrder

// Force set to 0
object Force {
    private const val BIT_SHIFT_COUNT = 6

    const val ZERO_POINT_OFFSET = 100 shl BIT_SHIFT_COUNT // 6400

    // 0 foot pressure
    val WRITE_VALUE: ByteArray = intToLittleEndian(6400)

    const val OFFSET = 100

    /**
     * Keeps the low 16 bits; for example, 6400 (0x1900) gives the bytes [0x00, 0x19].
     */
    fun intToLittleEndian(number: Int): ByteArray {
        val result = ByteBuffer.allocate(2).apply {
            order(ByteOrder.LITTLE_ENDIAN)
            putShort(number.toShort())
        }.array()
        return result
    }
}
