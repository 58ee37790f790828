/*
 * Builds the pbandk message descriptor for SessionConfig.PhoneInfo, mapping four string fields
 * with proto names make, model, os_version and supported_abis to wire numbers 1 to 4. Each entry
 * also links the Kotlin property to read and the camel-case JSON name. Every field descriptor
 * points back at the companion's descriptor property by reference.
 */
package com.talmetro.carv.proto.data

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

/**
 * Exposed as a function object, so a caller can pass it where a descriptor factory is expected and
 * invoke it when the descriptor is first needed.
 */
internal object PhoneInfoDescriptor : () -> MessageDescriptor<SessionConfig.PhoneInfo> {
    /**
     * Returns a new MessageDescriptor on every call, so a caller that needs one shared instance
     * must keep the result.
     */
    override fun invoke(): MessageDescriptor<SessionConfig.PhoneInfo> = MessageDescriptor(messageClass = SessionConfig.PhoneInfo::class, messageCompanion = SessionConfig.PhoneInfo.Companion, fields = listOf(
                    FieldDescriptor(
                        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
                        name = "make",
                        number = 1,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SessionConfig.PhoneInfo::make,
                        jsonName = "make"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
                        name = "model",
                        number = 2,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SessionConfig.PhoneInfo::model,
                        jsonName = "model"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
                        name = "os_version",
                        number = 3,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SessionConfig.PhoneInfo::osVersion,
                        jsonName = "osVersion"
                    ),
                    FieldDescriptor(
                        messageDescriptor = SessionConfig.PhoneInfo.Companion::descriptor,
                        name = "supported_abis",
                        number = 4,
                        type = FieldDescriptor.Type.Primitive.String(),
                        value = SessionConfig.PhoneInfo::supportedAbis,
                        jsonName = "supportedAbis"
                    )
                ))
}
