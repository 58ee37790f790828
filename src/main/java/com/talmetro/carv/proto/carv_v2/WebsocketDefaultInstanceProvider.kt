/*
 * Function object that returns a new default Websocket on each call.
 */
package com.talmetro.carv.proto.carv_v2

internal object WebsocketDefaultInstanceProvider : () -> SessionConfig.Websocket by { SessionConfig.Websocket() }
