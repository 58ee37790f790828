/*
 * Protobuf message types built on pbandk: Monitor holds an optional Kind sub-message and three
 * strings, and Kind wraps a single enum field. Each companion lazily builds a descriptor that
 * lists the fields with their proto numbers, JSON names and property getters. decodeWith delegates
 * to decodeWithImpl and plus delegates to protoMergeImpl. Every field is an immutable val, so
 * merging yields a new instance and cached values such as protoSize cannot go stale.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Monitor(
    val kind: Kind? = null,
    val name: kotlin.String = "",
    val summary: kotlin.String = "",
    val subtitle: kotlin.String = "",
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Returns a new Monitor from protoMergeImpl. The receiver is never changed because its fields
     * are vals.
     */
    override operator fun plus(other: pbandk.Message?): Monitor = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Monitor> get() = Companion.descriptor
    /**
     * The size is computed on first access and then reused. This works because no field can change
     * after construction.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * The enum sits inside its own message so that Monitor.kind can be null (absent) and still
     * differ from a present Kind holding FRONT_BACK, whose value is 0.
     */
    data class Kind(
        val kind: KindEnum = KindEnum.fromValue(0),
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message {
        override operator fun plus(other: pbandk.Message?): Kind = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<Kind> get() = Companion.descriptor
        override val protoSize: Int by lazy { super.protoSize }

        sealed class KindEnum(override val value: Int, override val name: kotlin.String? = null) : pbandk.Message.Enum {
            /**
             * Equality and hashing use only the numeric value, so UNRECOGNIZED(3) equals
             * PARALLEL_INDEX.
             */
            override fun equals(other: kotlin.Any?): Boolean = other is KindEnum && other.value == value
            override fun hashCode(): Int = value
            /**
             * A null name means the UNRECOGNIZED case, which prints as UNRECOGNIZED(value=9), for
             * example.
             */
            override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v2.Monitor.Kind.KindEnum.${name ?: "UNRECOGNIZED"}(value=$value)"

            object FRONT_BACK : KindEnum(0, "FRONT_BACK")
            object EDGE_ANGLE : KindEnum(1, "EDGE_ANGLE")
            object EDGE_SIMILARITY : KindEnum(2, "EDGE_SIMILARITY")
            object PARALLEL_INDEX : KindEnum(3, "PARALLEL_INDEX")
            object OUTSIDE_INSIDE : KindEnum(4, "OUTSIDE_INSIDE")
            object PRESSURE_SMOOTHNESS : KindEnum(5, "PRESSURE_SMOOTHNESS")
            object EDGING_SMOOTHNESS : KindEnum(6, "EDGING_SMOOTHNESS")
            /**
             * Keeps the raw number of any value outside 0..6.
             */
            class UNRECOGNIZED(value: Int) : KindEnum(value)

            companion object : pbandk.Message.Enum.Companion<KindEnum> {
                val values: List<KindEnum> by lazy { listOf(FRONT_BACK, EDGE_ANGLE, EDGE_SIMILARITY, PARALLEL_INDEX, OUTSIDE_INSIDE, PRESSURE_SMOOTHNESS, EDGING_SMOOTHNESS) }
                /**
                 * Scans the list in order, so 5 gives PRESSURE_SMOOTHNESS. A value of 9 gives a
                 * fresh UNRECOGNIZED(9) on every call.
                 */
                override fun fromValue(value: Int): KindEnum = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
                /**
                 * Names must match exactly, including case. Unlike fromValue, an unknown name
                 * throws instead of falling back.
                 */
                override fun fromName(name: kotlin.String): KindEnum = values.firstOrNull { it.name == name } ?: throw IllegalArgumentException("No KindEnum with name: $name")
            }
        }

        companion object : pbandk.Message.Companion<Kind> {
            /**
             * Its kind is fromValue(0), which is FRONT_BACK.
             */
            val defaultInstance: Kind by lazy { Kind() }
            override fun decodeWith(u: pbandk.MessageDecoder): Kind = Kind.decodeWithImpl(u)

            /**
             * messageDescriptor is passed as a property reference rather than a value. The lazy
             * descriptor can therefore name itself without reading itself during construction.
             */
            override val descriptor: pbandk.MessageDescriptor<Kind> by lazy {
                val fields = mutableListOf<pbandk.FieldDescriptor<Kind, *>>().apply {
                    // The single field has number 1 and is decoded through KindEnum.Companion, so
                    // unknown numbers become UNRECOGNIZED.
                    this += pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "kind",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Monitor.Kind.KindEnum.Companion),
                        jsonName = "kind",
                        value = Monitor.Kind::kind
                    )
                }
                pbandk.MessageDescriptor(
                    messageClass = Kind::class,
                    messageCompanion = this,
                    fields = fields
                )
            }
        }
    }


    companion object : pbandk.Message.Companion<Monitor> {
        val defaultInstance: Monitor by lazy { Monitor() }
        override fun decodeWith(u: pbandk.MessageDecoder): Monitor = Monitor.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Monitor> by lazy {
            val fields = mutableListOf<pbandk.FieldDescriptor<Monitor, *>>().apply {
                // Field 1 is typed as a nested message and uses Kind's companion, which is how a
                // Monitor's kind is read and written.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "kind",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Monitor.Kind),
                    jsonName = "kind",
                    value = Monitor::kind
                )
                // Fields 2 to 4 are plain strings that default to empty.
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "name",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = Monitor::name
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "summary",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "summary",
                    value = Monitor::summary
                )
                this += pbandk.FieldDescriptor(
                    messageDescriptor = this@Companion::descriptor,
                    name = "subtitle",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "subtitle",
                    value = Monitor::subtitle
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Monitor::class,
                messageCompanion = this,
                fields = fields
            )
        }
    }
}
