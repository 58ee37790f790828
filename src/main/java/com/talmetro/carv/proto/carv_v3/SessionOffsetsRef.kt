/*
 * Reads a Session's offsets list, typed List<*> so elements come back untyped.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionOffsetsRef: (Session) -> List<*> = Session::offsets
