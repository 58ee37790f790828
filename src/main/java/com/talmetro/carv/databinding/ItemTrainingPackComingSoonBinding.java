/*
 * Wraps the inflated "coming soon" training-pack item and exposes its button, background image and
 * headline as typed fields. Both inflate overloads end in bind, and callers holding an already
 * inflated root can call bind directly. bind resolves every child once, so a layout missing any of
 * the three views fails when it is bound, not when a field is first used.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.talmetro.carv.R;

public final class ItemTrainingPackComingSoonBinding implements ViewBinding {
    public final MaterialButton buttonViewLesson;
    public final ShapeableImageView imageviewBackground;
    /**
     * Private; callers reach it through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final TextView textviewHeadline;

    private ItemTrainingPackComingSoonBinding(ConstraintLayout rootView, MaterialButton buttonViewLesson, ShapeableImageView imageviewBackground, TextView textviewHeadline) {
        this.rootView = rootView;
        this.buttonViewLesson = buttonViewLesson;
        this.imageviewBackground = imageviewBackground;
        this.textviewHeadline = textviewHeadline;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTrainingPackComingSoonBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    public static ItemTrainingPackComingSoonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and adds the view by hand, so root is the item itself
        // and not the parent; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_training_pack_coming_soon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTrainingPackComingSoonBinding bind(View rootView) {
        // id records which lookup is in progress, so the exception names the first missing view;
        // if the button exists but the background does not, id holds imageview_background when the
        // chain falls through.
        int id = R.id.button_view_lesson;
        MaterialButton buttonViewLesson = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_view_lesson);
        if (buttonViewLesson != null) {
            id = R.id.imageview_background;
            ShapeableImageView imageviewBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_background);
            if (imageviewBackground != null) {
                id = R.id.textview_headline;
                TextView textviewHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_headline);
                if (textviewHeadline != null) {
                    // Requires the root to be a ConstraintLayout; any other root type throws
                    // ClassCastException here.
                    return new ItemTrainingPackComingSoonBinding((ConstraintLayout) rootView, buttonViewLesson, imageviewBackground, textviewHeadline);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
