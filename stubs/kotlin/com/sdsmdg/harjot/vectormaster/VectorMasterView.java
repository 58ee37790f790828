// Stand-in for vectormaster's VectorMasterView (library not served), written from this app's callers.
package com.sdsmdg.harjot.vectormaster;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.sdsmdg.harjot.vectormaster.models.ClipPathModel;
import com.sdsmdg.harjot.vectormaster.models.GroupModel;
import com.sdsmdg.harjot.vectormaster.models.PathModel;

/**
 * Draws the vector named by its vector_src attribute, fitted to the view. Its groups and paths
 * can be looked up by name (null when there is none) and changed, then the view invalidated.
 */
public class VectorMasterView extends View {

    private final VectorModel vector;

    public VectorMasterView(Context context) {
        this(context, null);
    }

    public VectorMasterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VectorMasterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        vector = loadVector(context, attrs);
    }

    private static VectorModel loadVector(Context context, AttributeSet attrs) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("vector_src".equals(attrs.getAttributeName(i))) {
                int resId = attrs.getAttributeResourceValue(i, 0);
                return resId != 0 ? VectorModel.load(context, resId) : null;
            }
        }
        return null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (vector != null) {
            vector.fitTo(w, h);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (vector != null) {
            vector.getRoot().draw(canvas);
        }
    }

    public GroupModel getGroupModelByName(String name) {
        return vector == null ? null : vector.getRoot().findGroup(name);
    }

    public PathModel getPathModelByName(String name) {
        return vector == null ? null : vector.getRoot().findPath(name);
    }

    public ClipPathModel getClipPathModelByName(String name) {
        return vector == null ? null : vector.getRoot().findClipPath(name);
    }
}
