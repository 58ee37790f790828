/*
 * Reads a Session's sections list, typed List<*> so its element type is lost.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionSectionsRef: (Session) -> List<*> = Session::sections
