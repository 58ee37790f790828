/*
 * Models a drill record as an immutable protobuf message built on pbandk, with eleven numbered
 * fields plus any unrecognized fields kept in unknownFields. Decoding goes through the companion's
 * decodeWith and merging goes through plus. Both of these work from the companion's lazily built
 * descriptor, which maps each field number and JSON name to a Kotlin property. Every instance
 * returns that one shared descriptor and never builds its own.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset
import com.talmetro.carv.proto.data.NamedMetric
import com.talmetro.carv.proto.data.Run
import com.talmetro.carv.proto.data.Score
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Each default equals the protobuf zero value: empty strings, level 0, null for each nested
 * message, and kind built from enum value 0. The kind type is fully qualified because its
 * enclosing class in the data package is also named Drill.
 */
@Export
data class Drill(
    val name: String = "",
    val summary: String = "",
    val score: Score? = null,
    val run: Run? = null,
    val video: Asset? = null,
    val image: Asset? = null,
    val skills: String = "",
    val level: Int = 0,
    val startTime: NamedMetric? = null,
    val endTime: NamedMetric? = null,
    val kind: com.talmetro.carv.proto.data.Drill.Kind.KindEnum = com.talmetro.carv.proto.data.Drill.Kind.KindEnum.fromValue(0),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Delegates to protoMergeImpl and returns a Drill. This instance itself cannot change, because
     * all of its properties are val.
     */
    override operator fun plus(other: Message?): Drill = protoMergeImpl(other)
    /**
     * The size is computed on first access and then cached for this instance. The cache stays
     * valid because every constructor property is a val, so the encoded content is fixed once the
     * object exists.
     */
    override val protoSize by lazy { super.protoSize }

    /**
     * Reads the companion's descriptor, so all instances share one lazily built field table.
     */
    override val descriptor: MessageDescriptor<Drill>
        get() = com.talmetro.carv.proto.ui.Drill.descriptor

    companion object : Message.Companion<Drill> {
        /**
         * Built once on first use with every field at its default, so it is equal to any plain
         * Drill() under data class equality.
         */
        val defaultInstance: Drill by lazy { Drill() }
        /**
         * Parsing starts here, with the decoder handed to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): Drill = decodeWithImpl(u)

        /**
         * Each FieldDescriptor receives this::descriptor as a property reference rather than its
         * value. Because of this, building the field list never reads the descriptor while that
         * descriptor is still being initialized.
         */
        override val descriptor: MessageDescriptor<Drill> by lazy {
            // Field numbers run from 1 to 11. Proto names use snake_case, such as start_time,
            // while jsonName uses camelCase, such as startTime. String, UInt32 and enum fields set
            // hasPresence to false, so a default such as level 0 cannot be told apart from a
            // missing one. Nested message fields show absence as null instead. Video and image
            // both use the Asset companion.
            MessageDescriptor(
                messageClass = Drill::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "name",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "name",
                        value = Drill::name
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "summary",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "summary",
                        value = Drill::summary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "score",
                        number = 3,
                        type = FieldDescriptor.Type.Message(messageCompanion = Score),
                        jsonName = "score",
                        value = Drill::score
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "run",
                        number = 4,
                        type = FieldDescriptor.Type.Message(messageCompanion = Run),
                        jsonName = "run",
                        value = Drill::run
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "video",
                        number = 5,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "video",
                        value = Drill::video
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "image",
                        number = 6,
                        type = FieldDescriptor.Type.Message(messageCompanion = Asset),
                        jsonName = "image",
                        value = Drill::image
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "skills",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(hasPresence = false),
                        jsonName = "skills",
                        value = Drill::skills
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "level",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.UInt32(hasPresence = false),
                        jsonName = "level",
                        value = Drill::level
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "start_time",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric),
                        jsonName = "startTime",
                        value = Drill::startTime
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "end_time",
                        number = 10,
                        type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric),
                        jsonName = "endTime",
                        value = Drill::endTime
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "kind",
                        number = 11,
                        type = FieldDescriptor.Type.Enum(
                            enumCompanion = com.talmetro.carv.proto.data.Drill.Kind.KindEnum,
                            hasPresence = false
                        ),
                        jsonName = "kind",
                        value = Drill::kind
                    )
                )
            )
        }
    }
}
