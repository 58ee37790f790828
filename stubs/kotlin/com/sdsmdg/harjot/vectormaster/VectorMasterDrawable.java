// Stand-in for vectormaster's VectorMasterDrawable (library not served), written from this app's callers.
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import com.sdsmdg.harjot.vectormaster.models.ClipPathModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

/**
 * A vector drawable whose groups and paths can be looked up by name (null when there is none)
 * and changed. Its paths follow the bounds, so they are in the drawable's own pixels.
 */
public class VectorMasterDrawable extends Drawable {

    private final VectorModel vector;

    public VectorMasterDrawable(Context context, int resId) {
        vector = VectorModel.load(context, resId);
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) vector.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) vector.getHeight();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        vector.fitTo(bounds.width(), bounds.height());
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.translate(getBounds().left, getBounds().top);
        vector.getRoot().draw(canvas);
        canvas.restoreToCount(save);
    }

    public PathModel getPathModelByName(String name) {
        return vector.getRoot().findPath(name);
    }

    public ClipPathModel getClipPathModelByName(String name) {
        return vector.getRoot().findClipPath(name);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
