/*
 * Joins the device action contract, side included, with the library's Result type.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Result

interface CarvDeviceResult : CarvDeviceAction, Result
