/*
 * Wraps one rxpermissions Permission outcome as an rxredux Result.
 */
package com.talmetro.carv.device.phone.gps

import com.zenreria.rxredux.core.Result
import com.tbruyelle.rxpermissions2.Permission

data class PermissionResult(val permission: Permission) : Result
