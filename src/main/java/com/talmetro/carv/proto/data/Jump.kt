/*
 * Defines a protocol buffer message, built on the pbandk library, that carries twelve double
 * values for one jump, each defaulting to 0.0. The data class holds the values and any unknown
 * fields. Its companion object supplies decoding through decodeWithImpl and builds a single shared
 * descriptor. The descriptor maps each property to a field name, field number, JSON name and
 * getter. Instances hand that descriptor out, and pbandk reads it for size, merge and encoding
 * work.
 */
package com.talmetro.carv.proto.data

/**
 * unknownFields is keyed by field number and holds entries the descriptor below does not list.
 * Because this is a data class, equals, hashCode and copy cover all thirteen constructor
 * properties, unknownFields included.
 */
@pbandk.Export
public data class Jump(
    val startTime: Double = 0.0,
    val endTime: Double = 0.0,
    val height: Double = 0.0,
    val distance: Double = 0.0,
    val airtime: Double = 0.0,
    val bodyImpact: Double = 0.0,
    val bootsImpact: Double = 0.0,
    val leftRightForceRatioAtTakeoff: Double = 0.0,
    val leftRightForceRatioAtLanding: Double = 0.0,
    val pitchRotation: Double = 0.0,
    val yawRotation: Double = 0.0,
    val rollRotation: Double = 0.0,
    override val unknownFields: Map<Int, pbandk.UnknownField> = emptyMap()
) : pbandk.Message {
    /**
     * Merging delegates to protoMergeImpl. The argument may be null, and the result is produced by
     * that helper rather than by changing this instance, since every property is a val.
     */
    override operator fun plus(other: pbandk.Message?) = protoMergeImpl(other)
    /**
     * The size comes from the pbandk Message default and is computed on first access, then cached.
     * Caching fits because every property is a val, so the values the size was measured from do
     * not change for this instance.
     */
    override val protoSize by lazy { super.protoSize }
    /**
     * Every instance returns the same descriptor held by the companion, so field metadata is built
     * once per type rather than once per message.
     */
    override val descriptor get() = Companion.descriptor

    /**
     * The companion acts as the Message.Companion for Jump, so Jump itself can be passed wherever
     * pbandk needs a decoder or descriptor for this type.
     */
    public companion object : pbandk.Message.Companion<Jump> {
        /**
         * Decoding delegates to decodeWithImpl, reading from the given MessageDecoder.
         */
        override fun decodeWith(u: pbandk.MessageDecoder) = Jump.decodeWithImpl(u)

        /**
         * The descriptor is lazy because each field descriptor refers back to it through
         * this@Companion::descriptor. That property reference is only followed later, which avoids
         * needing the descriptor while it is still being built.
         */
        override val descriptor: pbandk.MessageDescriptor<Jump> by lazy {
            // The field number is the wire tag, name is the proto field name and jsonName is the
            // key used in JSON. For example, height has number 3 and type double (wire type 1), so
            // its wire key is (3 shl 3) or 1 = 25. Renumbering a field would make data already
            // encoded decode into the wrong property.
            pbandk.MessageDescriptor(
                messageClass = Jump::class,
                messageCompanion = this,
                fields = listOf(
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "start_time",
                        number = 1,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "startTime",
                        value = Jump::startTime
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "end_time",
                        number = 2,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "endTime",
                        value = Jump::endTime
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "height",
                        number = 3,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "height",
                        value = Jump::height
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "distance",
                        number = 4,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "distance",
                        value = Jump::distance
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "airtime",
                        number = 5,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "airtime",
                        value = Jump::airtime
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "body_impact",
                        number = 6,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "bodyImpact",
                        value = Jump::bodyImpact
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "boots_impact",
                        number = 7,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "bootsImpact",
                        value = Jump::bootsImpact
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_right_force_ratio_at_takeoff",
                        number = 8,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "leftRightForceRatioAtTakeoff",
                        value = Jump::leftRightForceRatioAtTakeoff
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "left_right_force_ratio_at_landing",
                        number = 9,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "leftRightForceRatioAtLanding",
                        value = Jump::leftRightForceRatioAtLanding
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "pitch_rotation",
                        number = 10,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "pitchRotation",
                        value = Jump::pitchRotation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "yaw_rotation",
                        number = 11,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "yawRotation",
                        value = Jump::yawRotation
                    ),
                    pbandk.FieldDescriptor(
                        messageDescriptor = this@Companion::descriptor,
                        name = "roll_rotation",
                        number = 12,
                        type = pbandk.FieldDescriptor.Type.Primitive.Double(),
                        jsonName = "rollRotation",
                        value = Jump::rollRotation
                    )
                )
            )
        }
    }
}
