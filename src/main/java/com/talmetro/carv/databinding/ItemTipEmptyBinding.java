/*
 * Binds the item_tip_empty layout: an image, a text, a title and a nested ConstraintLayout inside
 * a FrameLayout root. inflate builds and optionally attaches the tree, and bind resolves the four
 * children by id in order. On failure, bind throws a NullPointerException with the first missing
 * id's resource name. The nested ConstraintLayout is a searched child rather than the root, so a
 * missing emptyTipLayout id fails bind just as a missing text view would.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemTipEmptyBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView emptyCardImage;

  @NonNull
  public final TextView emptyCardText;

  @NonNull
  public final TextView emptyCardTitle;

  /**
   * A child container found by id, distinct from the FrameLayout that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout emptyTipLayout;

  private ItemTipEmptyBinding(@NonNull FrameLayout rootView, @NonNull ImageView emptyCardImage,
      @NonNull TextView emptyCardText, @NonNull TextView emptyCardTitle,
      @NonNull ConstraintLayout emptyTipLayout) {
    this.rootView = rootView;
    this.emptyCardImage = emptyCardImage;
    this.emptyCardText = emptyCardText;
    this.emptyCardTitle = emptyCardTitle;
    this.emptyTipLayout = emptyTipLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTipEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTipEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the view is added to it below just when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tip_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTipEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run as empty_card_image, empty_card_text, empty_card_title, emptyTipLayout. With the
    // first three present but emptyTipLayout absent, id is R.id.emptyTipLayout at the break, and
    // the message names it.
    missingId: {
      id = R.id.empty_card_image;
      ImageView emptyCardImage = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardImage == null) {
        break missingId;
      }

      id = R.id.empty_card_text;
      TextView emptyCardText = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardText == null) {
        break missingId;
      }

      id = R.id.empty_card_title;
      TextView emptyCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyCardTitle == null) {
        break missingId;
      }

      id = R.id.emptyTipLayout;
      ConstraintLayout emptyTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyTipLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout.
      return new ItemTipEmptyBinding((FrameLayout) rootView, emptyCardImage, emptyCardText,
          emptyCardTitle, emptyTipLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
