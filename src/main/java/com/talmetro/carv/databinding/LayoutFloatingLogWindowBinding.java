/*
 * Binds the floating log window layout: a scroll view holding a text view, plus close, move,
 * refresh, zoom-in and zoom-out buttons. The inflate overloads inflate the layout and pass the
 * root to bind. bind checks all seven children in a fixed order and returns a binding only when
 * every one is present. The text view's id comes from a library R class rather than the app's own,
 * and bind uses that same id both for the lookup and for the error message.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class LayoutFloatingLogWindowBinding implements ViewBinding {
    /**
     * Each button field is typed AppCompatImageButton, so the layout must use that class or a
     * subclass at each of these ids.
     */
    public final AppCompatImageButton closeImageButton;
    public final AppCompatImageButton move;
    public final AppCompatImageButton refresh;
    /**
     * Returned by getRoot as the ConstraintLayout that the layout inflates to.
     */
    private final ConstraintLayout rootView;
    public final ScrollView scroller;
    /**
     * Its id is taken from a library R class, so the layout must give the text view that exact id
     * for bind to find it.
     */
    public final AppCompatTextView textView;
    public final AppCompatImageButton zoomIn;
    public final AppCompatImageButton zoomOut;

    private LayoutFloatingLogWindowBinding(ConstraintLayout rootView, AppCompatImageButton closeImageButton, AppCompatImageButton move, AppCompatImageButton refresh, ScrollView scroller, AppCompatTextView textView, AppCompatImageButton zoomIn, AppCompatImageButton zoomOut) {
        this.rootView = rootView;
        this.closeImageButton = closeImageButton;
        this.move = move;
        this.refresh = refresh;
        this.scroller = scroller;
        this.textView = textView;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LayoutFloatingLogWindowBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, so the root comes back detached.
        return inflate(inflater, null, false);
    }

    public static LayoutFloatingLogWindowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view afterwards on request, so root is
        // the window layout itself; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.layout_floating_log_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutFloatingLogWindowBinding bind(View rootView) {
        // id follows the current lookup, so the exception names the first missing child; with the
        // close, move and refresh buttons present but no scroller, the message reports scroller.
        int id = R.id.closeImageButton;
        AppCompatImageButton closeImageButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.closeImageButton);
        if (closeImageButton != null) {
            id = R.id.move;
            AppCompatImageButton move = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.move);
            if (move != null) {
                id = R.id.refresh;
                AppCompatImageButton refresh = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.refresh);
                if (refresh != null) {
                    id = R.id.scroller;
                    ScrollView scroller = (ScrollView) ViewBindings.findChildViewById(rootView, R.id.scroller);
                    if (scroller != null) {
                        // Both this assignment and the lookup below use the library's textView id,
                        // so the error message names the same id that was searched for.
                        id = com.instabug.all.R.id.textView;
                        AppCompatTextView textView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, com.instabug.all.R.id.textView);
                        if (textView != null) {
                            id = R.id.zoom_in;
                            AppCompatImageButton zoomIn = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.zoom_in);
                            if (zoomIn != null) {
                                id = R.id.zoom_out;
                                AppCompatImageButton zoomOut = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, R.id.zoom_out);
                                if (zoomOut != null) {
                                    // Requires a ConstraintLayout root; a root of any other type
                                    // throws ClassCastException here.
                                    return new LayoutFloatingLogWindowBinding((ConstraintLayout) rootView, closeImageButton, move, refresh, scroller, textView, zoomIn, zoomOut);
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
