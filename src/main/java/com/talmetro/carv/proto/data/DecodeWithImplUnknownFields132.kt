package com.talmetro.carv.proto.data

// Discards unknown fields met while decoding.
private object DecodeWithImplUnknownFields132 : (Int, Any) -> Unit {
  /**
   * Nothing is stored, so skipped fields cannot be read back afterwards.
   */
  override fun invoke(fieldNumber: Int, value: Any) {}
}
