/*
 * Binds the live-run title cell, exposing three text views for date, duration and location. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the three views in
 * that order and throws, naming the first one that is absent.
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

public final class LiveRunTitleCellBinding implements ViewBinding {
    public final TextView dateView;
    public final TextView durationView;
    public final TextView locationView;
    /**
     * Returned by getRoot as the cell's ConstraintLayout root.
     */
    private final ConstraintLayout rootView;

    private LiveRunTitleCellBinding(ConstraintLayout rootView, TextView dateView, TextView durationView, TextView locationView) {
        this.rootView = rootView;
        this.dateView = dateView;
        this.durationView = durationView;
        this.locationView = locationView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LiveRunTitleCellBinding inflate(LayoutInflater inflater) {
        // Passes a null parent and no attach, so the caller adds the returned cell to a hierarchy.
        return inflate(inflater, null, false);
    }

    public static LiveRunTitleCellBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach stays false and the view is added manually on request, keeping root as the cell
        // itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.live_run_title_cell, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LiveRunTitleCellBinding bind(View rootView) {
        // id tracks the current lookup; if dateView exists but durationView does not, the message
        // reports durationView.
        int id = R.id.dateView;
        TextView dateView = (TextView) ViewBindings.findChildViewById(rootView, R.id.dateView);
        if (dateView != null) {
            id = R.id.durationView;
            TextView durationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.durationView);
            if (durationView != null) {
                id = R.id.locationView;
                TextView locationView = (TextView) ViewBindings.findChildViewById(rootView, R.id.locationView);
                if (locationView != null) {
                    // The root must be a ConstraintLayout; any other type throws
                    // ClassCastException.
                    return new LiveRunTitleCellBinding((ConstraintLayout) rootView, dateView, durationView, locationView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
