/*
 * Defines a protobuf enum with four named levels, ZERO through THREE, for pbandk. The companion
 * maps wire integers and names to these singletons, and any other integer becomes an UNRECOGNIZED
 * instance that keeps its raw value.
 */
package com.talmetro.carv.proto.carv_v2

@pbandk.Export
sealed class Stars(override val value: Int, override val name: String?) : pbandk.Message.Enum {
    object ZERO : Stars(0, "ZERO")

    object ONE : Stars(1, "ONE")

    object TWO : Stars(2, "TWO")

    object THREE : Stars(3, "THREE")

    class UNRECOGNIZED(value: Int) : Stars(value, null)

    /**
     * Equality compares only value, so UNRECOGNIZED(2) equals TWO, and hashCode agrees with that
     * rule.
     */
    override fun equals(other: Any?) = other is Stars && other.value == value
    override fun hashCode() = value.hashCode()
    override fun toString() = "Stars.${name ?: "UNRECOGNIZED"}(value=$value)"

    companion object : pbandk.Message.Enum.Companion<Stars> {
        val values: List<Stars> by lazy { listOf(ZERO, ONE, TWO, THREE) }

        override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
        override fun fromName(name: String) =
            values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No Stars with name: $name")
    }
}
