/*
 * Defines a protobuf message carrying a double timestamp and two float readings, built on the
 * pbandk runtime. The companion builds, once and lazily, a descriptor that ties each property to
 * its wire field number, protobuf type and JSON name. Merging and decoding are handed to
 * protoMergeImpl and decodeWithImpl. Fields this schema does not know are kept in unknownFields.
 */
package com.talmetro.carv.proto.event

import kotlin.collections.ArrayList
import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Temperature(
    val time: Double = 0.0,
    val insert: Float = 0.0f,
    val tracker: Float = 0.0f,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merges another message into this one. A null argument is accepted.
     */
    override operator fun plus(other: Message?): Temperature = protoMergeImpl(other)
    override val descriptor: MessageDescriptor<Temperature> get() = Companion.descriptor
    /**
     * The message is immutable, so its encoded size is computed on first use and then reused.
     */
    override val protoSize: Int by lazy { super.protoSize }
    companion object : Message.Companion<Temperature> {
        /**
         * A single shared instance in which every field holds its default value.
         */
        val defaultInstance: Temperature by lazy { Temperature() }
        override fun decodeWith(u: MessageDecoder): Temperature = Temperature.decodeWithImpl(u)

        /**
         * Each field descriptor refers back through a property reference rather than the value
         * itself, so no descriptor is needed before this lazy block finishes.
         */
        override val descriptor: MessageDescriptor<Temperature> by lazy {
            MessageDescriptor<Temperature>(
                messageClass = Temperature::class,
                messageCompanion = this,
                fields = ArrayList<FieldDescriptor<Temperature, *>>(3).apply {
                    // Field numbers 1 to 3 are the wire tags, so changing one makes existing
                    // encoded data decode into the wrong field.
                    add(
                        FieldDescriptor<Temperature, Double>(
                            messageDescriptor = this@Companion::descriptor,
                            name = "time",
                            number = 1,
                            type = FieldDescriptor.Type.Primitive.Double(),
                            jsonName = "time",
                            value = Temperature::time
                        )
                    )
                    add(
                        FieldDescriptor<Temperature, Float>(
                            messageDescriptor = this@Companion::descriptor,
                            name = "insert",
                            number = 2,
                            type = FieldDescriptor.Type.Primitive.Float(),
                            jsonName = "insert",
                            value = Temperature::insert
                        )
                    )
                    add(
                        FieldDescriptor<Temperature, Float>(
                            messageDescriptor = this@Companion::descriptor,
                            name = "tracker",
                            number = 3,
                            type = FieldDescriptor.Type.Primitive.Float(),
                            jsonName = "tracker",
                            value = Temperature::tracker
                        )
                    )
                }
            )
        }
    }
}
