/*
 * Binds the name callout layout's two TextViews, the callout text and the fix text, under a
 * ConstraintLayout root. Inflation always passes through bind, so a layout lacking either id fails
 * immediately rather than leaving a null field.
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

public final class ViewAutogenNameCalloutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView autoGenNameCallout;

  @NonNull
  public final TextView autoGenNameFix;

  private ViewAutogenNameCalloutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView autoGenNameCallout, @NonNull TextView autoGenNameFix) {
    this.rootView = rootView;
    this.autoGenNameCallout = autoGenNameCallout;
    this.autoGenNameFix = autoGenNameFix;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type instead of the plain View declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutogenNameCalloutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutogenNameCalloutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the root view is returned even when a parent is
    // supplied. Attaching is left to the flag check that follows, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_autogen_name_callout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutogenNameCalloutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.auto_gen_name_callout;
      TextView autoGenNameCallout = ViewBindings.findChildViewById(rootView, id);
      if (autoGenNameCallout == null) {
        break missingId;
      }

      id = R.id.auto_gen_name_fix;
      TextView autoGenNameFix = ViewBindings.findChildViewById(rootView, id);
      if (autoGenNameFix == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; binding any other view type throws
      // ClassCastException.
      return new ViewAutogenNameCalloutBinding((ConstraintLayout) rootView, autoGenNameCallout,
          autoGenNameFix);
    }
    // Lookups run in a fixed order, so if both views are missing, only auto_gen_name_callout is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
