package com.talmetro.carv.proto.carv_v2

import kotlin.reflect.KProperty1

// ===================================================================
// Message: SessionConfig.TestingFlags
// ===================================================================

internal object TestingFlagsUseRollBasedDetectionRef : 
    KProperty1<SessionConfig.TestingFlags, Boolean> by SessionConfig.TestingFlags::useRollBasedDetection
