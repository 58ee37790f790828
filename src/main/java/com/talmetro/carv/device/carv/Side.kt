/*
 * Represents a tracker's side as two singletons, each carrying its protobuf side, a lowercase name
 * from toString and a localized label from resources.
 */
package com.talmetro.carv.device.carv

import android.content.Context
import com.talmetro.carv.R
import com.talmetro.carv.proto.data.Side as BLESide

sealed class Side(val proto: BLESide) {
    object Left: Side(BLESide.LEFT) {
        override fun asString(context: Context): String = context.getString(R.string.left)
        override fun toString(): String {
            return "left"
        }
    }

    object Right: Side(BLESide.RIGHT) {
        override fun asString(context: Context): String = context.getString(R.string.right)
        override fun toString(): String {
            return "right"
        }
    }

    companion object {
        /**
         * Maps 0 to Left and 1 to Right; any other value throws IllegalStateException.
         */
        fun from(obj: Int): Side {
            return when(obj) {
                0 -> Left
                1 -> Right
                else -> throw IllegalStateException("Error")
            }
        }

        /**
         * Accepts exactly the strings toString produces, so a saved side round-trips; any other
         * string, including a different case, throws.
         */
        fun valueOf(obj: String): Side {
            return when(obj) {
                "left" -> Left
                "right" -> Right
                else -> throw IllegalStateException("Error")
            }
        }
    }

    /**
     * The when needs no else because the sealed class has only these two objects.
     */
    fun opposite(): Side {
        return when(this) {
            Left -> Right
            Right -> Left
        }
    }

    /**
     * Returns the string representation from resources.
     */
    abstract fun asString(context: Context): String
}
