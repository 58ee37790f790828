/*
 * Holds typed references to the back button, header image and play button of the item_image_header
 * layout. It also exposes the ConstraintLayout root twice, once through getRoot and once as a
 * public field. Callers inflate through either inflate method or bind an existing view. Bind
 * checks the three image views in order before the constructor runs.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemImageHeaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; set from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView buttonBack;

  @NonNull
  public final ImageView headerImageView;

  @NonNull
  public final ImageView playButtonView;

  /**
   * Same object as rootView, obtained by casting in bind rather than by a child lookup, so it
   * needs no presence check.
   */
  @NonNull
  public final ConstraintLayout root;

  private ItemImageHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView buttonBack, @NonNull ImageView headerImageView,
      @NonNull ImageView playButtonView, @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.headerImageView = headerImageView;
    this.playButtonView = playButtonView;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attachment happens in the next check.
    View root = inflater.inflate(R.layout.item_image_header, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // With play_button_view missing but the other two present, the loop reaches the third lookup
    // and reports play_button_view.
    missingId: {
      id = R.id.button_back;
      ImageView buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.header_image_view;
      ImageView headerImageView = ViewBindings.findChildViewById(rootView, id);
      if (headerImageView == null) {
        break missingId;
      }

      id = R.id.play_button_view;
      ImageView playButtonView = ViewBindings.findChildViewById(rootView, id);
      if (playButtonView == null) {
        break missingId;
      }

      // This step cannot leave the block; only the cast can fail, with ClassCastException for a
      // non-ConstraintLayout root.
      ConstraintLayout root = (ConstraintLayout) rootView;

      return new ItemImageHeaderBinding((ConstraintLayout) rootView, buttonBack, headerImageView,
          playButtonView, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
