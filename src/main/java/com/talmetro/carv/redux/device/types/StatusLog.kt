package com.talmetro.carv.redux.device.types

import com.talmetro.carv.proto.ble.Status

// Formats a status as a single log line.
private object StatusLog : (Status) -> CharSequence {
    /**
     * Example: time 12, source "A", code "B" gives "12: A - B".
     */
    override fun invoke(it: Status) = "${it.time}: ${it.sourceString} - ${it.codeString}"
}
