package com.talmetro.carv.proto.data

// Discards unknown fields met while decoding.
private object DecodeWithImplUnknownFields127 : (Int, Any) -> Unit {
  /**
   * Empty body keeps no state, so one shared instance serves every decode.
   */
  override fun invoke(fieldNumber: Int, value: Any) {}
}
