/*
 * Returns a new Session built from its constructor defaults on every call.
 */
package com.talmetro.carv.proto.carv_v3

private object SessionDefaultInstance : () -> Session {
    override fun invoke(): Session = Session()
}
