package com.talmetro.carv.proto.data

// Discards unknown fields met while decoding.
private object DecodeWithImplUnknownFields131 : (Int, Any) -> Unit {
  /**
   * Both arguments are ignored, so any field number or value type is accepted.
   */
  override fun invoke(fieldNumber: Int, value: Any) {}
}
