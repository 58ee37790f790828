/*
 * Defines the `Lift` protobuf message on top of pbandk. It holds a position index, name, id,
 * timing metrics, a list of metrics and a path of coordinates. The companion lazily builds one
 * descriptor that gives each field's wire number, type and JSON name. Decoding and merging are
 * delegated to `decodeWithImpl` and `protoMergeImpl`.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Coordinate
import com.talmetro.carv.proto.data.NamedMetric
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Every property has a default: empty strings, empty lists, false, zero, and null for the single
 * message fields, so `Lift()` is a valid empty message.
 */
@Export
data class Lift(
    val index: Int = 0,
    val duration: NamedMetric? = null,
    val name: String = "",
    val metrics: List<NamedMetric> = emptyList(),
    val path: List<Coordinate> = emptyList(),
    val id: String = "",
    val isNameGenerated: Boolean = false,
    val startTime: NamedMetric? = null,
    val endTime: NamedMetric? = null,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging another message into this one is handled entirely by `protoMergeImpl`, so any merge
     * rule changes belong there.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Each instance returns the companion's descriptor, so all instances share one descriptor
     * object.
     */
    override val descriptor get() = Companion.descriptor
    /**
     * Size is computed once per instance on first use. The cache stays valid because every
     * property is a `val`, and `copy()` produces a new instance with its own cache.
     */
    override val protoSize by lazy { super.protoSize }

    companion object : Message.Companion<Lift> {
        /**
         * An all-defaults instance, built on first access and then reused.
         */
        val defaultInstance by lazy { Lift() }
        override fun decodeWith(u: MessageDecoder) = Lift.decodeWithImpl(u)

        /**
         * Each field gets a property reference to this descriptor rather than its value. That lets
         * the fields point back to the descriptor while the lazy block is still building it.
         */
        override val descriptor: MessageDescriptor<Lift> by lazy {
            // The capacity of 9 matches the nine fields added below.
            val fieldsList = ArrayList<FieldDescriptor<Lift, *>>(9)
            fieldsList.apply {
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "index",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Int32(),
                        jsonName = "index",
                        value = Lift::index
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "duration",
                        number = 2,
                        type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric.Companion),
                        jsonName = "duration",
                        value = Lift::duration
                    )
                )
                // Field numbers skip from 2 to 4. Number 3 is not used by any field, so numbers
                // here are not contiguous.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "name",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "name",
                        value = Lift::name
                    )
                )
                // This is a repeated message field. An empty list is its default and stands for no
                // entries.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "metrics",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated<NamedMetric>(valueType = FieldDescriptor.Type.Message(messageCompanion = NamedMetric.Companion)),
                        jsonName = "metrics",
                        value = Lift::metrics
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "path",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated<Coordinate>(valueType = FieldDescriptor.Type.Message(messageCompanion = Coordinate.Companion)),
                        jsonName = "path",
                        value = Lift::path
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "id",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.String(),
                        jsonName = "id",
                        value = Lift::id
                    )
                )
                // The proto name is snake_case and the JSON name is lowerCamelCase, for example
                // `is_name_generated` becomes `isNameGenerated`.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "is_name_generated",
                        number = 8,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "isNameGenerated",
                        value = Lift::isNameGenerated
                    )
                )
                // `startTime` and `endTime` are nullable messages, like `duration`, so null means
                // the field is unset.
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_time",
                        number = 9,
                        type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric.Companion),
                        jsonName = "startTime",
                        value = Lift::startTime
                    )
                )
                add(
                    FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "end_time",
                        number = 10,
                        type = FieldDescriptor.Type.Message(messageCompanion = NamedMetric.Companion),
                        jsonName = "endTime",
                        value = Lift::endTime
                    )
                )
            }
            // The descriptor ties together the `Lift` class, this companion and the ordered field
            // list.
            MessageDescriptor(
                messageClass = Lift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }
    }
}
