/*
 * Defines the Coach protobuf message for the pbandk library. It holds Carv event lists for the
 * left and right side, ski path points, a map of graphs keyed by an Int, and upper body path
 * points. The companion's descriptor lists these five fields with their field numbers, wire types
 * and JSON names, which is what pbandk uses to encode, decode and merge the message. GraphsEntry
 * models one entry of the graphs map as its own two-field message. GraphType is an open enum with
 * 24 named values, 0 through 23, plus UNRECOGNIZED for any other number.
 */
package com.talmetro.carv.proto.carv_v2

/**
 * Coach message.
 *
 * @param leftCarv carv events of the left side
 * @param rightCarv carv events of the right side
 * @param skiPath ski path points
 * @param graphs graphs keyed by number
 * @param upperBodyPath upper body path points
 */
@pbandk.Export
data class Coach(
    val leftCarv: List<com.talmetro.carv.proto.event.Carv> = emptyList(),
    val rightCarv: List<com.talmetro.carv.proto.event.Carv> = emptyList(),
    val skiPath: List<com.talmetro.carv.proto.carv_v2.SkiPathPoint> = emptyList(),
    val graphs: Map<Int, com.talmetro.carv.proto.carv_v2.Graph?> = emptyMap(),
    val upperBodyPath: List<com.talmetro.carv.proto.carv_v2.Point> = emptyList(),
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {

    /**
     * Merging delegates to protoMergeImpl, and the result is typed as a Coach so callers need no
     * cast.
     */
    override operator fun plus(other: pbandk.Message?): Coach = protoMergeImpl(other)
    override val descriptor: pbandk.MessageDescriptor<Coach> get() = Companion.descriptor
    /**
     * The properties are read-only vals, so the encoded size is computed once on first access and
     * then reused for this instance.
     */
    override val protoSize: Int by lazy { super.protoSize }

    /**
     * One key/value pair of the graphs map, shaped as a message with key as field 1 and value as
     * field 2. It also implements Map.Entry, so it can stand where a map entry is expected. The
     * defaults are key 0 and a null value.
     */
    data class GraphsEntry(
        override val key: Int = 0,
        override val value: com.talmetro.carv.proto.carv_v2.Graph? = null,
        override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
    ) : pbandk.Message, Map.Entry<Int, com.talmetro.carv.proto.carv_v2.Graph?> {

        override operator fun plus(other: pbandk.Message?): GraphsEntry = protoMergeImpl(other)
        override val descriptor: pbandk.MessageDescriptor<GraphsEntry> get() = Companion.descriptor
        /**
         * Like the outer message, the size is computed lazily once per entry instance.
         */
        override val protoSize: Int by lazy { super.protoSize }

        companion object : pbandk.Message.Companion<GraphsEntry> {
            /**
             * Built on first use with every default: key 0, value null and no unknown fields.
             */
            val defaultInstance: GraphsEntry by lazy { GraphsEntry() }
            override fun decodeWith(u: pbandk.MessageDecoder): GraphsEntry = GraphsEntry.decodeWithImpl(u)

            /**
             * Each field stores this::descriptor as a property reference rather than its value, so
             * a field can point back to this descriptor while the descriptor itself is still being
             * built lazily.
             */
            override val descriptor: pbandk.MessageDescriptor<GraphsEntry> by lazy {
                // The capacity of 2 matches the two fields added below.
                val fieldsList = ArrayList<pbandk.FieldDescriptor<GraphsEntry, *>>(2)
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "key",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.Int32(),
                    jsonName = "key",
                    value = GraphsEntry::key
                )
                // The value field is encoded as a nested Graph message, found through Graph's
                // companion.
                fieldsList += pbandk.FieldDescriptor(
                    messageDescriptor = this::descriptor,
                    name = "value",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v2.Graph),
                    jsonName = "value",
                    value = GraphsEntry::value
                )
                // Binds the GraphsEntry class, this companion and the field list into the
                // descriptor pbandk works from.
                pbandk.MessageDescriptor(
                    messageClass = com.talmetro.carv.proto.carv_v2.Coach.GraphsEntry::class,
                    messageCompanion = this,
                    fields = fieldsList
                )
            }
        }
    }

    /**
     * Type of graph
     */
    sealed class GraphType(
        override val value: Int,
        override val name: String? = null
    ) : pbandk.Message.Enum {

        /**
         * Equality compares only the numeric value. For example, UNRECOGNIZED(3) equals BODYPITCH,
         * because both carry 3.
         */
        override fun equals(other: kotlin.Any?): Boolean = other is GraphType && other.value == value

        /**
         * Hashing on value keeps hashCode consistent with the value-only equals.
         */
        override fun hashCode(): Int = value

        /**
         * UNRECOGNIZED passes no name, so it falls back to that word. For example,
         * UNRECOGNIZED(42) prints as "...GraphType.UNRECOGNIZED(value=42)".
         */
        override fun toString(): kotlin.String = "com.talmetro.carv.proto.carv_v2.Coach.GraphType.${name ?: "UNRECOGNIZED"}(value=$value)"

        /**
         * Speed
         */
        object SPEED : GraphType(0, "SPEED")

        /**
         * Altitude
         */
        object ALTITUDE : GraphType(1, "ALTITUDE")

        /**
         * G-force
         */
        object GFORCE : GraphType(2, "GFORCE")

        /**
         * Pitch of the upper body
         */
        object BODYPITCH : GraphType(3, "BODYPITCH")

        /**
         * Yaw of the upper body
         */
        object BODYYAW : GraphType(4, "BODYYAW")

        /**
         * Roll of the upper body
         */
        object BODYROLL : GraphType(5, "BODYROLL")

        /**
         * Pitch of the left side
         */
        object LEFTPITCH : GraphType(6, "LEFTPITCH")

        /**
         * Yaw of the left side
         */
        object LEFTYAW : GraphType(7, "LEFTYAW")

        /**
         * Roll of the left side
         */
        object LEFTROLL : GraphType(8, "LEFTROLL")

        /**
         * Force on the left side
         */
        object LEFTFORCE : GraphType(9, "LEFTFORCE")

        /**
         * G-force on the left side
         */
        object LEFTGFORCE : GraphType(10, "LEFTGFORCE")

        /**
         * Pitch of the right side
         */
        object RIGHTPITCH : GraphType(11, "RIGHTPITCH")

        /**
         * Yaw of the right side
         */
        object RIGHTYAW : GraphType(12, "RIGHTYAW")

        /**
         * Roll of the right side
         */
        object RIGHTROLL : GraphType(13, "RIGHTROLL")

        /**
         * Force on the right side
         */
        object RIGHTFORCE : GraphType(14, "RIGHTFORCE")

        /**
         * G-force on the right side
         */
        object RIGHTGFORCE : GraphType(15, "RIGHTGFORCE")

        /**
         * Right side center of pressure (COP) x-axis position
         */
        object RIGHTCOPX : GraphType(16, "RIGHTCOPX")

        /**
         * Right side center of pressure (COP) y-axis position
         */
        object RIGHTCOPY : GraphType(17, "RIGHTCOPY")

        /**
         * Left side center of pressure (COP) x-axis position
         */
        object LEFTCOPX : GraphType(18, "LEFTCOPX")

        /**
         * Left side center of pressure (COP) y-axis position
         */
        object LEFTCOPY : GraphType(19, "LEFTCOPY")

        /**
         * Right side moment about the x-axis
         */
        object RIGHTMOMENTX : GraphType(20, "RIGHTMOMENTX")

        /**
         * Right side moment about the y-axis
         */
        object RIGHTMOMENTY : GraphType(21, "RIGHTMOMENTY")

        /**
         * Left side moment about the x-axis
         */
        object LEFTMOMENTX : GraphType(22, "LEFTMOMENTX")

        /**
         * Left side moment about the y-axis
         */
        object LEFTMOMENTY : GraphType(23, "LEFTMOMENTY")
        /**
         * Holds any number outside 0..23, so unknown graph types survive decoding. It is a class
         * rather than an object, so each instance keeps its own value, and its name is null.
         */
        class UNRECOGNIZED(value: Int) : GraphType(value)

        companion object : pbandk.Message.Enum.Companion<GraphType> {
            /**
             * The 24 named constants, listed in ascending value order and created lazily. Both
             * lookups below scan this list linearly.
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
             * Never throws. For example, 9 finds LEFTFORCE, while 24 matches nothing and yields a
             * new UNRECOGNIZED(24).
             */
            override fun fromValue(value: Int): GraphType = values.find { it.value == value } ?: UNRECOGNIZED(value)

            /**
             * Requires an exact, case-sensitive match. "speed" and "UNRECOGNIZED" are both
             * rejected with IllegalArgumentException, since neither appears in values.
             */
            override fun fromName(name: String): GraphType = values.find { it.name == name } ?: throw IllegalArgumentException("No GraphType with name: $name")
        }
    }

    companion object : pbandk.Message.Companion<Coach> {
        /**
         * A Coach with every list and the map empty and no unknown fields, built once on first
         * use.
         */
        val defaultInstance: Coach by lazy { Coach() }
        /**
         * Decoding is delegated to decodeWithImpl, with the decoder passed through unchanged.
         */
        override fun decodeWith(u: pbandk.MessageDecoder): Coach = Coach.decodeWithImpl(u)

        /**
         * Built lazily on first access. The numbers 1 to 5 fix each field's identity on the wire,
         * and jsonName gives the camelCase key used in JSON.
         */
        override val descriptor: pbandk.MessageDescriptor<Coach> by lazy {
            // The capacity of 5 matches the five fields added below.
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Coach, *>>(5)
            // Field 1 is a repeated list of Carv event messages for the left side, and field 2
            // mirrors it for the right side.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "left_carv",
                number = 1,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.event.Carv)),
                jsonName = "leftCarv",
                value = Coach::leftCarv
            )
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "right_carv",
                number = 2,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.event.Carv)),
                jsonName = "rightCarv",
                value = Coach::rightCarv
            )
            // Field 3 is a repeated list of SkiPathPoint messages.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "ski_path",
                number = 3,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v2.SkiPathPoint)),
                jsonName = "skiPath",
                value = Coach::skiPath
            )
            // Field 4 is a map with Int32 keys and Graph message values. The Kotlin property type
            // allows null values (Graph?), while this descriptor's value type is the non-null
            // Graph.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "graphs",
                number = 4,
                type = pbandk.FieldDescriptor.Type.Map<Int, com.talmetro.carv.proto.carv_v2.Graph>(pbandk.FieldDescriptor.Type.Primitive.Int32(), pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v2.Graph)),
                jsonName = "graphs",
                value = Coach::graphs
            )
            // Field 5 is a repeated list of Point messages for the upper body path.
            fieldsList += pbandk.FieldDescriptor(
                messageDescriptor = this::descriptor,
                name = "upper_body_path",
                number = 5,
                type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(com.talmetro.carv.proto.carv_v2.Point)),
                jsonName = "upperBodyPath",
                value = Coach::upperBodyPath
            )
            // Binds the Coach class, this companion and the five field descriptors into the
            // descriptor pbandk works from.
            pbandk.MessageDescriptor(
                messageClass = com.talmetro.carv.proto.carv_v2.Coach::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
