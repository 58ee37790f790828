/*
 * Property reference to Websocket address that the Websocket descriptor reads.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty1

internal object WebsocketAddressRef : KProperty1<SessionConfig.Websocket, String> by SessionConfig.Websocket::address
