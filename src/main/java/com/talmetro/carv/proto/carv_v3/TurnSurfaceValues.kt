package com.talmetro.carv.proto.carv_v3

// Builds the list of all known surfaces, in declaration order.
internal val turnSurfaceValues: () -> List<Turn.Surface> = {
  listOf<Turn.Surface>(Turn.Surface.ICE, Turn.Surface.PISTE, Turn.Surface.POWDER, Turn.Surface.BUMPS)
}
