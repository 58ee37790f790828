/*
 * Exposes the TestingFlags companion's descriptor property as a standalone object by delegating to
 * it.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty0

import pbandk.MessageDescriptor

internal object TestingFlagsCompanionDescriptorRef : 
    KProperty0<MessageDescriptor<SessionConfig.TestingFlags>> by SessionConfig.TestingFlags.Companion::descriptor
