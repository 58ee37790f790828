// Part of the vectormaster stand-in (library not served): reads a vector drawable resource into models.
package com.sdsmdg.harjot.vectormaster

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Color
import android.graphics.Matrix
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.core.graphics.PathParser
import com.sdsmdg.harjot.vectormaster.models.ClipPathModel
import com.sdsmdg.harjot.vectormaster.models.GroupModel
import com.sdsmdg.harjot.vectormaster.models.PathModel
import org.xmlpull.v1.XmlPullParser

/** A parsed <vector>: its size in pixels, its viewport and the root group of its content. */
class VectorModel(
    val width: Float,
    val height: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val root: GroupModel,
) {
    /** Scales the content to a w x h area, keeping its aspect ratio, centred. */
    fun fitTo(w: Float, h: Float) {
        if (viewportWidth <= 0f || viewportHeight <= 0f) return
        val scale = minOf(w / viewportWidth, h / viewportHeight)
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate((w - viewportWidth * scale) / 2f, (h - viewportHeight * scale) / 2f)
        }
        root.transform(matrix, scale)
    }

    companion object {

        @JvmStatic
        fun load(context: Context, resId: Int): VectorModel {
            val parser = context.resources.getXml(resId)
            try {
                var vector: VectorModel? = null
                val groups = ArrayDeque<GroupModel>()
                var event = parser.eventType
                while (event != XmlPullParser.END_DOCUMENT) {
                    if (event == XmlPullParser.START_TAG) {
                        // Only vector, group, path and clip-path tags are read, each with only the
                        // attributes named below, so alpha, trimming and stroke caps and joins,
                        // which vectormaster's own path models carry, are not taken from the
                        // resource.
                        when (parser.name) {
                            "vector" -> {
                                val density = context.resources.displayMetrics
                                val width = parser.dimension("width", density)
                                val height = parser.dimension("height", density)
                                val root = GroupModel(null, Matrix())
                                vector = VectorModel(
                                    width, height,
                                    parser.float("viewportWidth", width),
                                    parser.float("viewportHeight", height),
                                    root,
                                )
                                groups.addLast(root)
                            }
                            "group" -> {
                                val group = GroupModel(parser.string("name"), parser.groupMatrix())
                                groups.last().children.add(group)
                                groups.addLast(group)
                            }
                            "path" -> groups.last().children.add(
                                PathModel(
                                    parser.string("name"),
                                    PathParser.createPathFromPathData(parser.string("pathData") ?: ""),
                                    parser.color(context, "fillColor"),
                                    parser.color(context, "strokeColor"),
                                    parser.float("strokeWidth", 0f),
                                )
                            )
                            "clip-path" -> groups.last().children.add(
                                ClipPathModel(
                                    parser.string("name"),
                                    PathParser.createPathFromPathData(parser.string("pathData") ?: ""),
                                )
                            )
                        }
                    } else if (event == XmlPullParser.END_TAG && parser.name == "group") {
                        groups.removeLast()
                    }
                    event = parser.next()
                }
                return vector ?: throw IllegalArgumentException("Resource $resId is not a <vector>")
            } finally {
                parser.close()
            }
        }

        private fun XmlResourceParser.index(name: String): Int =
            (0 until attributeCount).firstOrNull { getAttributeName(it) == name } ?: -1

        private fun XmlResourceParser.string(name: String): String? =
            index(name).takeIf { it >= 0 }?.let { getAttributeValue(it) }

        private fun XmlResourceParser.float(name: String, default: Float): Float {
            val i = index(name)
            return if (i >= 0) getAttributeFloatValue(i, default) else default
        }

        /** "24dp"-style sizes, in pixels. */
        private fun XmlResourceParser.dimension(name: String, metrics: android.util.DisplayMetrics): Float {
            val value = string(name) ?: return 0f
            val number = value.takeWhile { it.isDigit() || it == '.' || it == '-' }.toFloatOrNull() ?: return 0f
            val unit = when {
                value.endsWith("dip") || value.endsWith("dp") -> TypedValue.COMPLEX_UNIT_DIP
                value.endsWith("sp") -> TypedValue.COMPLEX_UNIT_SP
                else -> TypedValue.COMPLEX_UNIT_PX
            }
            return TypedValue.applyDimension(unit, number, metrics)
        }

        private fun XmlResourceParser.color(context: Context, name: String): Int {
            val i = index(name)
            if (i < 0) return Color.TRANSPARENT
            val res = getAttributeResourceValue(i, 0)
            if (res != 0) return ContextCompat.getColor(context, res)
            val value = getAttributeValue(i) ?: return Color.TRANSPARENT
            return runCatching { Color.parseColor(value) }.getOrDefault(Color.TRANSPARENT)
        }

        private fun XmlResourceParser.groupMatrix(): Matrix {
            val pivotX = float("pivotX", 0f)
            val pivotY = float("pivotY", 0f)
            return Matrix().apply {
                postTranslate(-pivotX, -pivotY)
                postScale(float("scaleX", 1f), float("scaleY", 1f))
                postRotate(float("rotation", 0f))
                postTranslate(float("translateX", 0f) + pivotX, float("translateY", 0f) + pivotY)
            }
        }
    }
}
