package com.talmetro.carv.proto.data

// Discards unknown fields met while decoding.
private object DecodeWithImplUnknownFields138 : (Int, Any) -> Unit {
  /**
   * Never throws, so unknown fields cannot abort decoding through this callback.
   */
  override fun invoke(fieldNumber: Int, value: Any) {}
}
