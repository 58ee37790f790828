package com.talmetro.carv.proto.carv_v3

// Builds the list of all known turn directions, in declaration order.
internal val turnDirectionValues: () -> List<Turn.Direction> = {
  listOf<Turn.Direction>(Turn.Direction.LEFT, Turn.Direction.RIGHT)
}
