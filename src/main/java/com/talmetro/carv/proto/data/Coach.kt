/*
 * Defines a pbandk protobuf message with left and right lists of Carv events, a ski path, an
 * Int-keyed map of Graph messages and an upper-body path of points, plus the GraphType enum.
 * Reading goes through the companion's decodeWith, which hands the decoder to decodeWithImpl. The
 * companion's lazily built descriptor ties each property to its field name, tag number, wire type
 * and JSON name. The graphs map is modelled entry by entry through GraphsEntry. Fields that the
 * descriptor does not list are kept in unknownFields.
 */
package com.talmetro.carv.proto.data

import com.talmetro.carv.proto.event.Carv
import pbandk.Export

/**
 * Every property has an empty default, so Coach() equals defaultInstance. Data-class equality also
 * compares unknownFields, so two messages with the same known fields can still differ.
 */
@Export
public data class Coach(
    public val leftCarv: List<Carv> = emptyList(),
    public val rightCarv: List<Carv> = emptyList(),
    public val skiPath: List<SkiPathPoint> = emptyList(),
    public val graphs: Map<Int, Graph?> = emptyMap(),
    public val upperBodyPath: List<Point> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Returns a new Coach built by protoMergeImpl from this message and other; neither operand is
     * changed.
     */
    override operator fun plus(other: pbandk.Message?): Coach = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Coach> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached, which relies on every property
     * being a read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * One key/value pair of the graphs map, with the key as field 1 and the value as field 2. Its
     * defaults are key 0 and a null value, and value is nullable to match Map<Int, Graph?>.
     */
    public data class GraphsEntry(
        override val key: Int = 0,
        override val `value`: Graph? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<Int, Graph?> {
        override operator fun plus(other: pbandk.Message?): GraphsEntry = protoMergeImpl(other)
        override val protoSize: Int by lazy { super.protoSize }

        public companion object : pbandk.Message.Companion<GraphsEntry> {
            public val defaultInstance: GraphsEntry by lazy { GraphsEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): GraphsEntry = GraphsEntry.decodeWithImpl(u)

            /**
             * The field descriptors pass this@Companion::descriptor as a property reference rather
             * than its value. This lets them point back at the descriptor without reading it while
             * the lazy block is still building it.
             */
            override val descriptor: pbandk.MessageDescriptor<GraphsEntry> by lazy {
                pbandk.MessageDescriptor(
                    messageClass = GraphsEntry::class,
                    messageCompanion = this,
                    fields = ArrayList<pbandk.FieldDescriptor<GraphsEntry, *>>(2).apply {
                        add(
                            pbandk.FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "key",
                                number = 1,
                                type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                                jsonName = "key",
                                value = GraphsEntry::key
                            )
                        )
                        add(
                            pbandk.FieldDescriptor(
                                messageDescriptor = this@Companion::descriptor,
                                name = "value",
                                number = 2,
                                type = pbandk.FieldDescriptor.Type.Message(messageCompanion = Graph),
                                jsonName = "value",
                                value = GraphsEntry::`value`
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Equality and hashCode look only at the numeric value and ignore name. So UNRECOGNIZED(3)
     * equals BODYPITCH, and two UNRECOGNIZED(30) instances are equal.
     */
    public sealed class GraphType(override val `value`: Int, override val name: String? = null) : pbandk.Message.Enum {
        override fun equals(other: kotlin.Any?): Boolean = other is GraphType && other.value == value
        override fun hashCode(): kotlin.Int = value.hashCode()
        /**
         * When name is null, as it always is for UNRECOGNIZED, the text falls back to
         * UNRECOGNIZED. For example, UNRECOGNIZED(42) prints as
         * com.talmetro.carv.proto.data.Coach.GraphType.UNRECOGNIZED(value=42).
         */
        override fun toString(): kotlin.String = "com.talmetro.carv.proto.data.Coach.GraphType.${name ?: "UNRECOGNIZED"}(value=$value)"

        /**
         * The constants run from 0 to 23 with no gaps. Each one carries its own name, which
         * fromName matches exactly.
         */
        public object SPEED : GraphType(0, "SPEED")

        public object ALTITUDE : GraphType(1, "ALTITUDE")

        public object GFORCE : GraphType(2, "GFORCE")

        public object BODYPITCH : GraphType(3, "BODYPITCH")

        public object BODYYAW : GraphType(4, "BODYYAW")

        public object BODYROLL : GraphType(5, "BODYROLL")

        public object LEFTPITCH : GraphType(6, "LEFTPITCH")

        public object LEFTYAW : GraphType(7, "LEFTYAW")

        public object LEFTROLL : GraphType(8, "LEFTROLL")

        public object LEFTFORCE : GraphType(9, "LEFTFORCE")

        public object LEFTGFORCE : GraphType(10, "LEFTGFORCE")

        public object RIGHTPITCH : GraphType(11, "RIGHTPITCH")

        public object RIGHTYAW : GraphType(12, "RIGHTYAW")

        public object RIGHTROLL : GraphType(13, "RIGHTROLL")

        public object RIGHTFORCE : GraphType(14, "RIGHTFORCE")

        public object RIGHTGFORCE : GraphType(15, "RIGHTGFORCE")

        public object RIGHTCOPX : GraphType(16, "RIGHTCOPX")

        public object RIGHTCOPY : GraphType(17, "RIGHTCOPY")

        public object LEFTCOPX : GraphType(18, "LEFTCOPX")

        public object LEFTCOPY : GraphType(19, "LEFTCOPY")

        public object RIGHTMOMENTX : GraphType(20, "RIGHTMOMENTX")

        public object RIGHTMOMENTY : GraphType(21, "RIGHTMOMENTY")

        public object LEFTMOMENTX : GraphType(22, "LEFTMOMENTX")

        public object LEFTMOMENTY : GraphType(23, "LEFTMOMENTY")

        /**
         * Holds any number not found in values, so an unknown value is kept as its number instead
         * of being lost.
         */
        public class UNRECOGNIZED(`value`: Int) : GraphType(`value`)

        public companion object : pbandk.Message.Enum.Companion<GraphType> {
            // fromValue and fromName search only this list, so a new constant must be added here
            // as well as declared above. Otherwise its number decodes as UNRECOGNIZED.
            public val values: List<GraphType> by lazy {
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

            // Does a linear search of values. For example, 9 gives LEFTFORCE, while 24 gives a
            // fresh UNRECOGNIZED(24) on each call.
            override fun fromValue(value: Int): GraphType = values.firstOrNull { it.value == value } ?: UNRECOGNIZED(value)
            // The match is exact and case-sensitive, so "speed" throws. "UNRECOGNIZED" also
            // throws, because that class is not in values.
            override fun fromName(name: String): GraphType = values.firstOrNull { it.name == name } ?: throw kotlin.IllegalArgumentException("No GraphType with name: $name")
        }
    }

    public companion object : pbandk.Message.Companion<Coach> {
        /**
         * A single shared empty Coach, created on first use.
         */
        public val defaultInstance: Coach by lazy { Coach() }
        override fun decodeWith(u: pbandk.MessageDecoder): Coach = Coach.decodeWithImpl(u)

        /**
         * The descriptor is built once on first access, and the ArrayList capacity of 5 matches
         * the five fields added below. Tag numbers must stay stable, because they identify fields
         * in encoded data.
         */
        override val descriptor: pbandk.MessageDescriptor<Coach> by lazy {
            pbandk.MessageDescriptor(
                messageClass = Coach::class,
                messageCompanion = this,
                fields = ArrayList<pbandk.FieldDescriptor<Coach, *>>(5).apply {
                    // left_carv is tag 1, a repeated Carv message, with the camelCase JSON name
                    // leftCarv. right_carv below mirrors it as tag 2.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "left_carv",
                            number = 1,
                            type = pbandk.FieldDescriptor.Type.Repeated<Carv>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Carv)),
                            jsonName = "leftCarv",
                            value = Coach::leftCarv
                        )
                    )
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "right_carv",
                            number = 2,
                            type = pbandk.FieldDescriptor.Type.Repeated<Carv>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Carv)),
                            jsonName = "rightCarv",
                            value = Coach::rightCarv
                        )
                    )
                    // ski_path is tag 3, a repeated SkiPathPoint message.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "ski_path",
                            number = 3,
                            type = pbandk.FieldDescriptor.Type.Repeated<SkiPathPoint>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = SkiPathPoint)),
                            jsonName = "skiPath",
                            value = Coach::skiPath
                        )
                    )
                    // graphs is tag 4, a map from int32 keys to Graph messages. The keys are plain
                    // Int, and nothing in this descriptor limits them to GraphType values.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "graphs",
                            number = 4,
                            type = pbandk.FieldDescriptor.Type.Map<Int, Graph?>(
                                keyType = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                                valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Graph)
                            ),
                            jsonName = "graphs",
                            value = Coach::graphs
                        )
                    )
                    // upper_body_path is tag 5, a repeated Point message.
                    add(
                        pbandk.FieldDescriptor(
                            messageDescriptor = this@Companion::descriptor,
                            name = "upper_body_path",
                            number = 5,
                            type = pbandk.FieldDescriptor.Type.Repeated<Point>(valueType = pbandk.FieldDescriptor.Type.Message(messageCompanion = Point)),
                            jsonName = "upperBodyPath",
                            value = Coach::upperBodyPath
                        )
                    )
                }
            )
        }
    }
}
