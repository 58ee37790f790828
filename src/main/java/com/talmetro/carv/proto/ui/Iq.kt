/*
 * Defines a protobuf message, through the pbandk runtime, with one double scalar and five
 * repeated-double lists. The companion object builds a single lazily created descriptor that ties
 * field numbers 1 and 3 through 7 to the class's properties. Merging and decoding are handed to
 * protoMergeImpl and decodeWithImpl.
 */
package com.talmetro.carv.proto.ui

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

@Export
data class Iq(
    val top: Double = 0.0,
    val graph: List<Double> = emptyList(),
    val balance: List<Double> = emptyList(),
    val edging: List<Double> = emptyList(),
    val rotary: List<Double> = emptyList(),
    val pressure: List<Double> = emptyList(),
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * Merging with another message is delegated entirely to protoMergeImpl, so this class holds no
     * merge rules of its own.
     */
    override operator fun plus(other: Message?) = protoMergeImpl(other)
    /**
     * Each instance returns the companion's descriptor, so all Iq values share one descriptor
     * object rather than each building its own.
     */
    override val descriptor: MessageDescriptor<Iq> get() = Companion.descriptor
    /**
     * The encoded size is computed on first access and then cached for the instance; caching holds
     * only because every property is a val, so the size cannot change afterwards.
     */
    override val protoSize by lazy { super.protoSize }
    companion object : Message.Companion<Iq> {
        /**
         * Created once on first use, with top at 0.0 and all five lists empty.
         */
        val defaultInstance by lazy { Iq() }
        /**
         * Decoding is delegated to decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder) = Iq.decodeWithImpl(u)
        /**
         * The field descriptors receive the property reference this::descriptor rather than its
         * value, which lets them point back at this descriptor while the lazy initializer is still
         * building it.
         */
        override val descriptor: MessageDescriptor<Iq> by lazy {
            // Each list is packed, so it is written as one length-delimited field; for example,
            // graph = [1.0, 2.0] becomes tag byte 26, which is (3 << 3) | 2, then length 16, then
            // two 8-byte doubles.
            MessageDescriptor(
                messageClass = Iq::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "top",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "top",
                        value = Iq::top
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "graph",
                        number = 3,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "graph",
                        value = Iq::graph
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "balance",
                        number = 4,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "balance",
                        value = Iq::balance
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "edging",
                        number = 5,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "edging",
                        value = Iq::edging
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "rotary",
                        number = 6,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "rotary",
                        value = Iq::rotary
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "pressure",
                        number = 7,
                        type = FieldDescriptor.Type.Repeated(
                            valueType = FieldDescriptor.Type.Primitive.Double(),
                            packed = true
                        ),
                        jsonName = "pressure",
                        value = Iq::pressure
                    )
                )
            )
        }
    }
}
