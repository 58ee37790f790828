/*
 * Bound reference to Turn.Companion's descriptor; get() returns Turn's pbandk MessageDescriptor
 * without a receiver.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty0
import pbandk.MessageDescriptor

internal val turnCompanionDescriptorRef81: KProperty0<MessageDescriptor<Turn>> = Turn.Companion::descriptor
