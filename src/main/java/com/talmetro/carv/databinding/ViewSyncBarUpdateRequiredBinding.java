/*
 * Binds the view_sync_bar_update_required layout to typed references for its root
 * ConstraintLayout, chevron ImageView and text TextView. Both inflate overloads end in bind, which
 * finds each child by ID and then either builds the binding or throws, so no field is ever null.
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

public final class ViewSyncBarUpdateRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevronRight;

  @NonNull
  public final ConstraintLayout layoutSyncBarUpdateRequired;

  @NonNull
  public final TextView syncBarUpdateRequiredText;

  private ViewSyncBarUpdateRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevronRight, @NonNull ConstraintLayout layoutSyncBarUpdateRequired,
      @NonNull TextView syncBarUpdateRequiredText) {
    this.rootView = rootView;
    this.chevronRight = chevronRight;
    this.layoutSyncBarUpdateRequired = layoutSyncBarUpdateRequired;
    this.syncBarUpdateRequiredText = syncBarUpdateRequiredText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSyncBarUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSyncBarUpdateRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, but passing parent still lets the inflater build layout
    // params. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_sync_bar_update_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSyncBarUpdateRequiredBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it holds the ID of the first view not found.
    int id;
    missingId: {
      id = R.id.chevron_right;
      ImageView chevronRight = ViewBindings.findChildViewById(rootView, id);
      if (chevronRight == null) {
        break missingId;
      }

      // The root is this layout itself, so one object fills both this field and rootView; a root
      // that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout layoutSyncBarUpdateRequired = (ConstraintLayout) rootView;

      id = R.id.sync_bar_update_required_text;
      TextView syncBarUpdateRequiredText = ViewBindings.findChildViewById(rootView, id);
      if (syncBarUpdateRequiredText == null) {
        break missingId;
      }

      return new ViewSyncBarUpdateRequiredBinding((ConstraintLayout) rootView, chevronRight,
          layoutSyncBarUpdateRequired, syncBarUpdateRequiredText);
    }
    // Reached only by a break; the resource name makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
