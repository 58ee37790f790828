/*
 * Defines an immutable pbandk protobuf message for a foot lift event, holding a side, a time as a
 * double and a lifted flag. The companion's lazily built descriptor maps each property to its
 * field number and wire type. pbandk's encoding, decoding and merging work from that table, and
 * decodeWith and plus hand off to its generated helpers. Field numbers not in the descriptor are
 * kept in unknownFields.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.Export

@Export
data class Footlift(
    val side: Side = Side.fromValue(0),
    val time: Double = 0.0,
    val lifted: Boolean = false,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * This is computed on first access and then cached. That is sound only because every property
     * is a val, so the encoded size cannot change after construction.
     */
    override val protoSize by lazy { super.protoSize }
    override val descriptor: pbandk.MessageDescriptor<Footlift>
        get() = Footlift.descriptor

    companion object : pbandk.Message.Companion<Footlift> {
        /**
         * This is a shared all-defaults instance: side from wire value 0, time 0.0 and lifted
         * false.
         */
        val defaultInstance by lazy { Footlift() }
        override fun decodeWith(u: pbandk.MessageDecoder): Footlift = Footlift.decodeWithImpl(u)

        override val descriptor: pbandk.MessageDescriptor<Footlift> by lazy {
            val fieldsList = ArrayList<pbandk.FieldDescriptor<Footlift, *>>(3)
            fieldsList.apply {
                // messageDescriptor is passed as a property reference rather than a value, so
                // building each field does not re-enter this lazy initializer while it is still
                // running.
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "side",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Enum(enumCompanion = Side.Companion),
                        jsonName = "side",
                        value = Footlift::side
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "time",
                        value = Footlift::time
                    )
                )
                add(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "lifted",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "lifted",
                        value = Footlift::lifted
                    )
                )
            }
            pbandk.MessageDescriptor(
                messageClass = Footlift::class,
                messageCompanion = this,
                fields = fieldsList
            )
        }

    }

}
