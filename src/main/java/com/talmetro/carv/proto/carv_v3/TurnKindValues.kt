package com.talmetro.carv.proto.carv_v3

// Builds the list of all known turn kinds, in declaration order.
internal val turnKindValues: () -> List<Turn.Kind> = {
  listOf<Turn.Kind>(
    Turn.Kind.VALID,
    Turn.Kind.QUICK,
    Turn.Kind.SLOW,
    Turn.Kind.NARROW,
    Turn.Kind.INCOMPLETE,
    Turn.Kind.SINGLE_POINT,
    Turn.Kind.UNSORTED_TIMES,
    Turn.Kind.NO_FORCE,
    Turn.Kind.MISSING_DATA,
    Turn.Kind.CONSTANT_COP
  )
}
