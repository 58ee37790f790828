/*
 * Function that reads a Session's noOfRuns Int, exposed to public inline code.
 */
package com.talmetro.carv.proto.carv_v3

@PublishedApi
internal val SessionNoOfRunsRef: (Session) -> Int = Session::noOfRuns
