package com.talmetro.carv.ui.components.list.decoration

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

/**
 * Draws [background] behind the items, across the list's full width at the drawable's aspect
 * ratio, from the top of the content. It moves up with the content as [listener] reports scrolling,
 * so add [listener] to the same RecyclerView.
 */
class BackgroundDecoration(private val background: Drawable) : RecyclerView.ItemDecoration() {
    /**
     * How far the content has scrolled down from its top, in pixels.
     */
    private var scrolledY = 0

    val listener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            scrolledY += dy
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val width = parent.width
        val height = if (background.intrinsicWidth > 0)
            width * background.intrinsicHeight / background.intrinsicWidth
        else background.intrinsicHeight
        background.setBounds(0, -scrolledY, width, height - scrolledY)
        background.draw(c)
    }
}
