/*
 * Binds the item_drill_stars layout, a name TextView and three star ImageViews inside a
 * ConstraintLayout root. inflate turns the layout into views, optionally adds them to a parent,
 * and passes the root to bind. bind fetches each child by id in order and fails fast on the first
 * one missing. The resulting fields are final and reachable only through this instance.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemDrillStarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The id for this field is spelled nameView in the layout, unlike the snake_case ids used by
   * several other layouts.
   */
  @NonNull
  public final TextView nameView;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  private ItemDrillStarsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView nameView,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3) {
    this.rootView = rootView;
    this.nameView = nameView;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrillStarsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params; the view is added to parent separately, and
    // only when attachToParent is true, which also requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_drill_stars, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillStarsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.nameView;
      // The search covers the root's descendants, not the root itself, so the root carrying this
      // id would not satisfy it.
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      // Constructing here, after every check passed, means no field of a returned binding is null;
      // the cast requires a ConstraintLayout root.
      return new ItemDrillStarsBinding((ConstraintLayout) rootView, nameView, star1, star2, star3);
    }
    // If nameView is missing, the error names nameView and the stars are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
