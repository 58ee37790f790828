/*
 * Bound reference to Turn's companion descriptor; get() returns the pbandk MessageDescriptor for
 * Turn.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.reflect.KProperty0
import pbandk.MessageDescriptor

internal val turnCompanionDescriptorRef85: KProperty0<MessageDescriptor<Turn>> = Turn.Companion::descriptor
