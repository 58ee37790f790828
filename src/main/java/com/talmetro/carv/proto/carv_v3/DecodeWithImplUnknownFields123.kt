/*
 * Singleton two-argument function object that holds no state and does no work when called.
 */
package com.talmetro.carv.proto.carv_v3

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

private object DecodeWithImplUnknownFields123 : Lambda<Unit>(2), Function2<Int, Any, Unit> {
  override fun invoke(fieldNumber: Int, value: Any) {
  }
}
