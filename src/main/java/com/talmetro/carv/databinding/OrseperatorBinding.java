/*
 * Binds the "or" separator layout: a text view between two line views. The inflate overloads
 * inflate it and pass the root to bind, which requires all three children.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class OrseperatorBinding implements ViewBinding {
    public final TextView or;
    /**
     * Typed as a plain View, so the layout can use any view class for the line without a cast
     * failing in bind.
     */
    public final View orLeftLine;
    public final View orRightLine;
    private final ConstraintLayout rootView;

    private OrseperatorBinding(ConstraintLayout rootView, TextView or, View orLeftLine, View orRightLine) {
        this.rootView = rootView;
        this.or = or;
        this.orLeftLine = orLeftLine;
        this.orRightLine = orRightLine;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the separator's ConstraintLayout root.
        return this.rootView;
    }

    public static OrseperatorBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach; the caller places the returned view.
        return inflate(inflater, null, false);
    }

    public static OrseperatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false and the view is added by hand on request; parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.orseperator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OrseperatorBinding bind(View rootView) {
        // id tracks the current lookup, so the exception names the first missing child, for
        // example orRightLine when only the text and the left line exist.
        int id = R.id.or;
        TextView or = (TextView) ViewBindings.findChildViewById(rootView, R.id.or);
        if (or != null) {
            id = R.id.orLeftLine;
            // No cast is needed here, since the field accepts any View.
            View orLeftLine = ViewBindings.findChildViewById(rootView, R.id.orLeftLine);
            if (orLeftLine != null) {
                id = R.id.orRightLine;
                View orRightLine = ViewBindings.findChildViewById(rootView, R.id.orRightLine);
                if (orRightLine != null) {
                    // Requires a ConstraintLayout root; any other type throws ClassCastException.
                    return new OrseperatorBinding((ConstraintLayout) rootView, or, orLeftLine, orRightLine);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
