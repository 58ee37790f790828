/*
 * Quality of the connected insert; only Good lets the device become ready to record.
 */
package com.talmetro.carv.redux.device.types

sealed class InsertState {
    object Unknown : InsertState()
    object Good : InsertState()
    object Bad : InsertState()
}
