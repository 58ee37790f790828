package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Describes Meta: the processing time and the errors met while processing the session.
 */
internal object MetaDescriptor : () -> MessageDescriptor<Session.Meta> {
    override fun invoke(): MessageDescriptor<Session.Meta> {
        val fieldsList = ArrayList<FieldDescriptor<Session.Meta, *>>(2)
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Meta.Companion::descriptor,
            name = "processing_time",
            number = 1,
            type = FieldDescriptor.Type.Primitive.Double(),
            jsonName = "processingTime",
            value = Session.Meta::processingTime
        )
        fieldsList += FieldDescriptor(
            messageDescriptor = Session.Meta.Companion::descriptor,
            name = "errors",
            number = 2,
            type = FieldDescriptor.Type.Repeated<Error>(valueType = FieldDescriptor.Type.Message(messageCompanion = Error.Companion)),
            jsonName = "errors",
            value = Session.Meta::errors
        )
        return MessageDescriptor(
            messageClass = Session.Meta::class,
            messageCompanion = Session.Meta.Companion,
            fields = fieldsList
        )
    }
}
