/*
 * Defines the Coach protobuf message and two nested helpers for the pbandk runtime. Coach holds
 * left and right Carv lists, ski path points, an Int-keyed map of Graph messages and upper body
 * points. Its companion descriptor lists the five fields with their proto numbers and JSON names.
 * Encoding, decoding, merging and sizing are driven from that descriptor or passed to
 * protoMergeImpl and decodeWithImpl. GraphType turns integer codes into named objects and keeps
 * unknown codes as UNRECOGNIZED. GraphsEntry describes one key/value pair of the graphs map as its
 * own two-field message.
 */
package com.talmetro.carv.proto.carv_v3

import com.talmetro.carv.proto.event.Carv
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every field has a default, so Coach() is a valid empty message; unknownFields carries tags that
 * the descriptor does not list, so they are not lost.
 */
@Export
data class Coach(
    val leftCarv: List<Carv> = emptyList(),
    val rightCarv: List<Carv> = emptyList(),
    val skiPath: List<SkiPathPoint> = emptyList(),
    val graphs: Map<Int, Graph> = emptyMap(),
    val upperBodyPath: List<Point> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging is passed to protoMergeImpl, which is defined outside this class body; the result is
     * a new Coach, not a change to this one.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    override val descriptor get() = Companion.descriptor
    /**
     * The size is computed by the Message default on first read and then cached; this works
     * because every constructor property is a val.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Coach> {
        /**
         * This is a shared instance with empty lists and an empty map, built on first access.
         */
        val defaultInstance by lazy { Coach() }

        override fun decodeWith(u: MessageDecoder) = Coach.decodeWithImpl(u)

        /**
         * Built lazily because each FieldDescriptor takes a property reference to this same
         * descriptor rather than its value, which avoids forcing the lazy while it is still
         * initialising.
         */
        override val descriptor: MessageDescriptor<Coach> by lazy {
            MessageDescriptor(
                messageClass = Coach::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<Coach, *>>(5).apply {
                    // Field numbers are the wire tags, so renumbering any entry would make
                    // previously encoded data decode into the wrong field.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "left_carv",
                            number = 1,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Carv)),
                            jsonName = "leftCarv",
                            value = Coach::leftCarv
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "right_carv",
                            number = 2,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Carv)),
                            jsonName = "rightCarv",
                            value = Coach::rightCarv
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "ski_path",
                            number = 3,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(SkiPathPoint)),
                            jsonName = "skiPath",
                            value = Coach::skiPath
                        )
                    )
                    // Declared as a map with Int32 keys and Graph values; the keys are plain Ints
                    // here and are not typed as GraphType.
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "graphs",
                            number = 4,
                            type = FieldDescriptor.Type.Map(
                                keyType = FieldDescriptor.Type.Primitive.Int32(),
                                valueType = FieldDescriptor.Type.Message(Graph)
                            ),
                            jsonName = "graphs",
                            value = Coach::graphs
                        )
                    )
                    add(
                        FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "upper_body_path",
                            number = 5,
                            type = FieldDescriptor.Type.Repeated(FieldDescriptor.Type.Message(Point)),
                            jsonName = "upperBodyPath",
                            value = Coach::upperBodyPath
                        )
                    )
                }
            )
        }
    }

    /**
     * Equality and hashing use only value, so UNRECOGNIZED(3) equals BODYPITCH, and either one
     * works as the same map or set key.
     */
    sealed class GraphType(override val value: Int, override val name: String? = null) : Message.Enum {
        override fun equals(other: Any?) = other is GraphType && other.value == value
        override fun hashCode() = value.hashCode()
        /**
         * A known entry prints its name, e.g. LEFTYAW(value=7); an unknown code prints as
         * UNRECOGNIZED(value=99) because name is null.
         */
        override fun toString() = "com.talmetro.carv.proto.carv_v3.Coach.GraphType.${name ?: "UNRECOGNIZED"}(value=$value)"

        object SPEED : GraphType(0, "SPEED")
        object ALTITUDE : GraphType(1, "ALTITUDE")
        object GFORCE : GraphType(2, "GFORCE")
        object BODYPITCH : GraphType(3, "BODYPITCH")
        object BODYYAW : GraphType(4, "BODYYAW")
        object BODYROLL : GraphType(5, "BODYROLL")
        object LEFTPITCH : GraphType(6, "LEFTPITCH")
        object LEFTYAW : GraphType(7, "LEFTYAW")
        object LEFTROLL : GraphType(8, "LEFTROLL")
        object LEFTFORCE : GraphType(9, "LEFTFORCE")
        object LEFTGFORCE : GraphType(10, "LEFTGFORCE")
        object RIGHTPITCH : GraphType(11, "RIGHTPITCH")
        object RIGHTYAW : GraphType(12, "RIGHTYAW")
        object RIGHTROLL : GraphType(13, "RIGHTROLL")
        object RIGHTFORCE : GraphType(14, "RIGHTFORCE")
        object RIGHTGFORCE : GraphType(15, "RIGHTGFORCE")
        object RIGHTCOPX : GraphType(16, "RIGHTCOPX")
        object RIGHTCOPY : GraphType(17, "RIGHTCOPY")
        object LEFTCOPX : GraphType(18, "LEFTCOPX")
        object LEFTCOPY : GraphType(19, "LEFTCOPY")
        object RIGHTMOMENTX : GraphType(20, "RIGHTMOMENTX")
        object RIGHTMOMENTY : GraphType(21, "RIGHTMOMENTY")
        object LEFTMOMENTX : GraphType(22, "LEFTMOMENTX")
        object LEFTMOMENTY : GraphType(23, "LEFTMOMENTY")
        /**
         * A new instance is created for each unknown code, and it keeps the raw integer so the
         * code can be re-encoded unchanged.
         */
        class UNRECOGNIZED(value: Int) : GraphType(value)

        companion object : Message.Enum.Companion<GraphType> {
            /**
             * The list runs in numeric order from 0 to 23, and both lookups below scan it one item
             * at a time.
             */
            val values: List<GraphType> by lazy {
                listOf(
                    SPEED,
                    ALTITUDE,
                    GFORCE,
                    BODYPITCH,
                    BODYYAW,
                    BODYROLL,
                    LEFTPITCH,
                    LEFTYAW,
                    LEFTROLL,
                    LEFTFORCE,
                    LEFTGFORCE,
                    RIGHTPITCH,
                    RIGHTYAW,
                    RIGHTROLL,
                    RIGHTFORCE,
                    RIGHTGFORCE,
                    RIGHTCOPX,
                    RIGHTCOPY,
                    LEFTCOPX,
                    LEFTCOPY,
                    RIGHTMOMENTX,
                    RIGHTMOMENTY,
                    LEFTMOMENTX,
                    LEFTMOMENTY
                )
            }

            /**
             * For example, fromValue(7) returns LEFTYAW, while fromValue(42) finds no match and
             * returns a new UNRECOGNIZED(42) instead of failing.
             */
            override fun fromValue(value: Int) = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            /**
             * The match is exact and case-sensitive, and UNRECOGNIZED has no name, so
             * fromName("speed") or any unknown string throws instead of returning a fallback.
             */
            override fun fromName(name: String) = values.firstOrNull { it.name == name }
                ?: throw IllegalArgumentException("No GraphType with name: $name")
        }
    }

    /**
     * Implements Map.Entry so that a decoded pair can act directly as an entry of the graphs map;
     * the value stays null when field 2 is missing.
     */
    data class GraphsEntry(
        override val key: Int = 0,
        override val value: Graph? = null,
        override val unknownFields: Map<Int, UnknownField> = emptyMap()
    ) : Message, Map.Entry<Int, Graph?> {
        override operator fun plus(other: Message?) = protoMergeImpl(other)
        override val descriptor get() = Companion.descriptor
        override val protoSize by lazy { super.protoSize }

        companion object : Message.Companion<GraphsEntry> {
            val defaultInstance by lazy { GraphsEntry() }

            override fun decodeWith(u: MessageDecoder) = GraphsEntry.decodeWithImpl(u)

            override val descriptor: MessageDescriptor<GraphsEntry> by lazy {
                MessageDescriptor(
                    messageClass = GraphsEntry::class,
                    messageCompanion = this,
                    fields = ArrayList<FieldDescriptor<GraphsEntry, *>>(2).apply {
                        add(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "key",
                                number = 1,
                                type = FieldDescriptor.Type.Primitive.Int32(),
                                jsonName = "key",
                                value = GraphsEntry::key
                            )
                        )
                        // Field 2 is a nested Graph message, not a primitive, so it is encoded and
                        // decoded with Graph's own descriptor.
                        add(
                            FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "value",
                                number = 2,
                                type = FieldDescriptor.Type.Message(Graph),
                                jsonName = "value",
                                value = GraphsEntry::value
                            )
                        )
                    }
                )
            }
        }
    }
}
