/*
 * Binds the training video overview item, which has a play icon, preview image, locked overlay,
 * description and title. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks the children in a fixed order and throws at the first one that is absent. The root view
 * is stored twice: once as the private root returned by getRoot and once in the public
 * relatedDrillRoot field.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.talmetro.carv.R;

public final class ItemTrainingVideoOverviewBinding implements ViewBinding {
    public final ImageView imageviewPlay;
    public final ShapeableImageView imageviewVideoPreview;
    public final LinearLayout linearlayoutLockedOverlay;
    /**
     * Holds the same ConstraintLayout instance as rootView, because bind passes that one cast
     * value for both constructor arguments.
     */
    public final ConstraintLayout relatedDrillRoot;
    /**
     * Returned by getRoot; it is the object that relatedDrillRoot also references.
     */
    private final ConstraintLayout rootView;
    public final TextView textviewDescription;
    public final TextView textviewTitle;

    private ItemTrainingVideoOverviewBinding(ConstraintLayout rootView, ImageView imageviewPlay, ShapeableImageView imageviewVideoPreview, LinearLayout linearlayoutLockedOverlay, ConstraintLayout relatedDrillRoot, TextView textviewDescription, TextView textviewTitle) {
        this.rootView = rootView;
        this.imageviewPlay = imageviewPlay;
        this.imageviewVideoPreview = imageviewVideoPreview;
        this.linearlayoutLockedOverlay = linearlayoutLockedOverlay;
        this.relatedDrillRoot = relatedDrillRoot;
        this.textviewDescription = textviewDescription;
        this.textviewTitle = textviewTitle;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ItemTrainingVideoOverviewBinding inflate(LayoutInflater inflater) {
        // Uses a null parent and no attach, so the caller is responsible for placing the returned
        // root.
        return inflate(inflater, null, false);
    }

    public static ItemTrainingVideoOverviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is always false here and the view is added afterwards when asked, which keeps
        // root as the inflated item; parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.item_training_video_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemTrainingVideoOverviewBinding bind(View rootView) {
        // id follows the current lookup, so the exception names the first missing child; if the
        // play icon and preview exist but the overlay does not, id is linearlayout_locked_overlay
        // at the throw.
        int id = R.id.imageview_play;
        ImageView imageviewPlay = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_play);
        if (imageviewPlay != null) {
            id = R.id.imageview_video_preview;
            ShapeableImageView imageviewVideoPreview = (ShapeableImageView) ViewBindings.findChildViewById(rootView, R.id.imageview_video_preview);
            if (imageviewVideoPreview != null) {
                id = R.id.linearlayout_locked_overlay;
                LinearLayout linearlayoutLockedOverlay = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.linearlayout_locked_overlay);
                if (linearlayoutLockedOverlay != null) {
                    // The root is cast only once the first three children are found, so a root
                    // that is not a ConstraintLayout throws ClassCastException only after those
                    // lookups succeed. This single cast value then becomes both rootView and
                    // relatedDrillRoot.
                    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                    id = R.id.textview_description;
                    TextView textviewDescription = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_description);
                    if (textviewDescription != null) {
                        id = R.id.textview_title;
                        TextView textviewTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.textview_title);
                        if (textviewTitle != null) {
                            // constraintLayout appears twice in this call: first as rootView, then
                            // as relatedDrillRoot.
                            return new ItemTrainingVideoOverviewBinding(constraintLayout, imageviewPlay, imageviewVideoPreview, linearlayoutLockedOverlay, constraintLayout, textviewDescription, textviewTitle);
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
