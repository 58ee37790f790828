/*
 * Wraps the TestingFlags indoor getter as a reference for field 2.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty1

internal object TestingFlagsIndoorRef : 
    KProperty1<SessionConfig.TestingFlags, Boolean> by SessionConfig.TestingFlags::indoor
