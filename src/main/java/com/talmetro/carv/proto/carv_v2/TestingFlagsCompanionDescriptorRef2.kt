/*
 * Second object delegating to that same TestingFlags descriptor property, which field 3 of the
 * TestingFlags descriptor uses.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty0

import pbandk.MessageDescriptor

internal object TestingFlagsCompanionDescriptorRef2 : 
    KProperty0<MessageDescriptor<SessionConfig.TestingFlags>> by SessionConfig.TestingFlags.Companion::descriptor
