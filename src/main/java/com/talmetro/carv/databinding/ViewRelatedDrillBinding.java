/*
 * Binds the view_related_drill layout to typed final fields: an ImageView inside a CardView, two
 * TextViews, and relatedDrillRoot, which is the root itself. The inflate overloads create the tree
 * and call bind. bind checks the four child ids in order and throws with the first missing id's
 * resource name, or returns the filled binding.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ViewRelatedDrillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView relatedDrillImage;

  @NonNull
  public final CardView relatedDrillImageCard;

  /**
   * Same object as rootView and getRoot(), exposed under a layout-specific name.
   */
  @NonNull
  public final ConstraintLayout relatedDrillRoot;

  @NonNull
  public final TextView relatedDrillSubtitle;

  @NonNull
  public final TextView relatedDrillTitle;

  private ViewRelatedDrillBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView relatedDrillImage, @NonNull CardView relatedDrillImageCard,
      @NonNull ConstraintLayout relatedDrillRoot, @NonNull TextView relatedDrillSubtitle,
      @NonNull TextView relatedDrillTitle) {
    this.rootView = rootView;
    this.relatedDrillImage = relatedDrillImage;
    this.relatedDrillImageCard = relatedDrillImageCard;
    this.relatedDrillRoot = relatedDrillRoot;
    this.relatedDrillSubtitle = relatedDrillSubtitle;
    this.relatedDrillTitle = relatedDrillTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRelatedDrillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRelatedDrillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params here. Adding it to parent happens
    // below and only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_related_drill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRelatedDrillBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The image is looked up from the root, not from the card, so it is found even though it may
      // sit inside related_drill_image_card.
      id = R.id.related_drill_image;
      ImageView relatedDrillImage = ViewBindings.findChildViewById(rootView, id);
      if (relatedDrillImage == null) {
        break missingId;
      }

      id = R.id.related_drill_image_card;
      CardView relatedDrillImageCard = ViewBindings.findChildViewById(rootView, id);
      if (relatedDrillImageCard == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups. A missing image or card is reported before
      // a wrong root class could be. A wrong root class throws ClassCastException before subtitle
      // and title are checked.
      ConstraintLayout relatedDrillRoot = (ConstraintLayout) rootView;

      id = R.id.related_drill_subtitle;
      TextView relatedDrillSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedDrillSubtitle == null) {
        break missingId;
      }

      id = R.id.related_drill_title;
      // The last check; reaching the return means all four ids resolved to views of the declared
      // types.
      TextView relatedDrillTitle = ViewBindings.findChildViewById(rootView, id);
      if (relatedDrillTitle == null) {
        break missingId;
      }

      return new ViewRelatedDrillBinding((ConstraintLayout) rootView, relatedDrillImage,
          relatedDrillImageCard, relatedDrillRoot, relatedDrillSubtitle, relatedDrillTitle);
    }
    // For example, a layout lacking related_drill_subtitle leaves id at
    // R.id.related_drill_subtitle, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
