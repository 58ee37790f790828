/*
 * Supplies a fresh Session built from its constructor defaults on each call.
 */
package com.talmetro.carv.proto.data

internal object SessionDefaultInstance : () -> Session {
  override fun invoke(): Session = Session()
}
