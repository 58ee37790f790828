/*
 * Builds the pbandk message descriptor for Jump, which lists twelve double-valued protobuf fields,
 * each with its proto name, wire number, JSON name and a getter on Jump. The object itself is the
 * function: invoke assembles the field list and wraps it with Jump's class and companion. Each
 * field points back to Jump.Companion::descriptor as a function reference, not a call, so building
 * a field does not require the finished descriptor.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * RemoveRedundantQualifierName covers the pbandk.FieldDescriptor and pbandk.MessageDescriptor
 * spellings below, which name the same classes as the imports.
 */
@Suppress(names = arrayOf("RemoveRedundantQualifierName", "UNNECESSARY_NOT_NULL_ASSERTION"))
internal object JumpDescriptor : () -> MessageDescriptor<Jump> {
    /**
     * Each call builds a new list and a new descriptor, because nothing here caches the result.
     */
    override fun invoke(): MessageDescriptor<Jump> {
        // The capacity of 12 matches the twelve fields added below, so the list never has to grow.
        // Adding a field means raising this number to keep that true.
        val fields = ArrayList<FieldDescriptor<Jump, *>>(12)
        // number is the protobuf wire tag and name is the proto field name. Changing either breaks
        // reading data that was already encoded with the old values.
        fields += FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "start_time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "startTime",
            value = Jump::startTime
        )
        fields += FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "end_time",
            number = 2,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "endTime",
            value = Jump::endTime
        )
        fields += FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "height",
            number = 3,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "height",
            value = Jump::height
        )
        fields += FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "distance",
            number = 4,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "distance",
            value = Jump::distance
        )
        fields += FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "airtime",
            number = 5,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "airtime",
            value = Jump::airtime
        )
        // The pbandk. qualifier from here on changes nothing, because it is the same
        // FieldDescriptor class that is imported.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "body_impact",
            number = 6,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "bodyImpact",
            value = Jump::bodyImpact
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "boots_impact",
            number = 7,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "bootsImpact",
            value = Jump::bootsImpact
        )
        // jsonName is the lowerCamelCase form of name, for example
        // left_right_force_ratio_at_takeoff becomes leftRightForceRatioAtTakeoff, following the
        // protobuf JSON mapping.
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "left_right_force_ratio_at_takeoff",
            number = 8,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "leftRightForceRatioAtTakeoff",
            value = Jump::leftRightForceRatioAtTakeoff
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "left_right_force_ratio_at_landing",
            number = 9,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "leftRightForceRatioAtLanding",
            value = Jump::leftRightForceRatioAtLanding
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "pitch_rotation",
            number = 10,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "pitchRotation",
            value = Jump::pitchRotation
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "yaw_rotation",
            number = 11,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "yawRotation",
            value = Jump::yawRotation
        )
        fields += pbandk.FieldDescriptor(
            messageDescriptor = Jump.Companion::descriptor,
            name = "roll_rotation",
            number = 12,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "rollRotation",
            value = Jump::rollRotation
        )
        // messageCompanion is Jump's companion object. The fields go in tag order, 1 through 12.
        return pbandk.MessageDescriptor(
            messageClass = Jump::class,
            messageCompanion = Jump,
            fields = fields
        )
    }
}
