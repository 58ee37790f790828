/*
 * Holds seven boolean feature switches as an immutable protobuf message built on the pbandk
 * runtime. The companion's lazily built descriptor maps each property to a wire field number and a
 * JSON name. The runtime's generic encode, decode, merge and size routines work from that
 * descriptor rather than from code written for each field. Decoding starts at the companion's
 * decodeWith, while merging and size go through the instance members; fields the descriptor does
 * not know are carried in unknownFields.
 */
package com.talmetro.carv.proto.data

import pbandk.Export
import pbandk.FieldDescriptor
import pbandk.Message
import pbandk.MessageDecoder
import pbandk.MessageDescriptor
import pbandk.UnknownField

/**
 * Boolean feature flags, encoded as a protobuf message.
 */
@Export
public data class FeatureFlags(
    public val onPauseTip: Boolean = false,
    public val onStartTipRepeat: Boolean = false,
    public val singleSegmentSkiIq: Boolean = false,
    public val writeRawEvents: Boolean = false,
    public val writeBleEvents: Boolean = false,
    public val reprocessOnSessionStop: Boolean = false,
    public val bufferCarvEvents: Boolean = false,
    override val unknownFields: Map<Int, UnknownField> = emptyMap()
) : Message {
    /**
     * The + operator combines this message with other through protoMergeImpl, and its return type
     * is FeatureFlags, so callers get the concrete message back.
     */
    override operator fun plus(other: Message?): FeatureFlags = protoMergeImpl(other)
    /**
     * Every instance returns the single companion descriptor, so all instances share one field
     * table.
     */
    override val descriptor: MessageDescriptor<FeatureFlags> get() = Companion.descriptor
    /**
     * The encoded size is computed by the Message default on first read and then reused for this
     * instance, which relies on every property being a read-only val.
     */
    override val protoSize: Int by lazy { super.protoSize }
    
    public companion object : Message.Companion<FeatureFlags> {
        /**
         * This instance has every flag false and no unknown fields, and it is created once on
         * first use. False is also proto3's default for bool, so an absent field decodes to the
         * same value.
         */
        public val defaultInstance: FeatureFlags by lazy { FeatureFlags() }
        
        /**
         * The runtime calls this to build a FeatureFlags from a decoder, and the work is done by
         * decodeWithImpl.
         */
        override fun decodeWith(u: MessageDecoder): FeatureFlags = decodeWithImpl(u)
        
        /**
         * Field numbers 1 through 7 are what appear on the wire, so renumbering or reusing one
         * would make data encoded earlier decode into the wrong flag. The name and jsonName values
         * only affect text and JSON forms. Each entry refers back through this::descriptor, a
         * property reference, because reading descriptor directly inside its own lazy initializer
         * would re-enter that initializer before it finishes.
         */
        override val descriptor: MessageDescriptor<FeatureFlags> by lazy {
            MessageDescriptor(
                messageClass = FeatureFlags::class,
                messageCompanion = this,
                fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "on_pause_tip",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "onPauseTip",
                        value = FeatureFlags::onPauseTip
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "on_start_tip_repeat",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "onStartTipRepeat",
                        value = FeatureFlags::onStartTipRepeat
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "single_segment_ski_iq",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "singleSegmentSkiIq",
                        value = FeatureFlags::singleSegmentSkiIq
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "write_raw_events",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "writeRawEvents",
                        value = FeatureFlags::writeRawEvents
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "write_ble_events",
                        number = 5,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "writeBleEvents",
                        value = FeatureFlags::writeBleEvents
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "reprocess_on_session_stop",
                        number = 6,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "reprocessOnSessionStop",
                        value = FeatureFlags::reprocessOnSessionStop
                    ),
                    FieldDescriptor(
                        messageDescriptor = this::descriptor,
                        name = "buffer_carv_events",
                        number = 7,
                        type = FieldDescriptor.Type.Primitive.Bool(),
                        jsonName = "bufferCarvEvents",
                        value = FeatureFlags::bufferCarvEvents
                    )
                )
            )
        }
    }
}
