/*
 * Binds layout item_personalized_berp_detail: a ConstraintLayout root containing a RangeBar, a
 * chevron ImageView, two AppCompatTextView labels and two TextViews. Inflation goes through bind,
 * which resolves berp_bar, chevronRight, leftLabelView, rightLabelView, scoreText and
 * technique_title in that order. It throws on the first one missing, naming it. The field
 * berpDetailRoot is the root itself and needs no lookup, so it never leads to the failure path.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;
import com.talmetro.carv.ui.components.berp.RangeBar;

public final class ItemPersonalizedBerpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RangeBar berpBar;

  /**
   * The same object as rootView and getRoot(), exposed under its own name alongside the child
   * views.
   */
  @NonNull
  public final ConstraintLayout berpDetailRoot;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final AppCompatTextView leftLabelView;

  @NonNull
  public final AppCompatTextView rightLabelView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView techniqueTitle;

  private ItemPersonalizedBerpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RangeBar berpBar, @NonNull ConstraintLayout berpDetailRoot,
      @NonNull ImageView chevronRight, @NonNull AppCompatTextView leftLabelView,
      @NonNull AppCompatTextView rightLabelView, @NonNull TextView scoreText,
      @NonNull TextView techniqueTitle) {
    this.rootView = rootView;
    this.berpBar = berpBar;
    this.berpDetailRoot = berpDetailRoot;
    this.chevronRight = chevronRight;
    this.leftLabelView = leftLabelView;
    this.rightLabelView = rightLabelView;
    this.scoreText = scoreText;
    this.techniqueTitle = techniqueTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalizedBerpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalizedBerpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. Attaching happens
    // through the addView below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personalized_berp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalizedBerpDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.berp_bar;
      RangeBar berpBar = ViewBindings.findChildViewById(rootView, id);
      if (berpBar == null) {
        break missingId;
      }

      // The root is reused directly instead of searched for, so no null check or id update is
      // needed. The cast throws ClassCastException here, before chevronRight is looked up, if the
      // root is some other layout type.
      ConstraintLayout berpDetailRoot = (ConstraintLayout) rootView;

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.leftLabelView;
      AppCompatTextView leftLabelView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelView == null) {
        break missingId;
      }

      id = R.id.rightLabelView;
      AppCompatTextView rightLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelView == null) {
        break missingId;
      }

      // An example of the order: if scoreText and technique_title were both absent, id holds
      // scoreText when the break happens, so only scoreText is named in the message.
      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.technique_title;
      TextView techniqueTitle = ViewBindings.findChildViewById(rootView, id);
      if (techniqueTitle == null) {
        break missingId;
      }

      return new ItemPersonalizedBerpDetailBinding((ConstraintLayout) rootView, berpBar,
          berpDetailRoot, chevronRight, leftLabelView, rightLabelView, scoreText, techniqueTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
