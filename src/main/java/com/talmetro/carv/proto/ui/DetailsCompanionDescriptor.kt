/*
 * Builds the pbandk message descriptor for TrainingPack.Details when invoked, describing six
 * fields numbered 1 to 6. Each field is given its proto name, JSON name, wire type and property
 * getter. The message mixes plain strings, a nested Asset, a repeated string list and a repeated
 * list of ContentDescriptor messages. Every field's messageDescriptor is the same reference to
 * Details.Companion::descriptor, and the returned descriptor is bound to that same companion.
 */
package com.talmetro.carv.proto.ui

import com.talmetro.carv.proto.data.Asset

private object DetailsCompanionDescriptor : () -> pbandk.MessageDescriptor<TrainingPack.Details> {
    override operator fun invoke(): pbandk.MessageDescriptor<TrainingPack.Details> {
        // The capacity of six equals the number of add calls below, and the fields are added in
        // ascending number order.
        val fields = ArrayList<pbandk.FieldDescriptor<TrainingPack.Details, *>>(6)
            .apply {
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "name",
                    number = 1,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "name",
                    value = TrainingPack.Details::name
                ))
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "description",
                    number = 2,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "description",
                    value = TrainingPack.Details::description
                ))
                // The trailer is a nested Asset message, typed through Asset's companion.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "trailer",
                    number = 3,
                    type = pbandk.FieldDescriptor.Type.Message(Asset.Companion),
                    jsonName = "trailer",
                    value = TrainingPack.Details::trailer
                ))
                // The proto name target_user becomes the camel-case JSON name targetUser.
                // improvement_areas follows the same rule below.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "target_user",
                    number = 4,
                    type = pbandk.FieldDescriptor.Type.Primitive.String(),
                    jsonName = "targetUser",
                    value = TrainingPack.Details::targetUser
                ))
                // As a repeated string field, improvementAreas is read as a list of any length,
                // including empty.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "improvement_areas",
                    number = 5,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Primitive.String()),
                    jsonName = "improvementAreas",
                    value = TrainingPack.Details::improvementAreas
                ))
                // As a repeated nested message, each element of content is a ContentDescriptor
                // typed through its companion.
                add(pbandk.FieldDescriptor(
                    messageDescriptor = TrainingPack.Details.Companion::descriptor,
                    name = "content",
                    number = 6,
                    type = pbandk.FieldDescriptor.Type.Repeated(pbandk.FieldDescriptor.Type.Message(
                        TrainingPack.Details.ContentDescriptor.Companion)),
                    jsonName = "content",
                    value = TrainingPack.Details::content
                ))
            }
        // messageClass and messageCompanion bind this field list to the Details class and its
        // companion.
        return pbandk.MessageDescriptor(
            messageClass = TrainingPack.Details::class,
            messageCompanion = TrainingPack.Details.Companion,
            fields = fields
        )
    }
}
