/*
 * Binds the training-pack overview item, the same shape as the coming-soon item plus a fourth
 * required view, a "new" banner image. The inflate overloads inflate the layout and hand the root
 * to bind. bind looks up the button, background, banner and headline in that order, stopping at
 * the first one that is absent. When every lookup succeeds it returns a binding whose fields hold
 * those views.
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

public final class ItemTrainingPackOverviewBinding implements ViewBinding {
    public final MaterialButton buttonViewLesson;
    public final ShapeableImageView imageviewBackground;
    public final ShapeableImageView imageviewNewBanner;
    /**
     * Returned by getRoot; it is the ConstraintLayout that the layout inflates to.
     */
    private final ConstraintLayout rootView;
    public final TextView textviewHeadline;

    private ItemTrainingPackOverviewBinding(ConstraintLayout rootView, MaterialButton buttonViewLesson, ShapeableImageView imageviewBackground, ShapeableImageView imageviewNewBanner, TextView textviewHeadline) {
        this.rootView = rootView;
        this.buttonViewLesson = buttonViewLesson;
        this.imageviewBackground = imageviewBackground;
        this.imageviewNewBanner = imageviewNewBanner;
        this.textviewHeadline = textviewHeadline;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTrainingPackOverviewBinding inflate(LayoutInflater inflater) {
        // Delegates with a null parent and no attach, giving a free-standing view that the caller
        // adds to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    public static ItemTrainingPackOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The false here is deliberate: adding the view manually below keeps root as the inflated
        // item so bind can search its children. A null parent with attachToParent true fails at
        // addView.
        View root = inflater.inflate(R.layout.item_training_pack_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTrainingPackOverviewBinding bind(View rootView) {
        // Before each lookup, id is set to that view's id, so the message below reports the view
        // that failed; a layout lacking only imageview_new_banner reports that name.
        int id = R.id.button_view_lesson;
        MaterialButton buttonViewLesson = (MaterialButton) ViewBindings.findChildViewById(rootView, R.id.button_view_lesson);
        if (buttonViewLesson != null) {
            id = R.id.imageview_background;
            ShapeableImageView imageviewBackground = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_background);
            if (imageviewBackground != null) {
                // The banner is required like the other views, so a layout variant without it
                // cannot be bound by this class.
                id = R.id.imageview_new_banner;
                ShapeableImageView imageviewNewBanner = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_new_banner);
                if (imageviewNewBanner != null) {
                    id = R.id.textview_headline;
                    TextView textviewHeadline = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_headline);
                    if (textviewHeadline != null) {
                        return new ItemTrainingPackOverviewBinding((ConstraintLayout) rootView, buttonViewLesson, imageviewBackground, imageviewNewBanner, textviewHeadline);
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the error
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
