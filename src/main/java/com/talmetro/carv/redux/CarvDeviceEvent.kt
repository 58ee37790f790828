/*
 * Joins the device action contract, side included, with the library's Event type.
 */
package com.talmetro.carv.redux

import com.zenreria.rxredux.core.Event

interface CarvDeviceEvent : CarvDeviceAction, Event
