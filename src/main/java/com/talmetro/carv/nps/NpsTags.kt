/*
 * Holds the tag string for a completed session.
 */
package com.talmetro.carv.nps

object NpsTags {
    const val SESSION_COMPLETE = "Completed Session"
}
