/*
 * Extension functions that attach item decorations to a RecyclerView: a stock vertical divider, an
 * inset divider, a gap inset, or an opt-in pair. Each one builds a new decoration and passes it to
 * addItemDecoration, so calling one twice adds two decorations.
 */
package com.talmetro.carv.ui.components.list

import android.content.Context

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import com.talmetro.carv.ui.components.list.decoration.InsetDecoration
import com.talmetro.carv.ui.components.list.decoration.InsetDividerDecoration
import com.talmetro.carv.ui.components.list.decoration.OptInItemDecoration
import com.talmetro.carv.ui.components.list.decoration.OptInItemInset

fun RecyclerView.addDecoration(context: Context, @DrawableRes divider: Int? = null) =
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL).apply {
        // If no resource is given, or the drawable lookup returns null, the divider keeps its
        // default drawable.
        divider?.let { ContextCompat.getDrawable(context, it)?.let { d -> setDrawable(d) } }
    })

fun RecyclerView.addInsetDividerDecoration(context: Context, inset: Int = 0) =
    addItemDecoration(InsetDividerDecoration(context, lineInsetDp = inset))

/**
 * By default this adds a 24 gap, vertically, at Where.Both.
 */
fun RecyclerView.addInset(context: Context, gapDp: Int = 24, orientation: InsetDecoration.Orientation = InsetDecoration.Orientation.VERTICAL, where: InsetDecoration.Where = InsetDecoration.Where.Both)
    = addItemDecoration(InsetDecoration(context, gapDp, orientation, where))

fun RecyclerView.addOptInDecoration(context: Context, @DrawableRes divider: Int? = null) {
    // Adds the inset before the drawing decoration. The divider resource, null included, is passed
    // on unchanged.
    addItemDecoration(OptInItemInset())
    addItemDecoration(OptInItemDecoration(context, divider))
}
