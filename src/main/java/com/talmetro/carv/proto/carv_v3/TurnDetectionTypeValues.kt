package com.talmetro.carv.proto.carv_v3

// Builds the list of all known detection types, in declaration order.
internal val turnDetectionTypeValues: () -> List<Turn.DetectionType> = {
  listOf<Turn.DetectionType>(Turn.DetectionType.YAW, Turn.DetectionType.ROLL)
}
