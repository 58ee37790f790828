/*
 * Property reference delegating to TestingFlags useWideAngleDetection, which field 3 reads.
 */
package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty1

internal object TestingFlagsUseWideAngleDetectionRef : 
    KProperty1<SessionConfig.TestingFlags, Boolean> by SessionConfig.TestingFlags::useWideAngleDetection
