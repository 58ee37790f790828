/*
 * Returns a new default Session each time it is invoked.
 */
package com.talmetro.carv.proto.carv_v2

private object SessionDefaultInstance : () -> Session {
    override fun invoke() = Session()
}
