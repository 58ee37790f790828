/*
 * Bound reference to Turn's companion descriptor; get() needs no receiver because the companion is
 * already bound.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty0
import pbandk.MessageDescriptor

internal val turnCompanionDescriptorRef99: KProperty0<MessageDescriptor<Turn>> = Turn.Companion::descriptor
