/*
 * Binds the item_berp_detail layout: a ConstraintLayout root holding a BerpRangeBar, a chevron
 * ImageView and four TextViews for two labels, a score and a title. bind looks up each child by ID
 * in order and fails with the first missing view's resource name. berpDetailRoot is the root
 * itself, not a separate child.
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
import com.talmetro.carv.ui.components.berp.BerpRangeBar;

public final class ItemBerpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BerpRangeBar berpBar;

  /**
   * Same object as the private root returned by getRoot, exposed under its own name.
   */
  @NonNull
  public final ConstraintLayout berpDetailRoot;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final TextView leftLabelView;

  @NonNull
  public final TextView rightLabelView;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView techniqueTitle;

  private ItemBerpDetailBinding(@NonNull ConstraintLayout rootView, @NonNull BerpRangeBar berpBar,
      @NonNull ConstraintLayout berpDetailRoot, @NonNull ImageView chevronRight,
      @NonNull TextView leftLabelView, @NonNull TextView rightLabelView,
      @NonNull TextView scoreText, @NonNull TextView techniqueTitle) {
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
  public static ItemBerpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBerpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_berp_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBerpDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // berp_bar is checked first, so a layout missing both the bar and the TextViews reports only
      // berp_bar.
      id = R.id.berp_bar;
      BerpRangeBar berpBar = ViewBindings.findChildViewById(rootView, id);
      if (berpBar == null) {
        break missingId;
      }

      // The cast sits between two lookups but needs no ID, so it leaves id at R.id.berp_bar; a
      // wrong root type throws a ClassCastException rather than reaching the missing-view message.
      ConstraintLayout berpDetailRoot = (ConstraintLayout) rootView;

      id = R.id.chevronRight;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      id = R.id.leftLabelView;
      TextView leftLabelView = ViewBindings.findChildViewById(rootView, id);
      if (leftLabelView == null) {
        break missingId;
      }

      id = R.id.rightLabelView;
      TextView rightLabelView = ViewBindings.findChildViewById(rootView, id);
      if (rightLabelView == null) {
        break missingId;
      }

      id = R.id.scoreText;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.techniqueTitle;
      TextView techniqueTitle = ViewBindings.findChildViewById(rootView, id);
      if (techniqueTitle == null) {
        break missingId;
      }

      // The root is passed twice, once for the private field and once as berpDetailRoot, followed
      // by the children in lookup order.
      return new ItemBerpDetailBinding((ConstraintLayout) rootView, berpBar, berpDetailRoot,
          chevronRight, leftLabelView, rightLabelView, scoreText, techniqueTitle);
    }
    // For example, if only techniqueTitle is missing, all five earlier steps succeed, id equals
    // R.id.techniqueTitle, and that resource's name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
