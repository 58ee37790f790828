/*
 * Binds the item_drill_grade layout: a title TextView, a padlock ImageView and three star
 * ImageViews under a ConstraintLayout root. Both inflate overloads inflate the layout and hand the
 * root to bind. bind looks up the five children in a fixed order below the root, and throws a
 * NullPointerException naming the first missing id. On success the private constructor stores them
 * in final fields.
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

public final class ItemDrillGradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView gradeTitle;

  @NonNull
  public final ImageView padlock;

  /**
   * The three stars are separate fields rather than a collection, so callers address each star by
   * its own name.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  private ItemDrillGradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView gradeTitle, @NonNull ImageView padlock, @NonNull ImageView star1,
      @NonNull ImageView star2, @NonNull ImageView star3) {
    this.rootView = rootView;
    this.gradeTitle = gradeTitle;
    this.padlock = padlock;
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
  public static ItemDrillGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrillGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_drill_grade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrillGradeBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.gradeTitle;
      // findChildViewById returns its result already cast to the declared type, so a child with
      // this id that is not a TextView raises ClassCastException here rather than reaching the
      // null check.
      TextView gradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (gradeTitle == null) {
        break missingId;
      }

      id = R.id.padlock;
      ImageView padlock = ViewBindings.findChildViewById(rootView, id);
      if (padlock == null) {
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

      // The root cast assumes a ConstraintLayout root in the layout.
      return new ItemDrillGradeBinding((ConstraintLayout) rootView, gradeTitle, padlock, star1,
          star2, star3);
    }
    // Example: with star1 and star2 present but star3 missing, id holds R.id.star3 at the break,
    // and the message names star3's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
