/*
 * On each call, builds a descriptor for the Websocket message with one string field, address. The
 * field is numbered 1 and uses address as its JSON name. Its value is read through
 * WebsocketAddressRef, and its message link goes to the companion's descriptor property.
 */
package com.talmetro.carv.proto.carv_v2

import pbandk.FieldDescriptor
import pbandk.MessageDescriptor

internal object WebsocketDescriptorProvider : () -> MessageDescriptor<SessionConfig.Websocket> by { MessageDescriptor(
    messageCompanion = SessionConfig.Websocket.Companion,
    messageClass = SessionConfig.Websocket::class,
    fields = listOf<pbandk.FieldDescriptor<SessionConfig.Websocket, *>>(
        FieldDescriptor(
            messageDescriptor = SessionConfig.Websocket.Companion::descriptor,
            name = "address",
            number = 1,
            type = FieldDescriptor.Type.Primitive.String(),
            jsonName = "address",
            value = WebsocketAddressRef
        )
    )
) }
