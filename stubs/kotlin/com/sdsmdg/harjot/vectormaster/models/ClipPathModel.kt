// Stand-in for vectormaster's ClipPathModel (library not served), written from this app's callers.
package com.sdsmdg.harjot.vectormaster.models

import android.graphics.Matrix
import android.graphics.Path

/** A <clip-path> of a vector: it clips what follows it in its group. */
class ClipPathModel(val name: String?, private val viewportPath: Path) {

    /** The clip outline scaled to where the vector is drawn. */
    val path = Path(viewportPath)

    fun transform(matrix: Matrix) {
        viewportPath.transform(matrix, path)
    }
}
