/*
 * Binds the item_empty_runs layout: two TextViews under a ConstraintLayout root. inflate builds
 * the tree and hands it to bind, which requires both children and throws naming the first one it
 * cannot find, checking emptyContent before emptyTitle.
 */
package com.talmetro.carv.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talmetro.carv.R;

public final class ItemEmptyRunsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyContent;

  @NonNull
  public final TextView emptyTitle;

  private ItemEmptyRunsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyContent, @NonNull TextView emptyTitle) {
    this.rootView = rootView;
    this.emptyContent = emptyContent;
    this.emptyTitle = emptyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyRunsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyRunsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with parent for layout params only; adding it is done explicitly below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_empty_runs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyRunsBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, so the error names the view.
    int id;
    missingId: {
      id = R.id.emptyContent;
      // The lookup searches descendants of the root; a root that is not a ViewGroup yields null
      // here and leads to the missing-id error.
      TextView emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.emptyTitle;
      TextView emptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemEmptyRunsBinding((ConstraintLayout) rootView, emptyContent, emptyTitle);
    }
    // When both children are missing, only emptyContent is reported, because the first failed
    // check breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
