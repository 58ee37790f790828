// Stand-in for vectormaster's GroupModel (library not served), written from this app's callers.
package com.sdsmdg.harjot.vectormaster.models

import android.graphics.Canvas
import android.graphics.Matrix

/** A <group> of a vector: its own transform and its children in drawing order. */
class GroupModel(val name: String?, private val groupMatrix: Matrix) {

    /** Children in document order: PathModel, ClipPathModel or GroupModel. */
    val children = mutableListOf<Any>()

    val groupModels: List<GroupModel> get() = children.filterIsInstance<GroupModel>()
    val pathModels: List<PathModel> get() = children.filterIsInstance<PathModel>()
    val clipPathModels: List<ClipPathModel> get() = children.filterIsInstance<ClipPathModel>()

    /** Scales every path of the group to the drawing: parent is the viewport-to-drawing matrix so far. */
    fun transform(parent: Matrix, scale: Float) {
        val matrix = Matrix(groupMatrix).apply { postConcat(parent) }
        children.forEach {
            when (it) {
                is PathModel -> it.transform(matrix, scale)
                is ClipPathModel -> it.transform(matrix)
                is GroupModel -> it.transform(matrix, scale)
            }
        }
    }

    fun draw(canvas: Canvas) {
        val save = canvas.save()
        children.forEach {
            when (it) {
                is ClipPathModel -> canvas.clipPath(it.path)
                is PathModel -> it.draw(canvas)
                is GroupModel -> it.draw(canvas)
            }
        }
        canvas.restoreToCount(save)
    }

    fun findGroup(name: String): GroupModel? =
        if (this.name == name) this else groupModels.firstNotNullOfOrNull { it.findGroup(name) }

    fun findPath(name: String): PathModel? =
        pathModels.firstOrNull { it.name == name } ?: groupModels.firstNotNullOfOrNull { it.findPath(name) }

    fun findClipPath(name: String): ClipPathModel? =
        clipPathModels.firstOrNull { it.name == name } ?: groupModels.firstNotNullOfOrNull { it.findClipPath(name) }
}
